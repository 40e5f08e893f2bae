package com.renralin.mvvm.main.base

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.core.content.ContextCompat
import com.renralin.R

/**
 * Gives the buttons of a shown dialog the brand colour.
 */
fun AlertDialog.setTextColorBrand() {
    val color = ContextCompat.getColor(context, R.color.colorAccent)
    listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL).forEach {
        getButton(it)?.setTextColor(color)
    }
}
