package com.renralin.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * A SelectableButtonView for the checkout footer. As a payment button (isPayment) it shows the
 * payment method's icon and an arrow instead of the label. Clicks go to clickEvent while enabled.
 */
class ChangePaymentButtonView(
    context: Context,
    text: String,
    icon: Int,
    arrowIcon: Int,
    bgDrawable: Drawable?,
    private val color: Int,
    isPayment: Boolean,
    clickEvent: () -> Unit,
    position: String
) : SelectableButtonView(context) {

    private val iconView = ImageView(context)
    private val arrowView = ImageView(context)

    /**
     * Whether the method icon is tinted in the button's colour: on the vipps background it keeps its own colours.
     */
    var vippsIcon: Boolean = true
        set(value) {
            field = value
            if (value) tint() else unTint()
        }

    init {
        this.text = text
        label.setTextColor(color)
        bg = bgDrawable
        if (isPayment) {
            label.visibility = GONE
            iconView.setImageResource(icon)
            arrowView.setImageResource(arrowIcon)
            addView(iconView)
            addView(arrowView)
        }
        setOnClickListener { clickEvent() }
    }

    fun changePaymentIcon(icon: Int) {
        iconView.setImageResource(icon)
    }

    /** The icon in the button's colour. */
    fun tint() {
        iconView.setColorFilter(color)
    }

    /** The icon in its own colours. */
    fun unTint() {
        iconView.clearColorFilter()
    }
}
