package com.renralin.helpers

import android.app.Application

/**
 * Google Analytics events of the screens.
 */
class GAHelper(val application: Application)
