// Stand-in for Cloud Firestore's DocumentSnapshot (not served here): the fields of one document of
// the in-memory store as read, or none when the document does not exist.
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(val reference: DocumentReference, private val fields: Map<String, Any?>?) {

    val id: String
        get() = reference.id

    val data: Map<String, Any?>?
        get() = fields?.let { HashMap(it) }

    fun exists(): Boolean = fields != null

    operator fun get(field: String): Any? = fields?.get(field)

    @Suppress("UNCHECKED_CAST")
    fun <T> get(field: String, valueType: Class<T>): T? {
        val value = get(field) ?: return null
        return if (value is Number && valueType == Int::class.javaObjectType) value.toInt() as T else valueType.cast(value)
    }

    fun getString(field: String): String? = get(field) as String?

    fun getBoolean(field: String): Boolean? = get(field) as Boolean?
}
