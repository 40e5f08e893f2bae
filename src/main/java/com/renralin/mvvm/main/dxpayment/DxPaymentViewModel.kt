package com.renralin.mvvm.main.dxpayment

import androidx.lifecycle.MutableLiveData
import com.renralin.model.CheckoutTransaction
import com.renralin.mvvm.main.base.BaseViewModal
import javax.inject.Inject
import payment.PaymentService

/**
 * State of the payment sheet: the order, the chosen method, the answer of the last payment and
 * whether the sheet is closed.
 */
class DxPaymentViewModel @Inject constructor() : BaseViewModal() {
    /** The order to pay; the footer's buttons turn on when it is set. */
    val transaction = MutableLiveData<CheckoutTransaction>()

    /** "vipps" or "nets", once chosen in the sheet; until then the order's defaultPayment is used. */
    val paymentMethod = MutableLiveData<String>()

    /** Whether the last payment was paid; null before one and after a retry. */
    val paid = MutableLiveData<Boolean?>()

    val closed = MutableLiveData(false)

    fun pay() {
        paid.value = PaymentService.pay(paymentMethod.value ?: transaction.value?.defaultPayment.orEmpty())
    }
}
