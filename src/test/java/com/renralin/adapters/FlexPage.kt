package com.renralin.adapters

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.renralin.RenraLin
import com.renralin.model.SuperResponse
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.custom.CustomPageFragment

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.time.Duration

/** Runs the main looper's tasks that are due within ms (the slides' timers, the page's frames). */
fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Starts the app as a user meets it: after its config (and so its colours) has loaded. */
fun startApp(): MainActivity {
    val app = RuntimeEnvironment.getApplication() as RenraLin
    val until = System.currentTimeMillis() + 15000
    while (app.appStyles == null && System.currentTimeMillis() < until) {
        idle()
        Thread.sleep(50)
    }
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
}

/** Opens a page that the app's config holds under route (or, when json is null, that the server sends). */
fun MainActivity.openPage(route: String, json: String? = null): CustomPageFragment {
    if (json != null) (application as RenraLin).marsAppConfig!!.pages!![route] = Gson().fromJson(json, SuperResponse::class.java)
    navigationController.openDeeplink(Uri.parse(route), false)
    idle()
    return navigationController.lastFragment as CustomPageFragment
}

/** The views under this one, depth first. */
fun View.all(): List<View> =
    listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else listOf()

inline fun <reified T : View> CustomPageFragment.views(): List<T> = requireView().all().filterIsInstance<T>()
