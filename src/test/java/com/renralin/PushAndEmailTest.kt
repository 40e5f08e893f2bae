/*
 * Checks two intent-producing paths of the started app. NotificationOpenedHandler turns an opened
 * OneSignal result into a MainActivity start carrying the launch URL as data. RenraLin.email
 * starts a SENDTO intent only when some activity resolves mailto.
 */
package com.renralin

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OSNotificationPayload
import com.renralin.helpers.startedApp
import com.renralin.mvvm.main.MainActivity
import com.renralin.pushs.NotificationOpenedHandler
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushAndEmailTest {
    private val app = startedApp()

    @Test
    fun openedNotificationOpensMainActivityWithItsLink() {
        val result = OSNotificationOpenResult().apply {
            notification = OSNotification().apply { payload = OSNotificationPayload().apply { launchURL = "app://movie/42" } }
        }
        NotificationOpenedHandler(app).notificationOpened(result)
        // nextStartedActivity pops the intent started through the application, since the handler
        // is built with the app.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertEquals("app://movie/42", intent.dataString)
    }

    @Test
    fun emailBuildsTheMailtoIntentWhenAnAppHandlesIt() {
        // With no mail app registered, email returns false and starts nothing.
        assertFalse(app.email("post@kino.no", "cc@kino.no", "Hi", "a<BR>b"))
        assertNull(shadowOf(app).nextStartedActivity)

        val mail = ComponentName("org.mail", "org.mail.Compose")
        // One activity with a SENDTO filter for the mailto scheme and the DEFAULT category makes
        // the intent resolvable.
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail,
            IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto"); addCategory(Intent.CATEGORY_DEFAULT) })
        assertTrue(app.email("post@kino.no", "cc@kino.no", "Hi", "a<BR>b"))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        // The <BR> in the body becomes a newline, encoded as %0A in the URI and plain in
        // EXTRA_TEXT; cc and subject appear both in the URI query and in extras.
        assertEquals("mailto:post@kino.no?cc=cc@kino.no&subject=Hi&body=a%0Ab", intent.dataString)
        assertArrayEquals(arrayOf("cc@kino.no"), intent.getStringArrayExtra(Intent.EXTRA_CC))
        assertEquals("Hi", intent.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("a\nb", intent.getStringExtra(Intent.EXTRA_TEXT))
    }
}
