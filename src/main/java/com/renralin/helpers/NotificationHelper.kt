/*
 * Registers the app's notification channel, named after the app, for notifications posted on
 * CHANNEL_ID.
 */
package com.renralin.helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.renralin.R

object NotificationHelper {
    /**
     * On Android 8 and later, a notification must carry this id to land in the channel that
     * initChannels creates.
     */
    const val CHANNEL_ID = "default"

    /**
     * Creates the app's notification channel (Android 8 and later have channels).
     */
    fun initChannels(context: Context, notificationManager: NotificationManager) {
        // NotificationChannel does not exist before Android 8, so building one there would fail.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(channel)
    }
}
