// Stand-in for FirebaseUI Auth's FirebaseAuthUIAuthenticationResult (not served here): the result
// code the sign-in stand-in screen finished with.
package com.firebase.ui.auth.data.model

data class FirebaseAuthUIAuthenticationResult(val resultCode: Int)
