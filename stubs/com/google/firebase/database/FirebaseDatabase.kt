// Stand-in for the Firebase Realtime Database (not served here): an in-memory JSON tree per database
// URL. Writes, listener registrations and listener calls all run on the main looper, in call order,
// as the client raises its events there.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.TreeMap

class FirebaseDatabase private constructor() {
    // Inner nodes are non-empty sorted maps, leaves are String, Long, Double or Boolean; null is empty.
    private var root: Any? = null
    private val childListeners = mutableListOf<Pair<List<String>, ChildEventListener>>()
    private val valueListeners = mutableListOf<Pair<List<String>, ValueEventListener>>()
    private val main = Handler(Looper.getMainLooper())

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, segments(path))

    internal fun write(path: List<String>, value: Any?): Task<Void> {
        val converted = convert(value)
        val source = TaskCompletionSource<Void>()
        main.post {
            val before = root
            root = replace(before, path, converted)
            for ((at, listener) in childListeners.toList()) dispatch(listener, nodeAt(before, at), nodeAt(root, at))
            for ((at, listener) in valueListeners.toList()) {
                if (nodeAt(before, at) != nodeAt(root, at)) listener.onDataChange(DataSnapshot(at.lastOrNull(), nodeAt(root, at)))
            }
            // This stub completes the task right after the local change; the real client completes
            // it only once the server has committed the write.
            source.setResult(null)
        }
        return source.task
    }

    internal fun addListener(path: List<String>, listener: ChildEventListener) {
        main.post {
            childListeners.add(path to listener)
            dispatch(listener, null, nodeAt(root, path))
        }
    }

    internal fun addListener(path: List<String>, listener: ValueEventListener, once: Boolean = false) {
        main.post {
            if (!once) valueListeners.add(path to listener)
            listener.onDataChange(DataSnapshot(path.lastOrNull(), nodeAt(root, path)))
        }
    }

    internal fun removeListener(path: List<String>, listener: ChildEventListener) {
        main.post { childListeners.remove(path to listener) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatch(listener: ChildEventListener, before: Any?, after: Any?) {
        val old = before as? Map<String, Any> ?: emptyMap()
        val new = after as? Map<String, Any> ?: emptyMap()
        for ((key, child) in old) {
            if (key !in new) listener.onChildRemoved(DataSnapshot(key, child))
        }
        var previous: String? = null
        for ((key, child) in new) {
            when {
                key !in old -> listener.onChildAdded(DataSnapshot(key, child), previous)
                old[key] != child -> listener.onChildChanged(DataSnapshot(key, child), previous)
            }
            previous = key
        }
    }

    private fun replace(node: Any?, path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return value
        // Keys sort as plain strings here, so "10" comes before "9"; the real database orders
        // integer-like keys numerically, ahead of the other keys.
        val children = TreeMap<String, Any>()
        (node as? Map<*, *>)?.forEach { (key, child) -> children[key as String] = child!! }
        val child = replace(children[path[0]], path.drop(1), value)
        if (child == null) children.remove(path[0]) else children[path[0]] = child
        return children.ifEmpty { null }
    }

    /**
     * This stub throws on lists and other objects, while the real client stores lists as
     * index-keyed children and objects by their bean properties.
     */
    private fun convert(value: Any?): Any? = when (value) {
        null, is String, is Boolean -> value
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Float, is Double -> (value as Number).toDouble()
        is Enum<*> -> value.name
        is Map<*, *> -> TreeMap<String, Any>().apply {
            value.forEach { (key, child) -> convert(child)?.let { put(key.toString(), it) } }
        }.ifEmpty { null }
        else -> throw DatabaseException("Failed to store a value of ${value.javaClass.name}")
    }

    companion object {
        private val instances = HashMap<String, FirebaseDatabase>()

        @JvmStatic
        fun getInstance(url: String): FirebaseDatabase = synchronized(instances) {
            instances.getOrPut(url) { FirebaseDatabase() }
        }

        internal fun segments(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }

        internal fun nodeAt(node: Any?, path: List<String>): Any? =
            path.fold(node) { current, key -> (current as? Map<*, *>)?.get(key) }
    }
}
