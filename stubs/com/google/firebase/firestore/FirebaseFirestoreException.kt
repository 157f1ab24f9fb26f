// Stand-in for Cloud Firestore's FirebaseFirestoreException (not served here): the failure of an
// operation on the in-memory store, e.g. an update of a missing document.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

class FirebaseFirestoreException(message: String) : FirebaseException(message)
