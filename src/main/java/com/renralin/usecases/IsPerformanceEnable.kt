package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper
import javax.inject.Inject

/**
 * Whether the app runs in its performance mode (fewer animations).
 */
class IsPerformanceEnable @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) {
    operator fun invoke(): Boolean? = sharedPreferencesHelper.isPerformanceEnable()
}
