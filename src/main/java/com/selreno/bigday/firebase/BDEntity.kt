/*
 * Base for records stored in Firestore. Subclasses supply the collection path, map() to turn their
 * fields into a document and load() to fill their fields from a snapshot. id links an instance to
 * a document: set writes to a new auto-id document when id is null and merges into the existing
 * document otherwise, while update requires id. All calls reach Firestore through the shared
 * BDFirebase instance.
 */
package com.selreno.bigday.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.SetOptions

abstract class BDEntity() {
    var id: String? = null

    abstract val collectionPath: String
    abstract fun map(): HashMap<String, Any?>
    abstract fun load(documentSnapshot: DocumentSnapshot)

    /**
     * load runs during base construction, before any subclass property initializers, which then
     * run and can overwrite what load set.
     */
    constructor(documentSnapshot: DocumentSnapshot?) : this() {
        documentSnapshot?.let {
            load(documentSnapshot)
        }
    }

    open fun get(id: String): Task<DocumentSnapshot> {
        return BDFirebase.instance.firestore.collection(collectionPath)
            .document(id)
            .get()
    }

    open fun set(newMap: Map<String, Any?> = map()): Task<Void> {
        // A new auto-id document is written, but its id is not stored back into id.
        return if (id == null) document().set(newMap)
        else BDFirebase.instance.firestore.collection(collectionPath)
            .document(id!!)
            .set(newMap, SetOptions.merge())
    }

    /**
     * Always creates a new auto-id document, whatever id holds.
     */
    open fun add(newMap: Map<String, Any?> = map()): Task<DocumentReference> {
        return BDFirebase.instance.firestore.collection(collectionPath)
            .add(newMap)
    }

    open fun document(): DocumentReference {
        return BDFirebase.instance.firestore.collection(collectionPath)
            .document()
    }

    open fun document(path: String): DocumentReference {
        return BDFirebase.instance.firestore.collection(collectionPath)
            .document(path)
    }

    open fun update(newMap: Map<String, Any?> = map()): Task<Void> {
        // Throws NullPointerException when id is null, and the Firestore update fails if the
        // document does not exist.
        return document(id!!)
            .update(newMap)
    }
}
