package com.renralin.mvvm.main.auth

import com.renralin.helpers.NetworkHelper
import com.renralin.mvvm.main.GoogleAuthCallback
import com.renralin.mvvm.main.MainActivity

/**
 * Holds what Google sign-in takes for the activity: the Google app id of the remote config, the
 * network helper and the callback that createCallback makes for this delegate.
 */
class GoogleAuthDelegate(
    val activity: MainActivity,
    val googleAppId: String,
    val networkHelper: NetworkHelper,
    createCallback: (GoogleAuthDelegate) -> GoogleAuthCallback
) {
    val callback = createCallback(this)
}
