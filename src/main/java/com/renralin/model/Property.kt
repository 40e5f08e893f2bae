package com.renralin.model

/**
 * One property of an analytics event.
 */
class Property(
    var name: String = "",
    var value: String? = null
)
