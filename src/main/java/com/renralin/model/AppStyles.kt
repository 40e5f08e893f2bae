package com.renralin.model

/**
 * The app's named colours.
 */
class AppStyles(
    var colors: List<AppColor> = listOf()
)

/**
 * value is a "#hex" colour.
 */
class AppColor(
    var name: String? = null,
    var value: String? = null
)
