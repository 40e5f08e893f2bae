/*
 * Exercises the app's permission handling. getPermissions builds a comma list from what the device
 * allows, followed by the permissions stored as hidden. Each change made through permissionHelper
 * is saved in preferences and reported to the AppPermissions endpoint. requestPermissionsIfNeeded
 * asks only for permissions that are not yet granted. The device helper sets location, Bluetooth
 * and notifications through Robolectric shadows before each check. useServer points the reports at
 * a MockWebServer, whose requests are taken in the order they were sent.
 */
package com.renralin.helpers

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.provider.Settings
import com.renralin.RenraLin
import com.renralin.mvvm.main.MainActivity
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PermissionsTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * Sets all three device states together, so every assertion starts from a known combination.
     */
    private fun RenraLin.device(location: Boolean, bluetooth: Boolean, notifications: Boolean) {
        if (location) shadowOf(this).grantPermissions(ACCESS_FINE_LOCATION) else shadowOf(this).denyPermissions(ACCESS_FINE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetooth)
        shadowOf(getSystemService(NotificationManager::class.java)).setNotificationsEnabled(notifications)
    }

    @Test
    fun getPermissionsListsWhatTheDeviceAllowsThenTheHiddenOnes() {
        val app = startedApp()
        // The hidden list is stored before any check, so "camera" comes after the device entries
        // in every result below.
        app.sharedPreferencesHelper.preferences.edit().putString(SharedPreferencesHelper.HIDDEN_PERMISSION, "camera").apply()
        app.device(location = true, bluetooth = false, notifications = false)
        // With only location granted, bluetooth and notifications drop out, which leaves location
        // and then the hidden camera.
        assertEquals("location,camera", app.getPermissions())
        app.device(location = true, bluetooth = true, notifications = true)
        assertEquals("location,bluetooth,notifications,camera", app.getPermissions())
        app.device(location = false, bluetooth = true, notifications = true)
        assertEquals("bluetooth,notifications,camera", app.getPermissions())
    }

    @Test
    fun eachChangeIsSavedAndReportedToTheServer() {
        val app = startedApp()
        app.useServer(server)
        val prefs = app.sharedPreferencesHelper
        // Waits up to 10 s for the next request. The !! fails the test if no report arrives.
        fun reported() = server.takeRequest(10, TimeUnit.SECONDS)!!.path
        // The expected query is built from what was just saved, so each report has to match the
        // stored state. usage is the fixed value allowed.
        fun expected() = prefs.getUserPermissions().run {
            "/api/AppPermissions?location=$location&notifications=$notifications&bluetooth=$bluetooth&usage=allowed"
        }

        app.device(location = true, bluetooth = false, notifications = true)
        app.initPermissions()
        // A granted location is reported as allowedWhenInUse, and disabled Bluetooth as denied.
        assertEquals("/api/AppPermissions?location=allowedWhenInUse&notifications=allowed&bluetooth=denied&usage=allowed", reported())

        val helper = app.permissionHelper
        listOf(
            helper::enableNotifications to { prefs.getUserPermissions().notifications == "allowed" },
            helper::enableLocationPermissionAlways to { prefs.getUserPermissions().location == "allowedAlways" },
            helper::enableLocationPermissionInUse to { prefs.getUserPermissions().location == "allowedWhenInUse" },
            helper::disableLocationPermission to { prefs.getUserPermissions().location == "denied" },
            helper::enableBluetoothPermission to { prefs.getUserPermissions().bluetooth == "allowed" },
            helper::disableBluetoothPermission to { prefs.getUserPermissions().bluetooth == "denied" },
        ).forEach { (change, saved) ->
            change()
            // change.name labels a failed assertion with the helper method that caused it.
            assertEquals(change.name, true, saved())
            // Each change sends exactly one report, because reported() takes one request per step
            // in order.
            assertEquals(change.name, expected(), reported())
        }
    }

    @Test
    fun requestsOnlyMissingPermissionsAndOpensTheAppSettings() {
        val app = startedApp()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        shadowOf(app).denyPermissions(CAMERA)
        val helper = app.permissionHelper

        helper.requestPermissionsIfNeeded(activity, 6, listOf(ACCESS_FINE_LOCATION))
        // Location is already granted, so nothing is requested and the shadow has no last request.
        assertNull(shadowOf(activity).lastRequestedPermission)
        helper.requestPermissionsIfNeeded(activity, 7, listOf(ACCESS_FINE_LOCATION, CAMERA))
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(7, asked.requestCode)
        // Of the two permissions, only the denied CAMERA is asked for, under the caller's request
        // code 7.
        assertEquals(listOf(CAMERA), asked.requestedPermissions.toList())

        helper.openApplicationSettings(activity)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The intent opens this app's own details page through a package: URI.
        assertEquals("package:${app.packageName}", settings.dataString)
    }
}
