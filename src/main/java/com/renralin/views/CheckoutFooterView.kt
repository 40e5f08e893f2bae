/*
 * Builds a checkout footer row with Anko: a narrow payment-method button on the left, and a wider
 * pay button with a centered progress bar on the right. It also exposes methods that restyle these
 * views. createView must run first, because it assigns the lateinit button, progress and context
 * fields that every other method reads. Both buttons start disabled on gray backgrounds. enable
 * hides the progress bar and shows the text stored by setPayBtnText, while disable returns both
 * buttons to gray.
 */
package com.renralin.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.renralin.R
import com.renralin.extentions.getDrawableCompat
import com.renralin.extentions.getLeftAccent
import com.renralin.extentions.getRightAccent
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.px
import com.renralin.extentions.changeColorCompat
import com.renralin.extentions.gone
import com.renralin.model.CheckoutTransaction

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.constraint.layout.constraintLayout

class CheckoutFooterView(
        private val title: Int,
        private val payClick: () -> Unit,
        private val changePaymentClick: () -> Unit
) : AnkoComponent<Context> {

    private lateinit var ankoContext: AnkoContext<*>

    private lateinit var changeBtn: ChangePaymentButtonView
    /**
     * Holds the pay button text until enable applies it; setPayBtnText writes it here without
     * showing it.
     */
    var textLocal: String = ""

    private lateinit var payBtn: SelectableButtonView
    private lateinit var progress: ProgressBar

    @SuppressLint("ResourceAsColor")
    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        ankoContext = this
        verticalLayout {

            linearLayout {

                horizontalPadding = dip(16)
                bottomPadding = dip(12)
                topPadding = dip(6)
                backgroundResource = R.color.white

                // Left button is 60dp wide and 48dp tall, wired to changePaymentClick, and starts
                // disabled on the gray left-hand drawable.
                chosenBtn(
                        "",
                        R.drawable.vipps,
                        R.drawable.ic_keyboard_arrow_down_black_24dp,
                        getDrawableCompat(context, R.drawable.button_gray_left),
                        isPayment = true,
                        clickEvent = changePaymentClick,
                        position = "left"
                ) {
                    changeBtn = this
                    disable()
                }.lparams(width = dip(60), height = dip(48))

                // Width 0 with weight 1 lets this container take whatever the row leaves after the
                // 60dp button, minus a 1dp margin.
                constraintLayout {
                    chosenBtn(
                            "",
                            bgDrawable = getDrawableCompat(context, R.drawable.button_gray_right),
                            color = ContextCompat.getColor(context, R.color.white),
                            isPayment = false,
                            clickEvent = payClick,
                            position = "left"
                    ) {
                        payBtn = this
                        disable()
                    }.lparams(width = matchParent, height = matchParent)

                    // Constraining all four edges to the parent centers the 24.px spinner over the
                    // pay button; it stays visible until enable hides it.
                    progress = progressBar {
                        changeColorCompat( context.getColorAccent())
                    }.lparams(width = 24.px, height = 24.px) {
                        leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                }.lparams(width = 0.px, height = 48.px) {
                    weight = 1f
                    leftMargin = dip(1)
                }
            }.lparams(width = matchParent)

        }
    }

    /**
     * Only the vipps drawable is shown untinted; any other icon id gets tinted.
     */
    fun changePaymentIcon(icon: Int) {
        changeBtn.changePaymentIcon(icon)
        if (icon == R.drawable.vipps)
            changeBtn.unTint()
        else
            changeBtn.tint()
    }

    /**
     * Compares a color resource id, not a color value: R.color.vipps picks the vipps left and
     * right drawables, anything else the accent ones, so both halves change together.
     */
    fun changePaymentBgColorResource(color: Int) {
        changeBtn.bg = if (color == R.color.vipps) getDrawableCompat(ankoContext.ctx, R.drawable.button_vipps_left) else getLeftAccent(ankoContext.ctx)
        payBtn.bg = if (color == R.color.vipps) getDrawableCompat(ankoContext.ctx, R.drawable.button_vipps_right) else getRightAccent(ankoContext.ctx)
    }

    /**
     * Unlike changePayBtnText, this only stores the text, which appears when enable runs; flag
     * picks size 16 instead of 18.
     */
    fun setPayBtnText(text: String, flag: Boolean = false) {
        payBtn.textSize = if (flag) 16 else 18
        textLocal = text
    }

    fun changePayBtnText(text: String, flag: Boolean = false) {
        payBtn.textSize = if (flag) 16 else 18
        payBtn.text = text
    }

    fun changePayBtnTextSize(size: Int) {
        payBtn.textSize = size
    }

    /**
     * Only "vipps" and "nets" restyle the buttons; any other value keeps the current backgrounds
     * and icon flag, yet the buttons are still enabled, the spinner hidden and textLocal shown.
     */
    fun enable(checkoutTransaction: CheckoutTransaction) {
        when (checkoutTransaction.defaultPayment) {
            "vipps" -> {
                changeBtn.bgResource = R.drawable.button_vipps_left
                changeBtn.vippsIcon = false
                payBtn.bgResource = R.drawable.button_vipps_right
            }
            "nets" -> {
                changeBtn.bg = getLeftAccent(ankoContext.ctx)
                changeBtn.vippsIcon = true
                payBtn.bg = getRightAccent(ankoContext.ctx)
            }
        }

        changeBtn.enable()
        payBtn.enable()

        progress.gone()
        payBtn.text = textLocal
    }

    /**
     * Only "vipps" changes the icon flag; for every value both halves return to the gray drawables
     * and are disabled.
     */
    fun disable(defaultPayment: String) {
        when (defaultPayment) {
            "vipps" -> changeBtn.vippsIcon = true
            "nets" -> {}
        }

        changeBtn.bgResource = R.drawable.button_gray_left
        payBtn.bgResource = R.drawable.button_gray_right

        changeBtn.disable()
        payBtn.disable()
    }
}
