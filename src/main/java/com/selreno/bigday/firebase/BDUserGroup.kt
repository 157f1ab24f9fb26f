/*
 * Models a user's membership of a group, stored as the group id and a role name in a "groups"
 * subcollection under a parent reference. map() writes the role by its enum name and load()
 * restores it, so both must keep the same keys.
 */
package com.selreno.bigday.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QueryDocumentSnapshot

private const val TAG = "BDUserGroup"

data class BDUserGroup(var groupId: String,
                       var role: Role = Role.MEMBER) : BDEntity()
{
    var group: BDGroup? = null

    /**
     * The empty groupId only satisfies the primary constructor, and load overwrites it from the
     * snapshot.
     */
    constructor(queryDocumentSnapshot: QueryDocumentSnapshot): this("")
    {
        load(queryDocumentSnapshot)
    }

    override val collectionPath: String get()
    {
        return COLLECTION_PATH
    }

    override fun map() : HashMap<String, Any?>
    {
        return hashMapOf(
            FIELD_GROUP_ID to groupId,
            FIELD_ROLE to role.name
        )
    }

    override fun load(documentSnapshot: DocumentSnapshot)
    {
        id = documentSnapshot.id

        // The cast throws if group_id is missing or not a string. A missing role falls back to
        // MEMBER, but an unknown name makes valueOf throw.
        groupId = documentSnapshot[FIELD_GROUP_ID] as String
        role = Role.valueOf(documentSnapshot[FIELD_ROLE] as? String ?: Role.MEMBER.name)
    }

    fun getLinkedGroup(): Task<DocumentSnapshot>
    {
        return BDGroup.document(groupId).get()
    }

    companion object
    {
        const val COLLECTION_PATH = "groups"

        const val FIELD_GROUP_ID = "group_id"
        const val FIELD_ROLE = "role"

        enum class Role {OWNER, ADMIN, MEMBER}

        // These are companion member extensions, callable only within its scope. A null receiver
        // gives null, and the form without an argument generates a new id.
        fun DocumentReference?.documentReference(): DocumentReference?
        {
            return this?.collection(COLLECTION_PATH)?.document()
        }

        fun DocumentReference?.documentReference(id: String): DocumentReference?
        {
            return this?.collection(COLLECTION_PATH)?.document(id)
        }
    }

    /**
     * Only groupId and role count, so id and the cached group are ignored.
     */
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is BDUserGroup) return false

        if (groupId != other.groupId) return false
        if (role != other.role) return false

        return true
    }

    override fun hashCode(): Int
    {
        var result = groupId.hashCode()
        result = 31 * result +role.hashCode()
        return result
    }

    override fun toString(): String
    {
        return "BDUserGroup(groupId=$groupId, role=$role)"
    }
}

fun DocumentReference?.userGroupDocumentReference(id: String): DocumentReference?
{
    return this?.collection(BDUserGroup.COLLECTION_PATH)?.document(id)
}
