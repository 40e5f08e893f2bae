/*
 * OneSignal calls notificationOpened when a notification is tapped. The activity is started from
 * the application, and outside an activity FLAG_ACTIVITY_NEW_TASK is required.
 */
package com.renralin.pushs

import android.content.Intent
import android.net.Uri
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import com.renralin.RenraLin
import com.renralin.mvvm.main.MainActivity

/**
 * Opens MainActivity with the notification's link as the intent's data; MainActivity opens it.
 */
class NotificationOpenedHandler(private val app: RenraLin) : OneSignal.NotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenResult) {
        val intent = Intent(app, MainActivity::class.java)
        // Brings a running MainActivity to the front instead of adding another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Without a launch URL the intent carries no data, and MainActivity just opens.
        result.notification?.payload?.launchURL?.let { intent.data = Uri.parse(it) }
        app.startActivity(intent)
    }
}
