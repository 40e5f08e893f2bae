/*
 * Turns links into navigation inside MainActivity. openURL parses a string and hands it to
 * openDeeplink, which sends web links out as a view intent and passes two phone-auth routes to the
 * activity's delegate. Every other route becomes a new CustomPageFragment in the activity's
 * container. lastFragment keeps the page most recently placed there by this class.
 */
package com.renralin

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.custom.CustomPageFragment

class NavigationController(private val activity: MainActivity) {
    val app: RenraLin
        get() = activity.application as RenraLin

    var lastFragment: Fragment? = null

    fun openURL(url: String) {
        openDeeplink(Uri.parse(url), true)
    }

    /**
     * http(s) links go to the browser, the phone-auth actions to the activity's PhoneAuthDelegate
     * (query values url, phone, code), and every other route opens its page in R.id.container.
     */
    fun openDeeplink(uri: Uri, addToBackStack: Boolean) {
        if (uri.scheme == "http" || uri.scheme == "https") {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            return
        }
        val route = uri.toString().substringAfter("://")
        when (route.substringBefore("?")) {
            Route.actionPhoneAuthNumber -> activity.phoneAuthDelegate.doLogin(
                uri.getQueryParameter("url").orEmpty(), uri.getQueryParameter("phone").orEmpty())
            Route.actionPhoneAuthCode -> activity.phoneAuthDelegate.sendPhoneCode(
                uri.getQueryParameter("url").orEmpty(), uri.getQueryParameter("code").orEmpty())
            else -> {
                val fragment = CustomPageFragment.newInstance(route)
                val transaction = activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.container, fragment)
                // Only with addToBackStack does Back return to the page being replaced; otherwise
                // that page is dropped.
                if (addToBackStack) transaction.addToBackStack(route)
                transaction.commit()
                lastFragment = fragment
            }
        }
    }
}
