package com.renralin

import android.app.Application

open class AdServiceListener : Application() {
    // The withoutLibs flavour is built without the ad library, so there is nothing to start.
    fun initAd() {
    }
}
