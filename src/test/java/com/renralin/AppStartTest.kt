/*
 * Checks that a freshly set-up MainActivity places a CustomPageFragment in the container, that the
 * navigation controller tracks it, and that its route equals the default config's start page.
 */
package com.renralin

import android.os.Looper

import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.custom.CustomPageFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startsOnTheStartPageOfTheDefaultConfig() {
        // No server runs here, so the app keeps raw/default_config.json.
        val app = RuntimeEnvironment.getApplication() as RenraLin
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling the main looper lets the posted fragment transaction commit before the container
        // is queried.
        shadowOf(Looper.getMainLooper()).idle()

        val page = activity.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(page is CustomPageFragment)
        // The navigation controller must hold the very instance that is shown.
        assertEquals(page, activity.navigationController.lastFragment)
        assertEquals(app.defaultConfig.startPage, (page as CustomPageFragment).route)
    }
}
