/*
 * Describes an editable input field: its value and validity, hint, keyboard and clear-button
 * options, and date limits.
 */
package com.renralin.model

/**
 * Only value, isValid, icon and tStyle are var; defaults allow 140 characters on one line.
 */
data class Type146EditText(
    val onChange: String? = null,
    var value: String? = null,
    var isValid: Boolean = false,
    val hint: String? = null,
    val autoKeyboard: Boolean = false,
    val isClearButtonVisible: Boolean = false,
    val inputType: String? = null,
    val maxLength: Int = 140,
    val lines: Int = 1,
    var icon: String? = null,
    var tStyle: Int = 0,
    val dateFormat: String? = null,
    val maxDate: String? = null,
    val minDate: String? = null
) : Form()
