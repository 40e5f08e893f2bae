package com.renralin.model

/**
 * Type 160: slides that advance on their own; each item is a flex block.
 */
class Type160SlidersTyped(
    var items: List<Type>? = null
) : FlexType()
