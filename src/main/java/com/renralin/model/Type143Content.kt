/*
 * Holds a text item's content, alignment and styling, defaulting to start-top alignment, size 14f
 * and black.
 */
package com.renralin.model

import android.graphics.Color
import android.text.SpannableString
import android.view.Gravity

/**
 * The default resultText wraps the constructor's text once, so later assignments to text do not
 * update it.
 */
open class Type143Content(
    var icon: String = "",
    var text: String = "",
    var attributes: MutableList<Attribute> = mutableListOf(),
    var hAlign: Int = Gravity.START,
    var vAlign: Int = Gravity.TOP,
    var tSize: Float = 14f,
    var tColor: Int = Color.BLACK,
    var tStyle: Int = 0,
    var resultText: SpannableString = SpannableString(text),
    var linkAttribute: Attribute? = null
) : Form()
