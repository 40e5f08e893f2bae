package com.renralin

import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.renralin.model.AppPrivacy
import com.renralin.model.Services

/**
 * A new Mixpanel instance sets a JVM-wide crash handler that ends the process (the whole test run)
 * unless a handler was set before: [block] runs with a handler that prints, and the JVM's own
 * handler is put back afterwards.
 */
fun <T> keepingJvmCrashHandler(block: () -> T): T {
    val handler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    try {
        return block()
    } finally {
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }
}

/** Writes stored values into the preferences the app's SharedPreferencesHelper reads. */
fun Context.storeValues(vararg values: Pair<String, Any?>) {
    val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()
    values.forEach { (key, value) ->
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
    }
    editor.commit()
}

fun Context.storeConsent(mixpanel: String?, branch: String? = null) =
    storeValues("app_privacy" to Gson().toJson(AppPrivacy(mixpanel, branch)))

/**
 * The app started by a user who has a token and the given privacy version and consent, with a
 * Mixpanel token in the config.
 */
open class ConsentedRenraLin(private val consent: String = "1", private val privacyVersion: String = "3") : RenraLin() {
    override fun onCreate() {
        storeValues("token" to "t0", "privacy_version" to privacyVersion)
        storeConsent(consent, consent)
        defaultConfig.services = Services(mixpanelToken = "mp-token")
        keepingJvmCrashHandler { super.onCreate() }
    }
}

class RefusedRenraLin : ConsentedRenraLin(consent = "0")

class NoPrivacyVersionRenraLin : ConsentedRenraLin(privacyVersion = "")
