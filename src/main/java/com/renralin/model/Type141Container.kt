package com.renralin.model

/**
 * Type 141: a container that lays out its child blocks.
 */
class Type141Container(
    var items: List<Type>? = null
) : FlexType()
