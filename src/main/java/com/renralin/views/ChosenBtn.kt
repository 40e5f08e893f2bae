package com.renralin.views

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

/**
 * Anko builder of the checkout footer's buttons: a payment button (icon and arrow) or a label
 * button, with its background, text colour and click.
 */
inline fun ViewManager.chosenBtn(
    text: String,
    icon: Int = 0,
    arrowIcon: Int = 0,
    bgDrawable: Drawable? = null,
    color: Int = Color.WHITE,
    isPayment: Boolean = false,
    noinline clickEvent: () -> Unit = {},
    position: String = "left",
    init: ChangePaymentButtonView.() -> Unit
): ChangePaymentButtonView = ankoView({
    ChangePaymentButtonView(it, text, icon, arrowIcon, bgDrawable, color, isPayment, clickEvent, position)
}, 0, init)
