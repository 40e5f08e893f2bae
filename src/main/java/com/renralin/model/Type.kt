package com.renralin.model

/**
 * Base of the flex models: type is the number of the block kind (141 container, 146 text field,
 * 147 switch, 160 slides, 162 rate control) and picks the holder that shows it.
 */
open class Type(
    var type: Int = 0
)
