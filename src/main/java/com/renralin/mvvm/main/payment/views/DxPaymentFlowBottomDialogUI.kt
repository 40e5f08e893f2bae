/*
 * Builds the payment bottom sheet with Anko, and every decision about looks and actions belongs to
 * the callbacks its owner passes in. The class only creates the views and hands each one to the
 * matching callback. The owner drives it afterwards: it enables the footer, calls showPayment when
 * a method is chosen and calls updatePayResult when an answer arrives. createView has to run
 * first, because methods and message only exist after it.
 */
package com.renralin.mvvm.main.payment.views

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.renralin.R
import com.renralin.views.CheckoutFooterView
import com.renralin.views.PaymentHeaderView
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

/**
 * The payment sheet: a header with close, the promo coupon, the row of payment methods (shown by
 * the footer's method button), the line that tells an unpaid answer (tap to try again) and the
 * checkout footer with the method and pay buttons.
 */
class DxPaymentFlowBottomDialogUI(
    private val showMethods: (View) -> Unit,
    pay: () -> Unit,
    private val hideMethods: (View) -> Unit,
    private val choosePayment: (String) -> Unit,
    private val promoMonetizeCoupon: String?,
    private val showCoupon: (TextView, String?) -> Unit,
    private val close: () -> Unit,
    private val showClose: (ImageButton) -> Unit,
    private val paymentIcon: (String) -> Int,
    private val retry: () -> Unit,
    private val showPayResult: (TextView) -> Unit,
    private val paymentColor: (String) -> Int
) : AnkoComponent<Context> {

    /**
     * Assigned only inside createView. The footer's method button and updatePayResult read these
     * fields, so using either before createView throws UninitializedPropertyAccessException.
     */
    private lateinit var methods: View
    private lateinit var message: TextView

    /**
     * Created at construction, so the owner can reach the footer before the sheet is built. The
     * method lambda reads methods only when it is clicked.
     */
    val footer = CheckoutFooterView(R.string.pay, pay) { showMethods(methods) }

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        verticalLayout {
            // showClose decides how the close icon looks. A tap on the icon calls close, which the
            // owner uses to end the sheet.
            ankoView({ PaymentHeaderView(it) }, 0) {
                title = context.getString(R.string.payment)
                showClose(iconRightView)
                iconRightView.setOnClickListener { close() }
            }

            // The coupon may be null, so showCoupon decides what the text view shows in that case.
            showCoupon(textView { horizontalPadding = dip(16) }, promoMonetizeCoupon)

            // Each method button has width 0 and weight 1, so the two buttons split the row in
            // half. A tap first reports the method, then hides the row again.
            methods = linearLayout {
                listOf("vipps", "nets").forEach { method ->
                    imageButton {
                        setImageResource(paymentIcon(method))
                        setOnClickListener {
                            choosePayment(method)
                            hideMethods(methods)
                        }
                    }.lparams(width = 0, height = dip(48)) { weight = 1f }
                }
            }
            // The row starts hidden. Only the footer's method button opens it again, through
            // showMethods.
            hideMethods(methods)

            // showPayResult fills this view from the current answer, and a tap on it starts a
            // retry.
            message = textView {
                horizontalPadding = dip(16)
                setOnClickListener { retry() }
            }
            showPayResult(message)

            // The footer builds its own tree from a fresh AnkoContext on this context and is added
            // as the last child. Its pay text is set only after that.
            addView(footer.createView(AnkoContext.create(context)))
            footer.setPayBtnText(context.getString(R.string.pay))
        }
    }

    /** The footer's method button shows this method. */
    fun showPayment(method: String) {
        footer.changePaymentIcon(paymentIcon(method))
        footer.changePaymentBgColorResource(paymentColor(method))
    }

    /**
     * Refreshes the same message view. The owner calls it whenever the payment answer changes.
     */
    fun updatePayResult() = showPayResult(message)
}
