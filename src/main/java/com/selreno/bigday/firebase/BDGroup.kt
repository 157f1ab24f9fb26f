/*
 * Firestore model of one document in the "groups" collection. map() writes each property under its
 * field key, and load() reads them back as strings along with the document id. Saving goes through
 * BDEntity's set, add or update, which use map() by default. Two stored keys differ from their
 * property names: description is stored as "desc" and geoLocation as "_geoloc".
 */
package com.selreno.bigday.firebase

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot

import kotlin.collections.hashMapOf

/**
 * Equality and hashCode use only these constructor properties, so two groups with different ids
 * but the same fields are equal.
 */
data class BDGroup(
    var owner: String? = null,
    var name: String? = null,
    var description: String? = null,
    var location: String? = null,
    var geoLocation: String? = null,
    var email: String? = null,
    var uri: String? = null,
    var mobile: String? = null,
    var phone: String? = null
): BDEntity() {

    companion object {
        const val COLLECTION_PATH = "groups"

        const val FIELD_OWNER = "owner"
        const val FIELD_NAME = "name"
        const val FIELD_DESCRIPTION = "desc"
        const val FIELD_LOCATION = "location" //Physical Address
        const val FIELD_GEOLOCATION = "_geoloc" //Latitude Longitude
        const val FIELD_EMAIL = "email"
        const val FIELD_URI = "uri" //Website Address
        const val FIELD_MOBILE = "mobile"
        const val FIELD_PHONE = "phone"

        /**
         * Gives a reference to a group document by id without needing a BDGroup instance.
         */
        fun document(id: String): DocumentReference {
            return BDFirebase.instance.firestore.collection(COLLECTION_PATH).document(id)
        }
    }

    override val collectionPath: String
        get() = COLLECTION_PATH

    /**
     * Null properties are still put in the map, so saving writes null into those Firestore fields,
     * even through a merge.
     */
    override fun map(): HashMap<String, Any?> {
        val fields = hashMapOf<String, Any?>()

        fields[FIELD_OWNER] = owner
        fields[FIELD_NAME] = name
        fields[FIELD_DESCRIPTION] = description
        fields[FIELD_LOCATION] = location
        fields[FIELD_GEOLOCATION] = geoLocation
        fields[FIELD_EMAIL] = email
        fields[FIELD_URI] = uri
        fields[FIELD_MOBILE] = mobile
        fields[FIELD_PHONE] = phone

        return fields
    }

    override fun load(documentSnapshot: DocumentSnapshot) {
        // Keeping the document id lets a later set or update target this same document.
        id = documentSnapshot.id

        // getString returns null for a missing field and throws when the field holds a value that
        // is not a string.
        owner = documentSnapshot.getString(FIELD_OWNER)
        name = documentSnapshot.getString(FIELD_NAME)

        description = documentSnapshot.getString(FIELD_DESCRIPTION)
        location = documentSnapshot.getString(FIELD_LOCATION)
        geoLocation = documentSnapshot.getString(FIELD_GEOLOCATION)
        email = documentSnapshot.getString(FIELD_EMAIL)
        uri = documentSnapshot.getString(FIELD_URI)
        mobile = documentSnapshot.getString(FIELD_MOBILE)
        phone = documentSnapshot.getString(FIELD_PHONE)
    }
}
