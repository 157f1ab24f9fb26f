// Stand-in for the Realtime Database's DatabaseError (not served here): the in-memory tree raises
// none, so listeners never see one.
package com.google.firebase.database

class DatabaseError internal constructor(val code: Int, val message: String) {

    fun toException(): DatabaseException = DatabaseException("Firebase Database error: $message")
}
