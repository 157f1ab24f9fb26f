// Stand-in for Firebase Auth's FirebaseUser (not served here): the user typed into the sign-in
// stand-in screen; it has no photo.
package com.google.firebase.auth

import android.net.Uri

class FirebaseUser internal constructor(val uid: String, val displayName: String?, val email: String?) {

    val photoUrl: Uri?
        get() = null

    override fun toString(): String = "FirebaseUser(uid=$uid, displayName=$displayName, email=$email)"
}
