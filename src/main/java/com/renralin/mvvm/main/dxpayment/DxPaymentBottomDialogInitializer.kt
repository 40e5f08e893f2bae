/*
 * Builds the payment-flow bottom-sheet dialog on demand, or returns null when the fragment has no
 * context or view model. It creates the flow UI from callback objects built with this initializer,
 * the view model or the context, and stores that UI on the fragment. It then inflates the UI's
 * view into the sheet and attaches the show, cancel and dismiss listeners.
 */
package com.renralin.mvvm.main.dxpayment

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.R
import com.renralin.mvvm.main.payment.views.DxPaymentFlowBottomDialogUI

import org.jetbrains.anko.AnkoContext

internal class DxPaymentBottomDialogInitializer(private val fragment: DxPaymentFragment) :
    () -> BottomSheetDialog? {
    override fun invoke(): BottomSheetDialog? {
        val context = fragment.context ?: return null
        val viewModel = fragment.viewModel ?: return null

        val bottomSheetDialog =
            BottomSheetDialog(
                context,
                R.style.TopRoundDialogTheme
            )

        // All arguments except promoMonetizeCoupon are positional, so their order must match the
        // UI constructor; each call replaces the fragment's previous UI.
        fragment.dxPaymentFlowBottomDialogUI = DxPaymentFlowBottomDialogUI(
            ShowPaymentMethods(this),
            PayWithChosenMethod(
                this,
                viewModel
            ),
            HidePaymentMethods(this),
            ChoosePaymentMethod(
                this,
                viewModel
            ),
            promoMonetizeCoupon = null,
            ShowPromoCoupon(this),
            CloseSheet(
                viewModel
            ),
            ShowCloseButton(this),
            PaymentMethodIcon,
            RetryPayment(
                this,
                viewModel
            ),
            ShowPayResult(
                this,
                viewModel,
                context
            ),
            PaymentMethodColor
        )
        // If createView yields null, the dialog is returned with no content view.
        fragment.dxPaymentFlowBottomDialogUI?.createView(AnkoContext.create(context, false))
            ?.let {
                bottomSheetDialog.setContentView(it)
            }

        bottomSheetDialog.setOnShowListener(
            SheetShowListener(
                this,
                viewModel
            )
        )
        // Cancelling also dismisses the dialog, so a cancel reaches both the cancel and dismiss
        // listeners.
        bottomSheetDialog.setOnCancelListener(SheetCancelListener)
        bottomSheetDialog.setOnDismissListener(
            SheetDismissListener(
                this,
                viewModel
            )
        )

        return bottomSheetDialog
    }
}
