// Stand-in for the Realtime Database's DataSnapshot (not served here): one node of the in-memory
// tree as it was when the event was raised.
package com.google.firebase.database

class DataSnapshot internal constructor(val key: String?, private val node: Any?) {

    val value: Any?
        get() = copy(node)

    val children: Iterable<DataSnapshot>
        get() = (node as? Map<*, *>)?.map { (key, child) -> DataSnapshot(key as String, child) } ?: emptyList()

    fun child(path: String): DataSnapshot {
        val segments = FirebaseDatabase.segments(path)
        return DataSnapshot(segments.last(), FirebaseDatabase.nodeAt(node, segments))
    }

    fun exists(): Boolean = node != null

    private fun copy(node: Any?): Any? =
        if (node is Map<*, *>) node.entries.associateTo(HashMap<String, Any?>()) { (key, child) -> key as String to copy(child) } else node
}
