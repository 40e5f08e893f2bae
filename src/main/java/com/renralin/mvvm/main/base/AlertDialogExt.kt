package com.renralin.mvvm.main.base

import android.app.AlertDialog
import android.content.DialogInterface
import com.renralin.extentions.getColorAccent

/**
 * Gives the buttons of a shown dialog the brand colour.
 */
fun AlertDialog.setTextColorBrand() {
    val color = context.getColorAccent()
    listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL).forEach {
        getButton(it)?.setTextColor(color)
    }
}
