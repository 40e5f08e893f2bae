/*
 * Positive-button handler for a rate-the-app dialog: each press logs an analytics event tagged
 * with the origin, then opens the app's store page.
 */
package com.renralin

import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/**
 * Uses Google Play
 */
internal class RateAppPositiveClickListener(
    private val thisApply: AlertDialog.Builder,
    private val navigationController: NavigationController,
    private val ctx: AppCompatActivity,
    private val from: String
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        navigationController.app.mixpanelHelper.Positive_app_rate_pressed(from, "Rate")
        // The id is the package name of the builder's context, so the page opened is this app's
        // own listing.
        navigationController.openURL(
            "http://play.google.com/store/apps/details?id=" + thisApply.context.packageName
        )
    }
}
