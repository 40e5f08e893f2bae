/*
 * Feeds fake memory and accessibility state into RenraLin through Robolectric shadows, resetting
 * the cached isLow flag to null wherever a test needs it recomputed. It also covers the
 * language-change broadcast, the cached analytics tracker, and the ExoPlayer data source factories
 * against a local MockWebServer.
 */
package com.renralin

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.view.accessibility.AccessibilityManager
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.renralin.helpers.startedApp
import java.util.Locale
import java.net.ConnectException
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Performance mode, language change and media data sources. */
@RunWith(RobolectricTestRunner::class)
class DeviceTest {
    private val app = startedApp()

    /**
     * Replaces the MemoryInfo the shadow ActivityManager returns; total is in bytes, and low sets
     * the system low-memory flag.
     */
    private fun memory(total: Long, low: Boolean = false) {
        val info = ActivityManager.MemoryInfo().apply { totalMem = total; lowMemory = low }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(info)
    }

    private fun accessibility(on: Boolean) =
        shadowOf(app.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).setEnabled(on)

    @Test
    fun lowDeviceByMemoryIsCachedAndStoredByInitCommon() {
        app.isLow = null
        memory(3_000_000_000)
        assertFalse(app.isLowDevice())
        memory(1_000_000_000)
        assertFalse(app.isLowDevice())
        // 3 GB gave false and cached it, so 1 GB still read false; only after the cache is cleared
        // does the smaller memory count as low.
        app.isLow = null
        assertTrue(app.isLowDevice())
        app.isLow = null
        // The memory total is high but the low flag is set, and initCommon must still mark the
        // device low and leave true in isLow.
        memory(3_000_000_000, low = true)
        app.initCommon()
        assertTrue(app.isPerformanceEnable())
        assertTrue(app.isLow!!)
    }

    @Test
    fun manualSettingWinsThenAccessibility() {
        // isLow is pinned to false, so only accessibility can make isLowDevice true here.
        app.isLow = false
        accessibility(true)
        assertTrue(app.isEnableAccessibility())
        assertTrue(app.isLowDevice())
        // Once the manual flag is stored, the stored performance_enable value decides, overriding
        // accessibility.
        app.storeValues("performance_enable_manually" to true, "performance_enable" to false)
        assertFalse(app.isLowDevice())
        assertFalse(app.isPerformanceEnable())
        app.storeValues("performance_enable" to true)
        accessibility(false)
        assertTrue(app.isLowDevice())
        assertTrue(app.isPerformanceEnable())
    }

    @Test
    fun languageBroadcastOnlyWhenTheLocaleChanges() {
        val action = "Language.changed.com.examplevendor.android.sample_kino"
        fun sent() = shadowOf(app).broadcastIntents.count { it.action == action }
        fun change(locale: Locale) = app.onConfigurationChanged(Configuration().apply { setLocale(locale) })
        // With oldLocale cleared, the first change only records the locale, and the repeat of
        // nb_NO sends nothing. Only a change to a different locale, en_US, sends one broadcast.
        app.oldLocale = ""
        change(Locale("nb", "NO"))
        assertEquals(0, sent())
        change(Locale("nb", "NO"))
        assertEquals(0, sent())
        change(Locale.US)
        assertEquals(1, sent())
        assertEquals("en_US", app.oldLocale)
    }

    @Test
    fun appTrackerIsCreatedOnceWithAnonymousIp() {
        val tracker = app.getAppTracker()
        // An &aip value of 1 asks for IP anonymisation; the second call must return the same
        // cached instance.
        assertEquals("1", tracker!!.get("&aip"))
        assertSame(tracker, app.getAppTracker())
    }

    @Test
    fun dataSourcesReadWithTheAppsUserAgentAndFollowRedirectsToHttps() {
        val server = MockWebServer()
        server.start()
        server.enqueue(MockResponse().setBody("clip"))
        // Responses are served in queue order: the first answers /clip, the second answers /old.
        server.enqueue(MockResponse().setResponseCode(302).setHeader("Location", "https://localhost:1/secure"))
        try {
            val source = app.buildDataSourceFactory(DefaultBandwidthMeter.Builder(app).build()).createDataSource()
            source.open(DataSpec(Uri.parse(server.url("/clip").toString())))
            val bytes = ByteArray(4)
            assertEquals(4, source.read(bytes, 0, 4))
            source.close()
            assertEquals("clip", String(bytes))
            assertTrue(server.takeRequest().getHeader("User-Agent")!!.startsWith("ExoPlayerDemo/"))

            val http = app.buildHttpDataSourceFactory(DefaultBandwidthMeter.Builder(app).build()).createDataSource()
            // Both timeouts are read by reflection from private fields of the created source and
            // must equal 8000 ms.
            listOf("connectTimeoutMillis", "readTimeoutMillis").forEach { name ->
                assertEquals(8000, http.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(http))
            }
            // The redirect to https is followed (nothing listens there) instead of stopping at the 302.
            val error = runCatching { http.open(DataSpec(Uri.parse(server.url("/old").toString()))) }.exceptionOrNull()
            // An InvalidResponseCodeException would mean the 302 came back as an error; a plain
            // HttpDataSourceException caused by ConnectException means the redirect was tried.
            assertTrue("$error", error is HttpDataSource.HttpDataSourceException && error !is HttpDataSource.InvalidResponseCodeException)
            assertTrue("$error", error?.cause is ConnectException)
        } finally {
            server.shutdown()
        }
    }
}
