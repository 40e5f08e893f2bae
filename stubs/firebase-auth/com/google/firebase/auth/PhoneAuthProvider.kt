// Stand-in for Firebase Auth (com.google.firebase.auth), a sign-in service that is not served: only the
// members this app calls. A number of "+" and digits gets a code (a fresh verification id); any other
// number fails with ERROR_INVALID_PHONE_NUMBER.
package com.google.firebase.auth

import android.app.Activity
import com.google.firebase.FirebaseException
import java.util.UUID
import java.util.concurrent.TimeUnit

class PhoneAuthProvider private constructor() {

    class ForceResendingToken

    abstract class OnVerificationStateChangedCallbacks {
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
        open fun onCodeAutoRetrievalTimeOut(verificationId: String) {}
    }

    companion object {
        @JvmStatic
        fun verifyPhoneNumber(options: PhoneAuthOptions) {
            val callbacks = options.callbacks ?: return
            if (options.phoneNumber.matches(Regex("\\+\\d+")))
                callbacks.onCodeSent(UUID.randomUUID().toString(), ForceResendingToken())
            else
                callbacks.onVerificationFailed(FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect."))
        }

        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String) = PhoneAuthCredential(verificationId, smsCode)
    }
}

class PhoneAuthCredential(verificationId: String, smsCode: String)

class PhoneAuthOptions private constructor(
    val phoneNumber: String,
    val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks?
) {
    /** The auth, the timeout and the activity play no part here. */
    class Builder(auth: FirebaseAuth) {
        private var phoneNumber = ""
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
        fun setTimeout(timeout: Long, unit: TimeUnit) = this
        fun setActivity(activity: Activity) = this
        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) = apply { this.callbacks = callbacks }
        fun build() = PhoneAuthOptions(phoneNumber, callbacks)
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth) = Builder(auth)
    }
}
