/*
 * Runs Firebase phone-number sign-in in two steps and reports results through the constructor
 * callbacks. doLogin starts verification, and when Firebase sends the SMS code the verification id
 * is stored and showPinCode receives the caller's URL. sendPhoneCode then combines that stored id
 * with the PIN the user typed into a credential. Instant or auto-retrieved verification skips that
 * step. Both paths end in signInWithPhoneAuthCredential, whose outcome
 * SignInWithPhoneAuthCredentialListener handles, while failures before that become localized
 * messages through showError.
 */
package com.renralin.mvvm.main.auth

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.renralin.R
import java.util.concurrent.TimeUnit

/**
 * ctx must be an Activity, because doLogin and the sign-in cast it and any other Context throws.
 * The omitted callbacks default to no-ops.
 */
class PhoneAuthDelegate(
    val ctx: Context,
    val showPinCode: (String) -> Unit = {},
    val sendToken: (String, String) -> Unit = { _, _ -> },
    val showError: (String, Boolean) -> Unit = { _, _ -> }
) {
    // Holds the urlResult of the latest sendPhoneCode call and stays empty until then.
    internal var url = ""
    // Set by onCodeSent; while it is null, sendPhoneCode cannot build a credential and does
    // nothing.
    private var verificationId : String? = null
    private var token : PhoneAuthProvider.ForceResendingToken? = null
    var tokenId : String? = null

    fun doLogin(urlResult : String, phone : String) {
        val auth = FirebaseAuth.getInstance()
        val options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phone) // Phone number to verify
            .setTimeout(2L, TimeUnit.MINUTES) // Timeout and unit
            .setActivity(ctx as Activity) // Activity (for callback binding)
            .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onCodeSent(
                    verificationId: String,
                    token: PhoneAuthProvider.ForceResendingToken
                ) {
                    // The SMS verification code has been sent to the provided phone number, we
                    // now need to ask the user to enter the code and then construct a credential
                    // by combining the code with a verification ID.
                    Log.d("PhoneAuthProvider", "verificationId:$verificationId")
                    Log.d("PhoneAuthProvider", "token:$token")

                    this@PhoneAuthDelegate.verificationId = verificationId
                    this@PhoneAuthDelegate.token = token

                    // showPinCode receives the urlResult that this callback captured from doLogin,
                    // not the url field.
                    showPinCode(urlResult)
                }

                override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                    Log.d("PhoneAuthProvider", "onVerificationCompleted:$credential")
                    // Firebase verified the number without a typed PIN, so sign-in starts at once
                    // without going through sendPhoneCode.
                    signInWithPhoneAuthCredential(credential)
                }

                override fun onVerificationFailed(e: FirebaseException) {
                    Log.w("PhoneAuthProvider", "onVerificationFailed", e)

                    when (e) {
                        is FirebaseAuthInvalidCredentialsException -> {
                            // Only ERROR_INVALID_PHONE_NUMBER gets its own message, and any other
                            // code of this exception type falls back to the generic one. Every
                            // branch passes false, so showError is never asked to go back.
                            when (e.errorCode) {
                                "ERROR_INVALID_PHONE_NUMBER" -> showError(ctx.resources.getString(R.string.invalid_phone), false)
                                else -> showError(ctx.resources.getString(R.string.Something_went_wrong), false)
                            }
                        }
                        is FirebaseTooManyRequestsException -> {
                            showError(ctx.resources.getString(R.string.blocked_phone), false)
                        }
                        is FirebaseNetworkException -> {
                            showError(ctx.resources.getString(R.string.No_internet_connection), false)
                        }
                        else -> {
                            showError(ctx.resources.getString(R.string.Something_went_wrong), false)
                        }
                    }

                }

                override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
                    super.onCodeAutoRetrievalTimeOut(verificationId)
                }
            })          // OnVerificationStateChangedCallbacks
            .build()

        // Results arrive later on the callbacks above, bound to the activity given to setActivity.
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    fun sendPhoneCode(urlResult : String, pin : String) {
        this.url = urlResult
        // With no verification id yet, the PIN is ignored, though url has already been updated.
        verificationId?.let { s ->
            val credential = PhoneAuthProvider.getCredential(s, pin)
            signInWithPhoneAuthCredential(credential)
        }
    }

    fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        val auth = FirebaseAuth.getInstance()
        auth.signInWithCredential(credential)
            .addOnCompleteListener(ctx as Activity, SignInWithPhoneAuthCredentialListener(this))

    }

}
