package com.renralin.mvvm.main.dxpayment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.payment.views.DxPaymentFlowBottomDialogUI

/**
 * Shows the payment sheet that DxPaymentBottomDialogInitializer builds and keeps it in step with
 * the view model: the order turns the footer on, the chosen method and the payment's answer are
 * shown, and a closed state dismisses the sheet.
 */
class DxPaymentFragment : Fragment() {
    var viewModel: DxPaymentViewModel? = null
        private set
    var dxPaymentFlowBottomDialogUI: DxPaymentFlowBottomDialogUI? = null
    private var dialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)
            .get(DxPaymentViewModel::class.java)
        viewModel = vm
        dialog = DxPaymentBottomDialogInitializer(this)()

        vm.transaction.observe(this) { dxPaymentFlowBottomDialogUI?.footer?.enable(it) }
        vm.paymentMethod.observe(this) { dxPaymentFlowBottomDialogUI?.showPayment(it) }
        vm.paid.observe(this) { dxPaymentFlowBottomDialogUI?.updatePayResult() }
        vm.closed.observe(this) { if (it) dialog?.dismiss() }
        dialog?.show()
    }

    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }
}
