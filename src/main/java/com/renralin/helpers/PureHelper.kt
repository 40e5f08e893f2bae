package com.renralin.helpers

/**
 * The Pure location service, which flavour withoutLibs leaves out (see initState).
 */
class PureHelper(val sharedPreferencesHelper: SharedPreferencesHelper, val remoteConfigHelper: RemoteConfigHelper) {

    /**
     * The flavour withoutLibs is built without the Pure library, so there is nothing to start.
     */
    fun initState() {
    }
}
