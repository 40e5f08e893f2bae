package com.renralin.mvvm.main.dxpayment

import android.os.Build

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.R
import com.renralin.mvvm.main.payment.views.DxPaymentFlowBottomDialogUI

import org.jetbrains.anko.AnkoContext

/**
 * Produces the payment bottom sheet on demand. It returns null while the fragment has no context
 * or viewModel, so callers must handle a missing dialog.
 */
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
        if (Build.VERSION.SDK_INT >= 23) {
            bottomSheetDialog.window
        }
        if (Build.VERSION.SDK_INT >= 23) {
            bottomSheetDialog.window
        }

        // The UI is kept on the fragment so it outlives this call. Arguments are positional apart
        // from promoMonetizeCoupon, so their order must follow the constructor's.
        fragment.dxPaymentFlowBottomDialogUI = DxPaymentFlowBottomDialogUI(
            DxPaymentCallback3(this),
            DxPaymentCallback4(
                this,
                viewModel
            ),
            DxPaymentCallback5(this),
            DxPaymentCallback10(
                this,
                viewModel
            ),
            promoMonetizeCoupon = null,
            DxPaymentCallback6(this),
            DxPaymentCallback7(
                viewModel
            ),
            DxPaymentCallback8(this),
            DxPaymentCallback9,
            DxPaymentCallback11(
                this,
                viewModel
            ),
            DxPaymentCallback12(
                this,
                viewModel,
                context
            ),
            DxPaymentCallback13
        )
        // If createView yields null, the dialog is returned without a content view.
        fragment.dxPaymentFlowBottomDialogUI?.createView(AnkoContext.create(context, false))
            ?.let {
                bottomSheetDialog.setContentView(it)
            }

        // Show and dismiss callbacks receive the viewModel. The cancel callback takes no state.
        bottomSheetDialog.setOnShowListener(
            DxPaymentCallback15(
                this,
                viewModel
            )
        )
        bottomSheetDialog.setOnCancelListener(DxPaymentCallback16)
        bottomSheetDialog.setOnDismissListener(
            DxPaymentCallback17(
                this,
                viewModel
            )
        )

        return bottomSheetDialog
    }
}
