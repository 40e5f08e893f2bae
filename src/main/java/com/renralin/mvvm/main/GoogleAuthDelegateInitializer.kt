/*
 * When invoked, builds a GoogleAuthDelegate from the activity's remote-config Google app id,
 * network helper and GoogleAuthCallback.
 */
package com.renralin.mvvm.main

import com.renralin.mvvm.main.auth.GoogleAuthDelegate

internal class GoogleAuthDelegateInitializer(private val activity: MainActivity) : () -> GoogleAuthDelegate {
    override operator fun invoke() = GoogleAuthDelegate(activity, activity.remoteConfigHelper.getConfig().googleAppId, activity.networkHelper, ::GoogleAuthCallback)
}
