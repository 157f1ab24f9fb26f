/*
 * Maps a Firestore user document with a name and a messaging token to a BDUser, and resolves the
 * signed-in user. getCurrentUser requests the messaging token, writes the name and token to the
 * users document keyed by the auth uid, reads it back, and caches the result in a companion field
 * that is reused while the uid matches. userGroups reads the user's "groups" subcollection, turns
 * each document into a BDUserGroup, then fetches each linked group one after another before
 * emitting the whole list once. Firebase task listeners are bridged to flows through channels
 * whose sends run on the process lifecycle coroutine scope, and most failures come out as null
 * rather than as exceptions.
 */
package com.selreno.bigday.firebase

import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.selreno.bigday.MainActivity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

private const val TAG = "BDUser"

/**
 * map() and load() read and write the same two-field layout, and load also copies the document id
 * into id.
 */
data class BDUser(var name: String? = null, var token: String? = null) : BDEntity() {

    override val collectionPath: String get() {
        return COLLECTION_PATH
    }

    override fun map(): HashMap<String, Any?> {
        return hashMapOf(
            FIELD_NAME to name,
            FIELD_TOKEN to token
        )
    }

    override fun load(documentSnapshot: DocumentSnapshot) {
        name = documentSnapshot.get(FIELD_NAME) as String?
        token = documentSnapshot.get(FIELD_TOKEN) as String?
        id = documentSnapshot.id
    }

    /**
     * Each collection of this property runs a fresh query and emits exactly one value: null if id
     * is unset or a read fails, otherwise the list, which is empty when the subcollection has no
     * documents.
     */
    val userGroups: Flow<List<BDUserGroup>?> get() = flow {
        if (id == null) {
            Log.d(TAG, "getUserGroups: null id")
            emit(null)
            return@flow
        }

        // The channel has no buffer, so each send suspends until the receive at the end of this
        // flow takes it. That is why the listeners, which cannot suspend, launch their sends on
        // coroutines.
        val channel = Channel<List<BDUserGroup>?>()

        documentReference(id!!).collection("groups").get()
            .addOnSuccessListener { snapshot ->
                // the listener is not a suspend context, so the flow is collected on a coroutine
                ProcessLifecycleOwner.get().lifecycle.coroutineScope.launch {
                    val userGroups = ArrayList<BDUserGroup>()

                    // flatMapConcat waits for each group's linked read before starting the next
                    // one. Three documents give three reads in sequence, and the list keeps the
                    // query order.
                    flowUserGroups(snapshot).flatMapConcat { flowGroup(it) }.onCompletion { cause ->
                        Log.d(TAG, "getUserGroups: size: " + userGroups.size)
                        // A failure is answered by catch below instead.
                        if (cause != null) return@onCompletion

                        ProcessLifecycleOwner.get().lifecycle.coroutineScope.launch {
                            channel.send(userGroups)
                        }
                    }.catch {
                        channel.send(null)
                    }.collect {
                        Log.d(TAG, "collect: " + it)

                        userGroups.add(it)
                    }
                }
            }
            .addOnFailureListener { e ->
                Log.d(TAG, "getUserGroups error: " + e.message)

                ProcessLifecycleOwner.get().lifecycle.coroutineScope.launch {
                    channel.send(null)
                }
            }

        // Suspends the collector until the success path or the failure listener sends a value.
        emit(channel.receive())
    }

    // Emits a user group for each document of the query result
    private fun flowUserGroups(query: QuerySnapshot): Flow<BDUserGroup> = flow {
        for (document in query) {
            val userGroup = BDUserGroup(document).also {
                Log.d(
                    TAG,
                    "flowUserGroup: " + it
                )
            }

            emit(userGroup)
        }
    }

    /**
     * Emits a single item, the same user group, with group set only when the linked document was
     * read.
     */
    private fun flowGroup(userGroup: BDUserGroup): Flow<BDUserGroup> = flow {
        val channel = Channel<BDUserGroup>()

        userGroup.getLinkedGroup().addOnCompleteListener {
            // A successful task whose result is null is treated the same as a failed one.
            val document = if (it.isSuccessful) it.result else null
            if (document == null) {
                // A failed read is passed on without its group.
                ProcessLifecycleOwner.get().lifecycle.coroutineScope.launch {
                    channel.send(userGroup)
                }
                return@addOnCompleteListener
            }

            userGroup.group = BDGroup().also { group ->
                group.load(document)
            }

            Log.d(TAG, "flowGroup: " + userGroup)

            ProcessLifecycleOwner.get().lifecycle.coroutineScope.launch {
                channel.send(userGroup)
            }
        }

        emit(channel.receive())
    }

    companion object {
        const val COLLECTION_PATH = "users"

        const val FIELD_NAME = "name"
        const val FIELD_TOKEN = "token"

        // The logged in user of this device
        private var currentUser: BDUser? = null

        /**
         * Returns null when there is no MainActivity instance or no active network, even if
         * FirebaseAuth has a signed-in user. The network is only checked for presence.
         */
        val authUser: FirebaseUser? get() {
            val context = MainActivity.getInstance()

            val connectivityManager = context?.getSystemService(ConnectivityManager::class.java)
            val network = connectivityManager?.activeNetwork ?: return null

            return FirebaseAuth.getInstance().currentUser
        }

        fun getCurrentUser(callback: (currentUser: BDUser?) -> Unit) {
            val authUser = this.authUser

            // already got it
            if (currentUser?.id == authUser?.uid) {
                // Also taken when both are null, so a signed-out device gets null without touching
                // Firestore.
                callback(currentUser)
                return
            }

            if (authUser == null) {
                currentUser = null
                callback(currentUser)
                return
            }

            val name = authUser.displayName
            val uid = authUser.uid

            // Gives the same reference as documentReference(uid).
            val ref = document(uid)

            // get the current token, then set and get the document
            requestToken { token ->
                val data = hashMapOf(FIELD_NAME to name, FIELD_TOKEN to token)

                // The try only catches exceptions thrown while the task is being set up. Errors
                // after that arrive through the failure and cancel listeners.
                try {
                    // create or overwrite the user document
                    ref.set(data)
                        .addOnSuccessListener {
                            // Reads the document back so the cached user holds what Firestore
                            // stored, including the id taken from the snapshot.
                            ref.get()
                                .addOnSuccessListener {  document ->
                                    Log.d(TAG, "getCurrentUser success")

                                    // update object
                                    currentUser = BDUser().also {
                                        it.load(document)
                                    }

                                    callback(currentUser)
                                }
                                .addOnFailureListener { e ->
                                    Log.d(TAG, "BDUser get failed: " + e)

                                    // After the cache is cleared, the next call sees a uid
                                    // mismatch and tries the write and read again.
                                    currentUser = null
                                    callback(currentUser)
                                }
                        }
                        .addOnCanceledListener {
                            Log.d(TAG, "getCurrentUser canceled")

                            // A cancelled or failed write reports null but leaves any cached
                            // currentUser as it was.
                            callback(null)
                        }
                        .addOnFailureListener { e ->
                            Log.d(TAG, "getCurrentUser error: " + e.message)

                            callback(null)
                        }
                } catch (e: Exception) {
                    Log.d(TAG, "getCurrentUser exception: " + e.message)

                    callback(null)
                }
            }
        }

        /**
         * A failed token request still calls back, with null, so the user document is then written
         * with a null token.
         */
        private fun requestToken(callback: (token: String?) -> Unit) {
            Firebase.messaging.token
                .addOnSuccessListener { token ->
                    Log.d(BDUser::class.java.simpleName, "requestToken: " + token)
                    callback(token)
                }
                .addOnFailureListener {
                    Log.d(BDUser::class.java.simpleName, "requestToken error: " + it.message)
                    callback(null)
                }
        }

        /**
         * Null when authUser is null, that is when the device is signed out, offline, or
         * MainActivity has no instance.
         */
        fun documentReference(): DocumentReference? {
            val uid = authUser?.uid ?: return null

            return documentReference(uid)
        }

        fun documentReference(id: String): DocumentReference {
            return BDFirebase.instance.firestore
                .collection(COLLECTION_PATH)
                .document(id)
        }

        fun document(id: String): DocumentReference {
            return BDFirebase.instance.firestore
                .collection(COLLECTION_PATH)
                .document(id)
        }
    }
}
