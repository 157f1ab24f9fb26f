// Stand-in for Cloud Firestore's SetOptions (not served here): merge() makes a set keep the fields
// the new data leaves out.
package com.google.firebase.firestore

class SetOptions private constructor(internal val merge: Boolean) {

    companion object {
        @JvmStatic
        fun merge(): SetOptions = SetOptions(true)
    }
}
