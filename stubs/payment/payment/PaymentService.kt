// Stand-in for the payment services (Vipps, Nets): a billing service that can't be had here. It always answers
// unpaid.
package payment

object PaymentService {
    /** Pays with the given method ("vipps" or "nets"); true when paid. */
    fun pay(method: String): Boolean = false
}
