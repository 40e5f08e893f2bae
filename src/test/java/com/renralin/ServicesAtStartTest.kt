package com.renralin

import android.app.NotificationManager
import com.renralin.helpers.startedApp
import io.branch.referral.Branch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What RenraLin.onCreate starts by the stored token, privacy version and consent: Mixpanel,
 * Branch tracking, OneSignal, and the notification channel.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesAtStartTest {
    private val app = startedApp()

    /** (Mixpanel created, Branch tracking on, OneSignal started) */
    private fun started() = Triple(app.mixpanelApi != null, !Branch.getInstance().isTrackingDisabled, app.isOneSignalStarted)

    @Test
    fun withoutTokenNothingStartsButTheChannelExists() {
        assertEquals(Triple(false, false, false), started())
        val manager = app.getSystemService(NotificationManager::class.java)!!
        assertNotNull(manager.getNotificationChannel(com.renralin.helpers.NotificationHelper.CHANNEL_ID))
    }

    @Test
    @Config(application = ConsentedRenraLin::class)
    fun consentStartsAll() {
        assertEquals(Triple(true, true, true), started())
    }

    @Test
    @Config(application = RefusedRenraLin::class)
    fun refusedConsentStartsOnlyOneSignal() {
        assertEquals(Triple(false, false, true), started())
    }

    @Test
    @Config(application = NoPrivacyVersionRenraLin::class)
    fun noPrivacyVersionStartsNothing() {
        assertEquals(Triple(false, false, false), started())
        // reinitOneSignal starts it without asking for them.
        app.reinitOneSignal()
        assertTrue(app.isOneSignalStarted)
    }
}
