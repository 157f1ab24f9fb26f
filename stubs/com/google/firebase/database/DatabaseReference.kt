// Stand-in for the Realtime Database's DatabaseReference (not served here): a path in the in-memory
// tree of one FirebaseDatabase.
package com.google.firebase.database

import com.google.android.gms.tasks.Task

class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: List<String>) {

    /**
     * This stub accepts any path and splits it on '/'; the real client throws on '.', '#', '$',
     * '[' or ']'.
     */
    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, path + FirebaseDatabase.segments(pathString))

    fun setValue(value: Any?): Task<Void> = database.write(path, value)

    fun removeValue(): Task<Void> = database.write(path, null)

    fun addChildEventListener(listener: ChildEventListener): ChildEventListener {
        database.addListener(path, listener)
        return listener
    }

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        database.addListener(path, listener)
        return listener
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        database.addListener(path, listener, once = true)
    }

    fun removeEventListener(listener: ChildEventListener) {
        database.removeListener(path, listener)
    }
}
