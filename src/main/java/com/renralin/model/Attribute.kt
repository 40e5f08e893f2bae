/*
 * Named attribute value tied to a position and length, all optional.
 */
package com.renralin.model

data class Attribute(
        val name: String? = null,
        val value: String? = null,
        val position: Int? = null,
        val length: Int? = null
)
