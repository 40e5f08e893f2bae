package com.renralin.helpers

import android.os.Looper
import com.renralin.RenraLin
import com.renralin.model.MarsAppConfig
import com.renralin.model.Timeout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Idles the main looper until [done] holds (at most 15 s). */
fun idleUntil(done: () -> Boolean) {
    val until = System.currentTimeMillis() + 15000
    while (!done() && System.currentTimeMillis() < until) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("timed out", done())
}

/** The app, once the config fetch that its onCreate started has ended (no server: default config). */
fun startedApp(): RenraLin {
    val app = RuntimeEnvironment.getApplication() as RenraLin
    idleUntil { app.percentLoading.value == 100f }
    return app
}

/** Points marsUrl at [server] (rootApi), with a [timeout] in seconds. */
fun RenraLin.useServer(server: MockWebServer, timeout: Long = 20) {
    marsAppConfig = MarsAppConfig(rootApi = server.url("/").toString().trimEnd('/'), timeout = Timeout(timeout))
}

fun json(body: String, code: Int = 200): MockResponse =
    MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)

/** The analytics events that MixpanelHelper.track logged, e.g. "Logout: null". */
fun events(): List<String> = ShadowLog.getLogsForTag("Mixpanel events").map { it.msg }
