/*
 * Hands the config, null included, to the preferences helper. Whatever storing null means is
 * decided there.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.MarsAppConfig
import javax.inject.Inject

/**
 * Stores the app config in the preferences.
 */
class SaveMarsConfigUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) {
    operator fun invoke(config: MarsAppConfig?) = sharedPreferencesHelper.saveMarsConfig(config)
}
