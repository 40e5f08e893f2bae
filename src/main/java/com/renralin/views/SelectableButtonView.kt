package com.renralin.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A button built as a row with a centred label. Callers show its state by swapping the background
 * (bg or bgResource); while disabled it takes no clicks.
 */
open class SelectableButtonView(context: Context) : LinearLayout(context) {

    protected val label = TextView(context)

    var bg: Drawable?
        get() = background
        set(value) {
            background = value
        }

    var bgResource: Int = 0
        set(value) {
            field = value
            setBackgroundResource(value)
        }

    var text: String
        get() = label.text.toString()
        set(value) {
            label.text = value
        }

    /** In sp. */
    var textSize: Int = 18
        set(value) {
            field = value
            label.textSize = value.toFloat()
        }

    init {
        gravity = Gravity.CENTER
        label.textSize = textSize.toFloat()
        addView(label)
    }

    fun enable() {
        isEnabled = true
    }

    fun disable() {
        isEnabled = false
    }
}
