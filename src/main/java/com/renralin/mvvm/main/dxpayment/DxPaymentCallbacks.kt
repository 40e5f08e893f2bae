package com.renralin.mvvm.main.dxpayment

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.renralin.R
import com.renralin.extentions.show

// The actions of the payment sheet (DxPaymentFlowBottomDialogUI) and its dialog listeners, made by
// DxPaymentBottomDialogInitializer. Actions that change state go to the view model; the others only
// show or hide the view they are given.

/** Shows the row of payment methods. */
internal class ShowPaymentMethods(private val initializer: DxPaymentBottomDialogInitializer) : (View) -> Unit {
    override fun invoke(methods: View) = methods.show(true)
}

/** Pays with the chosen method. */
internal class PayWithChosenMethod(
    private val initializer: DxPaymentBottomDialogInitializer,
    private val viewModel: DxPaymentViewModel
) : () -> Unit {
    override fun invoke() = viewModel.pay()
}

/** Hides the row of payment methods. */
internal class HidePaymentMethods(private val initializer: DxPaymentBottomDialogInitializer) : (View) -> Unit {
    override fun invoke(methods: View) = methods.show(false)
}

/** Shows the promo coupon, or hides its line when there is none. */
internal class ShowPromoCoupon(private val initializer: DxPaymentBottomDialogInitializer) : (TextView, String?) -> Unit {
    override fun invoke(couponView: TextView, coupon: String?) {
        couponView.text = coupon
        couponView.show(!coupon.isNullOrEmpty())
    }
}

/** Closes the sheet. */
internal class CloseSheet(private val viewModel: DxPaymentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.closed.value = true
    }
}

/** Shows the header's close button. */
internal class ShowCloseButton(private val initializer: DxPaymentBottomDialogInitializer) : (ImageButton) -> Unit {
    override fun invoke(button: ImageButton) {
        button.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        button.show(true)
    }
}

/** The icon of a payment method. */
internal object PaymentMethodIcon : (String) -> Int {
    override fun invoke(method: String) = if (method == "vipps") R.drawable.vipps else R.drawable.ic_card
}

/** Chooses the payment method ("vipps" or "nets"). */
internal class ChoosePaymentMethod(
    private val initializer: DxPaymentBottomDialogInitializer,
    private val viewModel: DxPaymentViewModel
) : (String) -> Unit {
    override fun invoke(method: String) {
        viewModel.paymentMethod.value = method
    }
}

/** Clears the answer of the last payment, so that it can be tried again. */
internal class RetryPayment(
    private val initializer: DxPaymentBottomDialogInitializer,
    private val viewModel: DxPaymentViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.paid.value = null
    }
}

/** Tells, in the given line, that the last payment was not paid; hides the line otherwise. */
internal class ShowPayResult(
    private val initializer: DxPaymentBottomDialogInitializer,
    private val viewModel: DxPaymentViewModel,
    private val context: Context
) : (TextView) -> Unit {
    override fun invoke(message: TextView) {
        message.text = context.getString(R.string.not_paid)
        message.show(viewModel.paid.value == false)
    }
}

/** The colour resource of a payment method's buttons. */
internal object PaymentMethodColor : (String) -> Int {
    override fun invoke(method: String) = if (method == "vipps") R.color.vipps else R.color.colorAccent
}

/** A shown sheet is open. */
internal class SheetShowListener(
    private val initializer: DxPaymentBottomDialogInitializer,
    private val viewModel: DxPaymentViewModel
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        viewModel.closed.value = false
    }
}

/** A cancelled sheet is dismissed. */
internal object SheetCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) = dialog.dismiss()
}

/** A dismissed sheet is closed. */
internal class SheetDismissListener(
    private val initializer: DxPaymentBottomDialogInitializer,
    private val viewModel: DxPaymentViewModel
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        viewModel.closed.value = true
    }
}
