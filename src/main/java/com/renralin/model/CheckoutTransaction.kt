package com.renralin.model

/**
 * defaultPayment: "vipps" or "nets".
 */
class CheckoutTransaction(
    var defaultPayment: String? = null
)
