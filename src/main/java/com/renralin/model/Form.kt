package com.renralin.model

/**
 * A flex block that belongs to a form: formId groups the fields of one form, name is the field's
 * name in it, and valid is kept up to date by the field's holder. valid's setter has its own JVM
 * name, as Type146EditText's isValid takes setValid.
 */
open class Form(
    var id: String? = null,
    var formId: String? = null,
    var name: String? = null,
    var isRequired: Boolean = false,
    @set:JvmName("setFormValid") var valid: Boolean = false
) : FlexType()
