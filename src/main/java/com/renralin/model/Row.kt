/*
 * One display row holding optional text styling, an icon, spacing offsets, alignment, an action
 * and attributes; every field defaults to null.
 */
package com.renralin.model

data class Row(
    val icon: Icon? = null,
    val text: String? = null,
    val isBold: Boolean? = null,
    val size: Int? = null,
    val color: String? = null,
    val offsetTop: Int? = null,
    val offsetBottom: Int? = null,
    val action: Action? = null,
    val align: String? = null,
    val attributes: List<Attribute>? = null
)
