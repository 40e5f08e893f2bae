/*
 * Checks the app's remote config fetch under Robolectric. The fetch that starts with the app finds
 * no server, so the default config stays in force and is saved to preferences. A MockWebServer
 * then answers a second fetch with a config and its asset files, and its dispatcher records every
 * path it serves. idleUntil drives the main looper until loading reaches 100 and the failing asset
 * has been requested, so the assertions after it see the finished state.
 */
package com.renralin.helpers

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigFetchTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun failedFetchKeepsTheDefaultThenARetryLoadsTheConfigAndItsAssets() {
        // onCreate's fetch finds no server: the default config is used and saved, and a retry is allowed.
        val app = startedApp()
        assertFalse(app.isMarsConfigReceived)
        assertSame(app.defaultConfig, app.marsAppConfig)
        assertTrue("feedback_form" in app.sharedPreferencesHelper.preferences.getString(SharedPreferencesHelper.MARS_CONFIG, "")!!)

        val url = "http://localhost:8321"
        val config = """{"rootApi":"$url","startPage":"tab_films",
            "tabsArray":[{"title":"Films","route":"tab_films"}],
            "styles":{"colors":[{"name":"accent","value":"#00FF00"}]},
            "pages":{"tab_films":{"title":"Films","items":[]},"news":{"title":"News","items":[]}},
            "assets":{"version":3,"assets":[{"url":"$url/assets/a.png"},{"url":"$url/assets/gone.png"},{"url":"b.png"}]}}"""
        val asked = mutableListOf<String>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The path is recorded before the answer is chosen, so the wait below can see that
                // the 404 asset was requested as well.
                asked += request.path
                return when (request.path) {
                    "/config" -> json(config)
                    "/assets/a.png" -> MockResponse().setBody("png")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        // The server has to start before fetchRemoteConfig, because the fetch goes to the app's
        // configured URL rather than to a server.url path.
        server.start(8321) // the port of app_mars_config_url
        // Reset to 0 so that idleUntil waits for this fetch and not for the one startedApp already
        // saw reach 100.
        app.percentLoading.value = 0f
        app.fetchRemoteConfig()
        // The three assets (loaded, failed, skipped) all count, so loading reaches 100 %.
        idleUntil { app.percentLoading.value == 100f && "/assets/gone.png" in asked }

        assertTrue(app.isMarsConfigReceived)
        assertEquals("#00FF00", app.appStyles?.colors?.single()?.value)
        assertEquals("tab_films", app.tabsArray.single().route)
        assertTrue("/assets/a.png" in asked)
        // The tab_ start page is dropped.
        assertEquals(setOf("news"), app.marsAppConfig?.pages?.keys)
        // The saved copy in preferences is replaced too: it now holds the remaining news page.
        assertTrue("news" in app.sharedPreferencesHelper.preferences.getString(SharedPreferencesHelper.MARS_CONFIG, "")!!)
    }
}
