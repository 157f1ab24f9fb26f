@file:JvmName("BDUserGroupKt")

package com.selreno.bigday.firebase

import com.google.firebase.firestore.DocumentReference

private const val TAG = "BDUserGroup"

/**
 * This is the same lookup as the companion extension, callable without importing the companion
 * member.
 */
fun DocumentReference?.userGroupDocumentReference(id: String): DocumentReference?
{
    return this?.collection(BDUserGroup.COLLECTION_PATH)?.document(id)
}
