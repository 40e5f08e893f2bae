package com.renralin.helpers

import android.app.Application

/**
 * Google Analytics of the screens: named by the view models' factories; no member is called.
 */
class GAHelper(val application: Application)
