package com.renralin.helpers

/**
 * Starts the Pure location service when the config enables it.
 */
class PureHelper(val sharedPreferencesHelper: SharedPreferencesHelper, val remoteConfigHelper: RemoteConfigHelper) {

    /**
     * The flavour withoutLibs is built without the Pure library, so there is nothing to start.
     */
    fun initState() {
    }
}
