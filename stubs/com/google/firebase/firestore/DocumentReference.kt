// Stand-in for Cloud Firestore's DocumentReference (not served here): reads and writes one document
// of the in-memory store. set replaces, set with SetOptions.merge() keeps absent fields and writes
// explicit nulls, update fails with NOT_FOUND when the document is missing, delete leaves
// sub-collections alone.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {

    val id: String
        get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference = CollectionReference(firestore, "$path/$collectionPath")

    fun get(): Task<DocumentSnapshot> = firestore.onMain { DocumentSnapshot(this, firestore.read(path)) }

    fun set(data: Any): Task<Void> {
        val fields = firestore.copy(data)
        return firestore.onMain {
            firestore.write(path, fields)
            null
        }
    }

    fun set(data: Any, options: SetOptions): Task<Void> {
        val fields = firestore.copy(data)
        return firestore.onMain {
            firestore.write(path, if (options.merge) (firestore.read(path) ?: emptyMap()) + fields else fields)
            null
        }
    }

    fun update(data: Map<String, Any?>): Task<Void> {
        val fields = firestore.copy(data)
        return firestore.onMain {
            val stored = firestore.read(path)
                ?: throw FirebaseFirestoreException("NOT_FOUND: No document to update: $path")
            firestore.write(path, stored + fields)
            null
        }
    }

    fun delete(): Task<Void> = firestore.onMain {
        firestore.remove(path)
        null
    }
}
