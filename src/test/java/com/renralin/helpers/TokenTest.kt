/*
 * Tests token handling. It checks which cookie the config fetch sends, when a mars_token cookie
 * from the server replaces the saved old token, and how a 401 answer logs the user out through
 * MainActivity. The fetch helper clears the received flag and the loading value, so each call
 * waits for its own fetch and takes the one request it produced. In the logout test, the intent
 * the app starts is passed to the activity with newIntent before the token, cookies, analytics
 * event and dialog are checked.
 */
package com.renralin.helpers

import com.renralin.RenraLin
import com.renralin.extentions.Result
import com.renralin.mvvm.main.MainActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class TokenTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /** One config fetch at the app's config URL, answered by [answer]; returns the request's cookies. */
    private fun fetch(app: RenraLin, answer: MockResponse): String {
        server.enqueue(answer)
        // Clears the state of the previous fetch so that idleUntil below waits for this one.
        app.isMarsConfigReceived = false
        app.percentLoading.value = 0f
        app.fetchRemoteConfig()
        idleUntil { app.percentLoading.value == 100f }
        // orEmpty gives an empty string when no Cookie header was sent, so the callers' contains
        // checks fail instead of throwing.
        return server.takeRequest().getHeader("Cookie").orEmpty()
    }

    @Test
    fun oldTokenIsDroppedOnlyWhenTheServerSetsMarsToken() {
        val app = startedApp()
        val prefs = app.sharedPreferencesHelper
        prefs.saveNewToken("T1")
        // initTokenAfterUpdate leaves a token that is already saved in place.
        app.initTokenAfterUpdate()
        assertEquals("T1", prefs.token)
        // A fixed port is needed because fetchRemoteConfig calls the app's configured URL.
        server.start(8321) // the port of app_mars_config_url
        val config = """{"startPage":"home"}"""

        // The copy saved before the request goes as cookie "token"; without a new token it stays.
        assertTrue("token=T1" in fetch(app, json(config)))
        // An empty mars_token value counts as no new token, so T1 stays both as the old token and
        // as the token.
        assertTrue("token=T1" in fetch(app, json(config).addHeader("Set-Cookie", "mars_token=; Path=/")))
        assertEquals("T1", prefs.preferences.getString(SharedPreferencesHelper.OLD_TOKEN, null))
        assertEquals("T1", prefs.token)

        // A non-empty mars_token clears OLD_TOKEN and becomes the token. The next fetch then sends
        // it as a cookie.
        fetch(app, json(config).addHeader("Set-Cookie", "mars_token=M2; Path=/"))
        assertNull(prefs.preferences.getString(SharedPreferencesHelper.OLD_TOKEN, null))
        assertEquals("M2", prefs.token)
        assertTrue("mars_token=M2" in fetch(app, json(config)))
    }

    @Test
    fun unauthorizedCallLogsTheUserOutInMainActivity() {
        val app = startedApp()
        val prefs = app.sharedPreferencesHelper
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        prefs.saveNewToken("T1")
        // A stored mars_token cookie lets the test check that logout removes cookies as well as
        // the token.
        prefs.saveCookies(server.url("/"), listOf(okhttp3.Cookie.parse(server.url("/"), "mars_token=M1")!!))

        server.enqueue(json("Session expired", 401))
        val net = app.networkHelper
        assertTrue(net.execute(net.api.getData2(server.url("/me").toString())) is Result.Error)
        // The 401 makes the app start MainActivity. Robolectric only records the intent, so it is
        // delivered by hand with newIntent.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        controller.newIntent(intent)

        assertEquals("", prefs.token)
        assertTrue(prefs.loadCookies(server.url("/")).isEmpty())
        assertTrue("Logout: null" in events())
        assertEquals("Session expired", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        // Without an error message nothing is shown.
        ShadowAlertDialog.reset()
        // A direct logout with no error message, after the dialog record was reset, so the null
        // check refers only to this logout.
        app.logout()
        controller.newIntent(shadowOf(app).nextStartedActivity)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
