// Stand-in for firebase-firestore-ktx (not served here): the Firebase.firestore extension on the
// real com.google.firebase.ktx.Firebase, giving the default in-memory FirebaseFirestore.
@file:JvmName("FirestoreKt")

package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
