package com.renralin.mvvm.main.auth

import com.renralin.helpers.NetworkHelper
import com.renralin.mvvm.main.GoogleAuthCallback
import com.renralin.mvvm.main.MainActivity

/**
 * Google sign-in for the activity, with the Google app id of the remote config. The callback that
 * receives its results is made by createCallback for this delegate.
 */
class GoogleAuthDelegate(
    val activity: MainActivity,
    val googleAppId: String,
    val networkHelper: NetworkHelper,
    createCallback: (GoogleAuthDelegate) -> GoogleAuthCallback
) {
    val callback = createCallback(this)
}
