// Stand-in for FirebaseUI Auth's AuthUI (not served here: it needs firebase-auth): the sign-in
// intent opens SignInStandInActivity, where a name and an e-mail are typed; signOut clears
// FirebaseAuth's user.
package com.firebase.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth

class AuthUI private constructor(private val context: Context) {

    fun createSignInIntentBuilder(): SignInIntentBuilder = SignInIntentBuilder()

    fun signOut(context: Context): Task<Void> {
        val source = TaskCompletionSource<Void>()
        Handler(Looper.getMainLooper()).post {
            FirebaseAuth.getInstance().currentUser = null
            source.setResult(null)
        }
        return source.task
    }

    inner class SignInIntentBuilder internal constructor() {

        fun setAvailableProviders(idpConfigs: List<IdpConfig>): SignInIntentBuilder = this

        fun build(): Intent = Intent(context, SignInStandInActivity::class.java)
    }

    class IdpConfig private constructor() {

        class GoogleBuilder {
            fun build(): IdpConfig = IdpConfig()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): AuthUI = AuthUI(FirebaseApp.getInstance().applicationContext)
    }
}
