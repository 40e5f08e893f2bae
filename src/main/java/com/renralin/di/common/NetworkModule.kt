/*
 * Provides, once per singleton component, a cookie jar built on the injected
 * SharedPreferencesHelper.
 */
package com.renralin.di.common

import com.renralin.helpers.SharedPreferencesHelper

import dagger.Module
import dagger.Provides

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

import javax.inject.Singleton

@Module
class NetworkModule {
    @Provides
    @Singleton
    internal fun provideCookieJar(sharedPreferencesHelper: SharedPreferencesHelper): MyCookieJar =
        MyCookieJar(sharedPreferencesHelper)

    /**
     * Keeps the server's cookies through SharedPreferencesHelper, so they outlive the process and
     * getCookieByName sees them.
     */
    class MyCookieJar(private val sharedPreferencesHelper: SharedPreferencesHelper) : CookieJar {
        // OkHttp calls this after each response; the helper merges these cookies by name into the
        // host's stored set.
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            sharedPreferencesHelper.saveCookies(url, cookies)
        }

        // OkHttp attaches the returned cookies to the request, and the helper may add the saved
        // old token as cookie token.
        override fun loadForRequest(url: HttpUrl): List<Cookie> =
            sharedPreferencesHelper.loadCookies(url)
    }
}
