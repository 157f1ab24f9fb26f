// Stand-in for Cloud Firestore's QuerySnapshot (not served here): the documents of one collection
// of the in-memory store, in document id order as the client returns them.
package com.google.firebase.firestore

class QuerySnapshot internal constructor(private val documents: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {

    override fun iterator(): Iterator<QueryDocumentSnapshot> = documents.iterator()
}
