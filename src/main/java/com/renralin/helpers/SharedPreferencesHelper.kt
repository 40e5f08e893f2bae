package com.renralin.helpers

import android.content.SharedPreferences
import com.google.gson.Gson
import com.renralin.model.AppPrivacy
import com.renralin.model.MarsAppConfig
import com.renralin.model.SeenStories
import com.renralin.model.UserPermissions
import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * The app's stored values. The token has three forms: the current token (TOKEN), the copy saved
 * before the config request (OLD_TOKEN, sent as cookie "token" until removeOldTokenFromCookie) and
 * the new token that the server then sets as cookie "mars_token".
 */
class SharedPreferencesHelper(val preferences: SharedPreferences, val gson: Gson) {

    /**
     * The stored token, else the token that the server has set as cookie "mars_token".
     */
    val token: String
        get() = preferences.getString(TOKEN, null) ?: getCookieByName(MARS_TOKEN) ?: ""

    fun isToken() = token.isNotEmpty()

    fun saveOldToken() = preferences.edit().putString(OLD_TOKEN, token).apply()

    fun removeOldToken() = preferences.edit().remove(TOKEN).apply()

    fun saveNewToken(token: String) = preferences.edit().putString(TOKEN, token).apply()

    fun removeOldTokenFromCookie() = preferences.edit().remove(OLD_TOKEN).apply()

    /**
     * Logout: the token, its saved copy and the server's cookies are removed.
     */
    fun removeTokenAndCookies() = preferences.edit().apply {
        remove(TOKEN)
        remove(OLD_TOKEN)
        preferences.all.keys.filter { it.startsWith(COOKIES) }.forEach { remove(it) }
    }.apply()

    /**
     * The server's cookies are kept per host; a cookie replaces the stored one of the same name.
     */
    fun saveCookies(url: HttpUrl, cookies: List<Cookie>) {
        val names = cookies.map { it.name() }
        val kept = storedCookies(url).filter { it.name() !in names }
        preferences.edit().putStringSet(COOKIES + url.host(), (kept + cookies).map { it.toString() }.toSet()).apply()
    }

    /**
     * The stored cookies of the url's host, plus the saved old token as cookie "token".
     */
    fun loadCookies(url: HttpUrl): List<Cookie> {
        val oldToken = preferences.getString(OLD_TOKEN, "") ?: ""
        if (oldToken.isEmpty()) return storedCookies(url)
        return storedCookies(url) + Cookie.Builder().name("token").value(oldToken).hostOnlyDomain(url.host()).build()
    }

    private fun storedCookies(url: HttpUrl): List<Cookie> =
        (preferences.getStringSet(COOKIES + url.host(), null) ?: setOf()).mapNotNull { Cookie.parse(url, it) }

    /**
     * The value of a stored cookie of any host, or null.
     */
    fun getCookieByName(name: String): String? = preferences.all.keys
        .filter { it.startsWith(COOKIES) }
        .flatMap { storedCookies(HttpUrl.get("http://" + it.removePrefix(COOKIES) + "/")) }
        .firstOrNull { it.name() == name }?.value()

    fun savePerformanceEnable(isEnable: Boolean) = preferences.edit().putBoolean(PERFORMANCE, isEnable).apply()

    fun isPerformanceEnable() = preferences.getBoolean(PERFORMANCE, false)

    /**
     * True when the user chose the performance mode by hand.
     */
    fun isPerformanceEnableManualy() = preferences.getBoolean(PERFORMANCE_MANUALLY, false)

    fun getFirstOpened() = preferences.getBoolean(FIRST_OPENED, false)

    fun saveFirstOpened(isOpened: Boolean) = preferences.edit().putBoolean(FIRST_OPENED, isOpened).apply()

    fun getHiddenPermission() = preferences.getString(HIDDEN_PERMISSION, "") ?: ""

    fun getAppPrivacy(): AppPrivacy = read(APP_PRIVACY) ?: AppPrivacy()

    fun getPrivacyVersion() = preferences.getString(PRIVACY_VERSION, "") ?: ""

    fun getUserId() = preferences.getLong(USER_ID, 0L)

    fun getUserName() = preferences.getString(USER_NAME, "") ?: ""

    fun getUserEmail() = preferences.getString(USER_EMAIL, "") ?: ""

    fun getContactPhone() = preferences.getString(CONTACT_PHONE, "") ?: ""

    fun getParkingEnabled() = preferences.getBoolean(PARKING_ENABLED, false)

    fun getSeenStoriesId(): SeenStories = read(SEEN_STORIES) ?: SeenStories()

    fun getUserPermissions(): UserPermissions = read(USER_PERMISSIONS) ?: UserPermissions()

    fun saveUserPermissions(userPermissions: UserPermissions) = write(USER_PERMISSIONS, userPermissions)

    fun saveMarsConfig(config: MarsAppConfig?) = write(MARS_CONFIG, config)

    private inline fun <reified T> read(key: String): T? =
        preferences.getString(key, null)?.let { gson.fromJson(it, T::class.java) }

    private fun write(key: String, value: Any?) = preferences.edit().putString(key, gson.toJson(value)).apply()

    companion object {
        const val TOKEN = "token"
        const val OLD_TOKEN = "old_token"
        const val MARS_TOKEN = "mars_token"
        const val COOKIES = "cookies_"
        const val PERFORMANCE = "performance_enable"
        const val PERFORMANCE_MANUALLY = "performance_enable_manually"
        const val FIRST_OPENED = "first_opened"
        const val HIDDEN_PERMISSION = "hidden_permission"
        const val APP_PRIVACY = "app_privacy"
        const val PRIVACY_VERSION = "privacy_version"
        const val USER_ID = "user_id"
        const val USER_NAME = "user_name"
        const val USER_EMAIL = "user_email"
        const val CONTACT_PHONE = "contact_phone"
        const val PARKING_ENABLED = "parking_enabled"
        const val SEEN_STORIES = "seen_stories"
        const val USER_PERMISSIONS = "user_permissions"
        const val MARS_CONFIG = "mars_config"
    }
}
