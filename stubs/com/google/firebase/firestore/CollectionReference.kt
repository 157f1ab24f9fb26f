// Stand-in for Cloud Firestore's CollectionReference (not served here): names a collection of the
// in-memory store; document() makes a 20-character auto id at once, as the client does.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

class CollectionReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {

    fun document(): DocumentReference =
        document((1..20).joinToString("") { AUTO_ID_CHARS.random().toString() })

    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$path/$documentPath")

    fun add(data: Any): Task<DocumentReference> {
        val reference = document()
        val fields = firestore.copy(data)
        return firestore.onMain {
            firestore.write(reference.path, fields)
            reference
        }
    }

    fun get(): Task<QuerySnapshot> = firestore.onMain {
        QuerySnapshot(firestore.list(path).map { (documentPath, data) ->
            QueryDocumentSnapshot(DocumentReference(firestore, documentPath), data)
        })
    }

    private companion object {
        const val AUTO_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    }
}
