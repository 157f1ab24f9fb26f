/*
 * Shared entry point to the default Firestore instance, read through Firebase.firestore each time
 * firestore is accessed.
 */
package com.selreno.bigday.firebase

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase

private const val TAG = "BDFirebase"
private const val USE_EMULATORS = false
private const val EMULATOR_HOST: String = "10.0.2.2"
private const val EMULATOR_PORT: Int = 8080

class BDFirebase {
    val firestore: FirebaseFirestore
        get() {
            return Firebase.firestore
        }

    companion object {
        /**
         * A single instance is created when the companion is first used and is used by all entity
         * classes.
         */
        val instance: BDFirebase = BDFirebase()
    }
}
