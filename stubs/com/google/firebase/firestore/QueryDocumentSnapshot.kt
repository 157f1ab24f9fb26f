// Stand-in for Cloud Firestore's QueryDocumentSnapshot (not served here): a document found by a
// collection read of the in-memory store, so it always exists.
package com.google.firebase.firestore

class QueryDocumentSnapshot internal constructor(reference: DocumentReference, fields: Map<String, Any?>) :
    DocumentSnapshot(reference, fields)
