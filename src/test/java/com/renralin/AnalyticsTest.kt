/*
 * Robolectric tests of the app's Mixpanel handling. RecordingMixpanel stands in for
 * app.mixpanelApi and captures events, ids and profile values. The tests put state in place
 * through the app's storeConsent and storeValues helpers, then check what the recorder caught. The
 * covered areas are consent gating, the one-time first open, profile identification, the
 * prerequisites of initMixpanel and the positive app-rate flow. JUnit builds a new test instance
 * for each test, so app and recorder are created again every time.
 */
package com.renralin

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.mixpanel.android.mpmetrics.RecordingMixpanel
import com.renralin.helpers.startedApp
import com.renralin.model.MarsAppConfig
import com.renralin.model.Services
import com.renralin.mvvm.main.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Robolectric runner supplies a context, preferences, Settings.Secure and activities on the
 * plain JVM.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val app = startedApp()
    /**
     * Building the recorder goes through keepingJvmCrashHandler, as do the initMixpanel calls
     * further down.
     */
    private val recorder = keepingJvmCrashHandler { RecordingMixpanel(app) }

    @Test
    fun eventsGoOutOnlyWithMixpanelConsentAndAnInstance() {
        // Of the four track calls, only "Allowed" reaches the recorder, with its properties
        // intact. Once the instance is cleared, the count stays at 1.
        app.mixpanelApi = recorder
        val helper = app.mixpanelHelper
        helper.track("No consent", null)
        app.storeConsent("0")
        helper.track("Refused", null)
        app.storeConsent("1")
        helper.track("Allowed", JSONObject().put("k", "v"))
        assertEquals(listOf("Allowed"), recorder.events.map { it.first })
        assertEquals("v", recorder.events[0].second?.getString("k"))
        app.mixpanelApi = null
        helper.track("No instance", null)
        assertEquals(1, recorder.events.size)
    }

    @Test
    fun firstOpenIsSentOncePerInstall() {
        // The start recorded the first open already, so initCommon sends nothing more.
        assertTrue(app.sharedPreferencesHelper.getFirstOpened())
        app.mixpanelApi = recorder
        app.storeConsent("1")
        app.initCommon()
        assertTrue(recorder.events.isEmpty())
        // With first_opened cleared, the first initCommon sends the event. The second sends
        // nothing, so exactly one event is recorded.
        app.storeValues("first_opened" to null)
        app.initCommon()
        app.initCommon()
        assertEquals(listOf("First time opened the app"), recorder.events.map { it.first })
        assertEquals("NONAME", recorder.events[0].second?.getString("User name"))
    }

    @Test
    fun identifySetsTheProfileFromPreferences() {
        // Pinning ANDROID_ID to "dev1" makes the ids predictable: identify, then the people
        // identify, then an "Anonimous-dev1" alias, in that order.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "dev1")
        app.mixpanelApi = recorder
        app.mixpanelHelper.identify()
        assertEquals("dev1", recorder.profile["\$name"])
        assertEquals(listOf("identify:dev1", "people:dev1", "alias:Anonimous-dev1"), recorder.ids)

        recorder.ids.clear()
        // With user values stored, identifyUser still identifies by device but aliases to the user
        // name.
        app.storeValues("user_name" to "Kari", "user_id" to 42L, "user_email" to "kari@x.no",
            "contact_phone" to "+4799", "parking_enabled" to true,
            "performance_enable_manually" to true, "performance_enable" to false)
        app.mixpanelHelper.identifyUser()
        assertEquals(listOf("identify:dev1", "people:dev1", "alias:Kari"), recorder.ids)
        assertEquals("Kari", recorder.profile["\$username"])
        assertEquals("kari@x.no", recorder.profile["\$email"])
        assertEquals("+4799", recorder.profile["\$phone"])
        assertEquals(42L, recorder.profile["User ID"])
        assertEquals(true, recorder.profile["Is Parking Enabled"])
        // The test expects "1.0" while performance_enable is false, and "0.0" after it is set to
        // true below.
        assertEquals("1.0", recorder.profile["Performance mode"])

        app.storeValues("user_name" to "Ola", "user_id" to 7L, "performance_enable" to true)
        app.mixpanelHelper.updateUser()
        assertEquals("alias:Ola", recorder.ids.last())
        assertEquals("Ola", recorder.profile["\$name"])
        assertEquals(7L, recorder.profile["User ID"])
        assertEquals("0.0", recorder.profile["Performance mode"])
    }

    @Test
    fun initMixpanelNeedsTokenConsentPrivacyVersionAndServiceToken() {
        app.marsAppConfig = MarsAppConfig(services = Services(mixpanelToken = "mp-token"))
        val steps = listOf("token" to "t0", "privacy_version" to "3", "app_privacy" to "{\"mixpanel\":\"1\"}")
        // Each round first checks that initMixpanel still creates nothing, then stores one more
        // prerequisite. After the loop, the token, privacy version and consent are all present.
        steps.forEach { step ->
            app.initMixpanel()
            assertNull("created before ${step.first}", app.mixpanelApi)
            app.storeValues(step)
        }
        // Without a service token, neither initMixpanel nor reinitMixpanel creates an instance.
        app.marsAppConfig = MarsAppConfig(services = Services())
        app.initMixpanel()
        assertNull(app.mixpanelApi)
        app.reinitMixpanel()
        assertNull(app.mixpanelApi)

        app.marsAppConfig = MarsAppConfig(services = Services(mixpanelToken = "mp-token"))
        keepingJvmCrashHandler { app.initMixpanel() }
        assertNotNull(app.mixpanelApi)

        // reinitMixpanel asks for the service token only.
        app.mixpanelApi = null
        // With the token and consent removed, reinitMixpanel still creates an instance.
        app.storeValues("token" to null, "app_privacy" to null)
        keepingJvmCrashHandler { app.reinitMixpanel() }
        assertNotNull(app.mixpanelApi)
    }

    @Test
    fun positiveRateLogsAndOpensTheStoreListing() {
        // setup() takes the activity through create, start and resume before the listener uses it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        app.mixpanelApi = recorder
        app.storeConsent("1")
        val builder = AlertDialog.Builder(activity)
        // A positive click should track exactly one event, with From and Option set, and then open
        // the store listing.
        RateAppPositiveClickListener(builder, activity.navigationController, activity, "Profile")
            .onClick(builder.create(), DialogInterface.BUTTON_POSITIVE)

        val (event, props) = recorder.events.single()
        assertEquals("Positive app-rate pressed", event)
        assertEquals("Profile", props?.getString("From"))
        assertEquals("Rate", props?.getString("Option"))
        // The shadow records started activities instead of launching them, so the view intent can
        // be read back here.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://play.google.com/store/apps/details?id=com.renralin", intent.dataString)
    }
}
