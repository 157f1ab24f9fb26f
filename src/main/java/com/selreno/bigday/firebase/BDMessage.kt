/*
 * Stores notifications in a Firebase Realtime Database under
 * notifications/userId/groupId/timeStamp and relays changes to registered listeners. The companion
 * object keeps a shared list of MessageListener objects. The first registration attaches one
 * ChildEventListener to the notifications node, and removing the last listener detaches it. Each
 * child event is turned into BDMessage objects by build and passed to every listener. Callers fill
 * an instance through the chained setters, then call send to write it or delete to remove its
 * node.
 */
package com.selreno.bigday.firebase

import android.util.Log
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

private const val TAG = "BDMessage"
private const val REALTIME_DATABASE_URL = "https://notifications-db.example"
/**
 * Root node of the tree; below it the keys are userId, then groupId, then timeStamp, which is the
 * layout send writes and build reads.
 */
private const val NOTIFICATIONS_PATH = "/notifications"

/**
 * Every field is nullable so an instance can start empty and be filled by the setters; send and
 * delete return without doing anything when a field they need is still null.
 */
class BDMessage(
    var userId: String? = null,
    var groupId: String? = null,
    var timeStamp: String? = null,
    var message: String? = null,
    var messageType: MessageType? = null) {


    /**
     * Each callback gets the messages under the one user node that changed, not the whole
     * notifications tree.
     */
    interface MessageListener{
        fun onAdded(list: List<BDMessage>)
        fun onChanged(list: List<BDMessage>)
        fun onRemoved(list: List<BDMessage>)
        fun onMoved(list: List<BDMessage>)
        fun onCanceled(error: DatabaseError)
    }
    companion object {
        /**
         * Shared by all callers; its size decides when the single database listener is attached or
         * detached.
         */
        private val listeners = mutableListOf<MessageListener>()
        fun addListener(listener: MessageListener){
            BDMessage.listeners.add(listener)
            // The database listener is attached only when the count goes from zero to one, so
            // adding A and then B registers it once.
            if(BDMessage.listeners.size == 1){
                val database = FirebaseDatabase.getInstance(REALTIME_DATABASE_URL)
                val bdChildrenListRef = database.getReference(NOTIFICATIONS_PATH)
                bdChildrenListRef.addChildEventListener(BDMessage.childrenListListener)
            }
        }
        fun removeListener(listener: MessageListener){
            BDMessage.listeners.remove(listener)
            // The database listener is detached once no subscribers remain, and after that no
            // further events are delivered.
            if(BDMessage.listeners.size == 0){
                val database = FirebaseDatabase.getInstance(REALTIME_DATABASE_URL)
                val bdChildrenListRef = database.getReference(NOTIFICATIONS_PATH)
                bdChildrenListRef.removeEventListener(BDMessage.childrenListListener)
            }
        }
        /**
         * On attach, Firebase reports each existing child of notifications through onChildAdded,
         * so the first subscriber also receives messages already stored.
         */
        private val childrenListListener = object : ChildEventListener {
            override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
                Log.d(TAG, "onChildAdded")
                val arr = build(dataSnapshot)
                BDMessage.listeners.forEach { it.onAdded(arr) }
            }
            override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {
                Log.d(TAG, "onChildChanged")
                val arr = build(dataSnapshot)
                BDMessage.listeners.forEach { it.onChanged(arr) }
            }
            override fun onChildRemoved(dataSnapshot: DataSnapshot) {
                Log.d(TAG, "onChildRemoved")
                val arr = build(dataSnapshot)
                BDMessage.listeners.forEach { it.onRemoved(arr) }
            }
            override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {
                Log.d(TAG, "onChildMoved")
                val arr = build(dataSnapshot)
                BDMessage.listeners.forEach { it.onMoved(arr) }
            }
            override fun onCancelled(err: DatabaseError) {
                Log.d(TAG, "onCancelled")
                BDMessage.listeners.forEach { it.onCanceled(err) }
            }

            private fun build(dataSnapshot: DataSnapshot) : List<BDMessage> {
                val arr: MutableList<BDMessage> = mutableListOf()
                // The given snapshot is one user's node: its key is the userId, and the keys of the
                // two levels below it are groupId and timeStamp. A snapshot without that depth
                // yields an empty list.
                for(userId in listOf(dataSnapshot)){
                    // For example, user node u1 holding group g1 with timestamps t1 and t2 yields
                    // two messages, (u1,g1,t1) and (u1,g1,t2).
                    val userIdStr = userId.key
                    for(groupId in userId.children){
                        val groupIdStr = groupId.key
                        for(timeStamp in groupId.children){
                            val timeStampStr = timeStamp.key
                            // The cast throws if message is absent or not a string; for
                            // messageType, valueOf also throws if the text is not a MessageType
                            // constant name.
                            val message = timeStamp.child("message").value as String
                            val messageType = MessageType.valueOf(timeStamp.child("messageType").value as String)
                            arr.add(BDMessage(userIdStr, groupIdStr, timeStampStr, message, messageType))
                        }
                    }
                }
                return arr
            }
        }
    }
    /**
     * Each setter returns this so calls chain, as in
     * BDMessage().setUserId(u).setGroupId(g)…send().
     */
    fun setUserId(id: String) : BDMessage{ this.userId = id; return this }
    fun setGroupId(id: String) : BDMessage { this.groupId = id; return this }
    fun setTimeStamp(timeStamp: String) : BDMessage { this.timeStamp = timeStamp; return this }
    fun setMessageType(msgType: MessageType) : BDMessage { this.messageType = msgType; return this }
    fun setMessage(message: String) : BDMessage{ this.message = message; return this }
    fun send(){
        // All five fields must be set, otherwise nothing is written.
        val userId = this.userId ?: return
        val groupId = this.groupId ?: return
        val messageType = this.messageType ?: return
        val message = this.message ?: return
        val timeStamp = this.timeStamp ?: return
        val database = FirebaseDatabase.getInstance(REALTIME_DATABASE_URL)
        val bdChildrenListRef = database.getReference(NOTIFICATIONS_PATH)
        //Read from the database
        bdChildrenListRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // This method is called once with the value at this location.
                val value = dataSnapshot.value
                Log.d(TAG, "Value is: $value")
            }
            override fun onCancelled(err: DatabaseError) {
                // Failed to read value
                Log.w(TAG, "Failed to read value.", err.toException())
                Log.w(TAG, "userId: $userId, groupId: $groupId, timeStamp: $timeStamp, messageType: $messageType, message: $message")
            }
        })
        // Only messageType and message are stored as values; userId, groupId and timeStamp exist
        // only as path keys.
        val map = hashMapOf(
            "messageType" to messageType,
            "message" to message
        )
        // setValue replaces any node at this path, so a second send with the same three keys
        // overwrites the earlier message.
        bdChildrenListRef.child(userId).child(groupId).child(timeStamp).setValue(map)
    }
    fun delete(){
        // Only the three path keys are needed to find the node; messageType and message are not
        // used here.
        val userId = this.userId ?: return
        val groupId = this.groupId ?: return
        val timeStamp = this.timeStamp ?: return

        val database = FirebaseDatabase.getInstance(REALTIME_DATABASE_URL)
        val bdChildrenListRef = database.getReference(NOTIFICATIONS_PATH)
        bdChildrenListRef.child(userId).child(groupId).child(timeStamp).removeValue()
    }
}
