package com.renralin.model

/**
 * Type 147: a switch with its label text. onChange is the action reported when it is toggled.
 */
class Type147Switch(
    text: String = "",
    var selected: Boolean = false,
    var onChange: String? = null
) : Type143Content(text = text)
