// Stand-in for Firebase Auth (not served here): holds the user signed in through the FirebaseUI
// stand-in (com.firebase.ui.auth.SignInStandInActivity), or null when signed out.
package com.google.firebase.auth

class FirebaseAuth private constructor() {

    @Volatile
    var currentUser: FirebaseUser? = null
        internal set

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
