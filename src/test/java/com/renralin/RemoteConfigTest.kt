/*
 * Checks MarsConfig, which takes each value from the loaded marsAppConfig, else from
 * defaultConfig, else from a fixed fallback. The config getter builds a new MarsConfig on every
 * access, so each assertion sees the state set just before it.
 */
package com.renralin

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.renralin.helpers.startedApp
import com.renralin.model.AppColor
import com.renralin.model.AppStyles
import com.renralin.model.MarsAppConfig
import com.renralin.model.Services
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    private val app = startedApp()
    private val config get() = app.remoteConfigHelper.MarsConfig()

    @Test
    fun valuesFallBackFromLoadedToDefaultToFixed() {
        app.marsAppConfig = MarsAppConfig(services = Services(googleAppId = "loaded"), startPage = "p1")
        app.defaultConfig.services = Services(googleAppId = "default")
        assertEquals("loaded", config.googleAppId)
        assertEquals("p1", config.startPage)
        // The loaded config has no tabs, so the tab list comes from the default config.
        assertEquals(app.defaultConfig.tabsArray!!.size, config.tabsArray.size)
        app.marsAppConfig = null
        assertEquals("default", config.googleAppId)
        app.defaultConfig.services = null
        app.defaultConfig.startPage = null
        // With neither source set, strings fall back to empty and timeout to 20.
        assertEquals("", config.googleAppId)
        assertEquals("", config.startPage)
        assertEquals(20L, config.timeout)
    }

    @Test
    fun marsUrlIsRootApiOrSchemeAndHostOfTheConfigUrl() {
        // app_mars_config_url is http://localhost:8321/config: port and path are dropped.
        assertEquals("http://localhost", config.marsUrl)
        app.marsAppConfig = MarsAppConfig(rootApi = "http://api.kino.no:9000/v2")
        assertEquals("http://api.kino.no:9000/v2", config.marsUrl)
    }

    @Test
    fun installedAppsListsTheConfiguredAppsThatAreInstalled() {
        app.marsAppConfig = MarsAppConfig(installed_apps = listOf("bergen-kino", "unknown-app"))
        // Names are matched against installed packages: "unknown-app" never matches, and
        // "bergen-kino" matches only once its package is installed.
        assertEquals("", config.installedApps)
        val other = "com.examplevendor.android.sample.debug"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = other
            applicationInfo = ApplicationInfo().apply { packageName = other }
        })
        assertEquals("bergen-kino", config.installedApps)
        app.marsAppConfig = MarsAppConfig(installed_apps = listOf("bergen-kino", "bergen-kino"))
        // Duplicates are kept: each listed name that matches appears in the comma-joined result.
        assertEquals("bergen-kino,bergen-kino", config.installedApps)
    }

    @Test
    fun appStylesComeFromTheConfigsOrRawStyles() {
        val loaded = AppStyles(listOf(AppColor("brand", "#123456")))
        app.marsAppConfig = MarsAppConfig(styles = loaded)
        // A loaded styles object comes back as an equal value.
        assertEquals(loaded, config.appStyle)
        app.marsAppConfig = null
        app.defaultConfig.styles = null
        // No Firebase text: raw/styles.json.
        assertEquals(listOf("black", "gray", "accent"), config.appStyle.colors.map { it.name })
    }
}
