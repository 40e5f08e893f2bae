/*
 * Builds a PhoneAuthDelegate whose three callbacks first hide the loader when the last fragment is
 * a CustomPageFragment. They then hand the result to the activity as a URL to open, a deeplink to
 * follow or an error dialog.
 */
package com.renralin.mvvm.main

import android.app.AlertDialog
import android.net.Uri

import com.renralin.R
import com.renralin.mvvm.main.auth.PhoneAuthDelegate
import com.renralin.mvvm.main.base.setTextColorBrand
import com.renralin.mvvm.main.custom.CustomPageFragment

internal class PhoneAuthDelegateInitializer(private val activity: MainActivity) : () -> PhoneAuthDelegate {
    override operator fun invoke() = PhoneAuthDelegate(activity, {
        (activity.navigationController.lastFragment as? CustomPageFragment)?.hideLoader()
        activity.viewModel?.navigationController?.openURL(it)
    }, { url, token ->
        (activity.navigationController.lastFragment as? CustomPageFragment)?.hideLoader()
        // An empty url opens no deeplink, but the loader has already been hidden.
        if(url.isNotEmpty())
            activity.viewModel?.navigationController?.openDeeplink(Uri.parse(url), false)
    }, { error, isNeedBackPressed ->
        (activity.navigationController.lastFragment as? CustomPageFragment)?.hideLoader()
        // No dialog appears when the container holds no fragment or that fragment has no context.
        activity.supportFragmentManager.findFragmentById(R.id.container)?.context?.let { context ->
            val builder = AlertDialog.Builder(context)
            builder.setMessage(error)
            // OK goes back only when the caller asks for it; the PhoneAuthDelegate code here
            // always passes false.
            builder.setPositiveButton(R.string.ok) { _, _ ->
                if (isNeedBackPressed)
                    activity.onBackPressedSuper()
            }
            builder.setCancelable(false)
            builder.create()
            builder.show().apply { setTextColorBrand() }
        }
    })
}
