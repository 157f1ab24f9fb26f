// Stand-in for Cloud Firestore (not served here): an in-memory document store, one per instance.
// Documents are kept by path ("groups/{id}", "users/{uid}/groups/{gid}"); every read and write runs
// on the main looper through a real play-services Task, as the client delivers its results.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class FirebaseFirestore private constructor() {
    private val documents = HashMap<String, Map<String, Any?>>()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    internal fun <T> onMain(operation: () -> T?): Task<T> {
        val source = TaskCompletionSource<T>()
        Handler(Looper.getMainLooper()).post {
            try {
                source.setResult(operation())
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    internal fun read(path: String): Map<String, Any?>? = documents[path]

    internal fun write(path: String, data: Map<String, Any?>) {
        documents[path] = data
    }

    internal fun remove(path: String) {
        documents.remove(path)
    }

    internal fun list(collectionPath: String): List<Pair<String, Map<String, Any?>>> =
        documents.entries
            .filter { it.key.substringBeforeLast('/') == collectionPath }
            .map { it.key to it.value }
            .sortedBy { it.first.substringAfterLast('/') }

    @Suppress("UNCHECKED_CAST")
    internal fun copy(data: Any): Map<String, Any?> =
        (data as Map<String, Any?>).mapValues { (_, value) -> if (value is Map<*, *>) copy(value) else value }

    companion object {
        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}
