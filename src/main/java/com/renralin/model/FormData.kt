package com.renralin.model

/**
 * The form metadata that a form field's view carries as its tag.
 */
data class FormData(
    val formId: String = "",
    val name: String = "",
    val required: Boolean = false
)
