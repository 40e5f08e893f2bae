package com.renralin.adapters

import android.net.Uri
import android.view.View

import com.google.gson.Gson
import com.renralin.RenraLin
import com.renralin.helpers.startedApp
import com.renralin.model.SuperResponse
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.custom.CustomPageFragment
import com.renralin.views.all
import com.renralin.views.idle

import org.robolectric.Robolectric

/** Starts the app as a user meets it: after its config (and so its colours) has loaded. */
fun startApp(): MainActivity {
    startedApp()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle(100) }
}

/** Opens a page that the app's config holds under route (or, when json is null, that the server sends). */
fun MainActivity.openPage(route: String, json: String? = null): CustomPageFragment {
    if (json != null) (application as RenraLin).marsAppConfig!!.pages!![route] = Gson().fromJson(json, SuperResponse::class.java)
    navigationController.openDeeplink(Uri.parse(route), false)
    idle(100)
    return navigationController.lastFragment as CustomPageFragment
}

inline fun <reified T : View> CustomPageFragment.views(): List<T> = requireView().all<T>()
