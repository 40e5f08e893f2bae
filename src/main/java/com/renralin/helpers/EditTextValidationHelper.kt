/*
 * Checks a whole email string against Android's EMAIL_ADDRESS pattern.
 */
package com.renralin.helpers

import android.util.Patterns

object EditTextValidationHelper {
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
