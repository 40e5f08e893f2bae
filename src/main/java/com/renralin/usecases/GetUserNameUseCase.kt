/*
 * Reads the saved user name from the preferences helper on the caller's thread, with no network
 * involved.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper
import javax.inject.Inject

class GetUserNameUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) {
    operator fun invoke() = sharedPreferencesHelper.getUserName()
}
