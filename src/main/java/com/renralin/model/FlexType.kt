package com.renralin.model

/**
 * A flex block with its style. _height is the measured height of the block's view, kept by its
 * holder so that a parent can size itself from its children.
 */
open class FlexType(
    var style: FlexStyle? = null,
    var _height: Int = 0
) : Type()

/**
 * columnWidth is a share of a 12-column row (0 means wrap content).
 */
class FlexStyle(
    var align: Align? = null,
    var columnWidth: Float? = null,
    var font: Font? = null
)

/**
 * horizontal: "left", "center" or "right"; vertical: "top", "center", "bottom" or "justify".
 */
class Align(
    var horizontal: String? = null,
    var vertical: String? = null
)

/**
 * color is a colour name of AppStyles.colors or a "#hex" value; size is in sp.
 */
class Font(
    var color: String? = null,
    var size: Float? = null
)
