/*
 * Reads the app's remote configuration through a Config facade whose getters resolve each value on
 * every read. MarsConfig reads the application's current marsAppConfig first, then falls back to
 * its defaultConfig, then to a hard-coded value. Nothing is cached, so a config swapped on the
 * application shows up on the next property read. Some getters also consult the package manager,
 * Android resources or Firebase Remote Config. This makes individual reads potentially costly.
 */
package com.renralin.helpers

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo

import com.google.gson.Gson
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.extentions.default
import com.renralin.model.AppStyles
import com.renralin.model.MarsAppConfig
import com.renralin.model.Tab

import java.net.URI

/**
 * Holds the application so the inner MarsConfig can reach its config objects, resources and
 * package manager.
 */
class RemoteConfigHelper(val application: RenraLin) {

    /**
     * Builds a fresh MarsConfig on every call, so each read reflects the application's current
     * config objects.
     */
    fun getConfig(): Config = MarsConfig()

    /**
     * Read-only view of the resolved settings; the service keys resolve to an empty string when
     * neither config supplies them.
     */
    interface Config {
        val timeout: Long
        val googleAppId: String
        val isEnablePure: Boolean
        val serviceBranchKey: String
        val serviceMixpanelToken: String
        val serviceOnesignalAppid: String
        val serviceOnesignalProjectid: String
        val servicePinchKey: String
        val tabsArray: List<Tab>
        val installedApps: String
        val appStyle: AppStyles?
        val startPage: String
    }

    /**
     * Inner so its getters can read the outer application on every access.
     */
    inner class MarsConfig : Config {
        override val timeout: Long
            get() = config?.timeout?.common ?: defaultConfig?.timeout?.common ?: 20

        override val googleAppId: String
            get() = config?.services?.googleAppId ?: defaultConfig?.services?.googleAppId ?: ""

        override val isEnablePure: Boolean
            get() = config?.services?.isPureEnabled ?: defaultConfig?.services?.isPureEnabled ?: false

        override val serviceBranchKey: String
            get() = config?.services?.branchKey ?: defaultConfig?.services?.branchKey ?: ""

        override val serviceMixpanelToken: String
            get() = config?.services?.mixpanelToken ?: defaultConfig?.services?.mixpanelToken?: ""

        override val serviceOnesignalAppid: String
            get() = config?.services?.onesignalAppid ?: defaultConfig?.services?.onesignalAppid ?: ""

        override val serviceOnesignalProjectid: String
            get() = config?.services?.onesignalProjectid ?: defaultConfig?.services?.onesignalProjectid ?: ""

        override val servicePinchKey: String
            get() = config?.services?.pinchKey ?: defaultConfig?.services?.pinchKey ?: ""

        override val tabsArray: List<Tab>
            get() = config?.tabsArray ?: defaultConfig?.tabsArray ?: listOf()

        /**
         * Returns true when at least one activity resolves the intent under MATCH_DEFAULT_ONLY,
         * which limits matches to activities accepting the default category.
         */
        fun intentIsAvailable(ctx: Context, intent: Intent?): Boolean {
            val packageManager: PackageManager = ctx.packageManager
            val activities: List<ResolveInfo> = packageManager.queryIntentActivities(
                intent!!,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            return activities.size > 0
        }

        override val installedApps: String
            get() {
        val packageManager: PackageManager = application.packageManager
        // Loaded once per read and then scanned once for each configured key.
        val installedPackages: List<ApplicationInfo> = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        var result = ""
        // Only the remote config's installed_apps is consulted, and keys missing from ourApps are
        // skipped. For example, keys a, b and c where only a and c map to installed packages give
        // "a,c".
        config?.installed_apps?.forEach { appKey ->
            val packageName = application.ourApps[appKey]
            if (packageName != null) {
                var isInstalled = false
                installedPackages.forEach { info ->
                    if (info.packageName == packageName) {
                        isInstalled = true
                    }
                }
                if (isInstalled) {
                    // The comma is added only before the second and later keys, so the result has
                    // no leading separator.
                    result += (if (result.isNotEmpty()) "," else "") + appKey
                }
            }
        }
        return result
        }

        override val appStyle: AppStyles
            get() = config?.styles ?: defaultConfig?.styles ?: appStyles

        val marsAppconfigUrl: String
            get() = application.resources.getString(R.string.app_mars_config_url)

        val marsUrl: String
            get() {
            // An explicit rootApi wins; otherwise only the scheme and host of the bundled config
            // URL are kept, so its port, path and query are dropped.
            config?.rootApi?.let {
                return it
            }
            val uri = URI(marsAppconfigUrl)
            return uri.scheme + "://" + uri.host
        }

        val appStyles: AppStyles
            get() {
                // The remote-config styles string and the raw styles resource are combined through
                // the default extension before Gson parses the result; a new Gson is built on
                // every read.
                val fireBaseText = application.firebaseRemoteConfig?.getString("styles")
                val localText = application.getStringFromRaw(R.raw.styles)
                return Gson().fromJson(fireBaseText.default(localText), AppStyles::class.java)
            }

        override val startPage: String
            get() = config?.startPage ?: defaultConfig?.startPage ?: ""

        /**
         * Re-read from the application on each access rather than stored.
         */
        private val defaultConfig: MarsAppConfig?
            get() = application.defaultConfig

        private val config: MarsAppConfig?
            get() = application.marsAppConfig

    }
}
