// Stand-in for Firebase Auth (com.google.firebase.auth), a sign-in service that is not served: only the
// members this app calls. Sign-in always succeeds with a user whose id token can be read.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {

    fun signInWithCredential(credential: PhoneAuthCredential): Task<AuthResult> =
        Tasks.forResult(AuthResult(FirebaseUser(UUID.randomUUID().toString())))

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class AuthResult(val user: FirebaseUser?)

class FirebaseUser(val uid: String) {
    /** The token is made fresh for this user. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> =
        Tasks.forResult(GetTokenResult("id-token-$uid"))
}

class GetTokenResult(val token: String?)

class FirebaseAuthInvalidCredentialsException(val errorCode: String, message: String) :
    com.google.firebase.FirebaseException(message)
