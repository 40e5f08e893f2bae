package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper
import javax.inject.Inject

/**
 * Whether the app runs in its performance mode (set for a low device or by hand).
 */
class IsPerformanceEnable @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) {
    operator fun invoke(): Boolean? = sharedPreferencesHelper.isPerformanceEnable()
}
