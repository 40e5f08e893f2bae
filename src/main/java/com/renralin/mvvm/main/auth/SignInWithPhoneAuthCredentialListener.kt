package com.renralin.mvvm.main.auth

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.renralin.R

/**
 * Ends the phone sign-in: the signed-in user's id token goes to sendToken with the URL that
 * sendPhoneCode kept; a failed sign-in shows its error without navigating back.
 */
internal class SignInWithPhoneAuthCredentialListener(private val delegate: PhoneAuthDelegate) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        // A failed task throws on result, so it is read only after a success.
        val user = if (task.isSuccessful) task.result?.user else null
        if (user == null) {
            showError(task.exception?.message)
            return
        }
        user.getIdToken(false).addOnCompleteListener { tokenTask ->
            val token = if (tokenTask.isSuccessful) tokenTask.result?.token else null
            if (token != null) {
                delegate.tokenId = token
                delegate.sendToken(delegate.url, token)
            } else {
                showError(tokenTask.exception?.message)
            }
        }
    }

    private fun showError(message: String?) {
        delegate.showError(message ?: delegate.ctx.getString(R.string.Something_went_wrong), false)
    }
}
