/*
 * Backs an appointment message editor: the form fields are public LiveData, and private identity
 * fields decide who sends and who receives. load must run first. With an id of 0 it reads the
 * group and the signed-in user from DataRepository. Otherwise it reads a stored message and works
 * out the direction from its status flags and type. send and delete both go through buildMessage,
 * which returns null, so nothing happens, until load has filled the user and group ids and names.
 * The message body is a JSON string built from the current appointment type, date, time and text.
 */
package com.selreno.bigday.ui.appointment

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.DocumentSnapshot
import com.selreno.bigday.AppointmentType
import com.selreno.bigday.MessageStatus
import com.selreno.bigday.data.DataRepository
import com.selreno.bigday.data.Date
import com.selreno.bigday.db.Message
import com.selreno.bigday.firebase.MessageType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.json.JSONObject

class AppointmentViewModel : ViewModel() {
    val recipientName = MutableLiveData<String?>()
    val senderName = MutableLiveData<String?>()
    val message = MutableLiveData<String?>()
    val appointmentType = MutableLiveData<AppointmentType?>(AppointmentType.NONE)
    val appointmentDate = MutableLiveData<Date?>()
    val appointmentTime = MutableLiveData<Date?>()

    private var groupId: String? = null
    private var recipientId: String? = null
    private var groupName: String? = null
    private var userName: String? = null
    private var userId: String? = null
    /**
     * Holds the id that the most recent save returned.
     */
    private var messageId: Long = 0
    /**
     * Zero marks a new message; it is set before any asynchronous work, so isMessageExisting is
     * correct as soon as load returns.
     */
    private var loadedMessageId: Long = 0

    val loadedMessage = MutableLiveData<Message?>()
    private var messageType = MessageType.USR_GRP

    val isMessageExisting: Boolean
        get() = loadedMessageId != 0L

    fun load(msgId: Long, pGroupId: String, onError: ((Int) -> Unit)? = null) {
        loadedMessageId = msgId
        if (msgId == 0L) {
            loadedMessage.setValue(null)

            // Group lookup path: the results arrive later through the Task success or failure
            // listener.
            DataRepository.getInstance()
                .getGroupById(pGroupId)
                .addOnSuccessListener { data: DocumentSnapshot ->
                    recipientId = data.id
                    recipientName.setValue(data.getString("name"))
                    messageType = MessageType.USR_GRP

                    // The signed-in user's name is fetched in the background and handed over to set the sender
                    val chnUserName = Channel<String?>()
                    // Sends exactly once, either the name or null, so the receive in the next
                    // coroutine never waits forever on this unbuffered channel.
                    viewModelScope.launch(Dispatchers.Default) {
                        DataRepository.getInstance().getAuthUser()?.let { fbUser ->
                            userId = fbUser.uid
                            userName = fbUser.displayName
                            chnUserName.send(userName)
                        } ?: chnUserName.send(null)
                    }

                    viewModelScope.launch {
                        // Receives on viewModelScope's main dispatcher, where setValue is allowed.
                        senderName.setValue(chnUserName.receive())
                    }

                    // The group fields copy the recipient, and recipientName was already set above
                    // in this listener.
                    groupId = recipientId
                    groupName = recipientName.value

                    // A snapshot with no data has still assigned all the fields above before the
                    // error is reported.
                    if (data.data == null) {
                        Log.d(TAG, "no data")
                        onError?.invoke(ERROR_GROUP_NOT_FOUND)
                    }
                }
                .addOnFailureListener { _: Exception ->
                    recipientId = null
                    recipientName.setValue(null)
                    senderName.setValue(null)
                    userId = null
                    userName = null
                    groupId = null
                    groupName = null
                    onError?.invoke(ERROR_GROUP_ACCESS_FAILURE)
                }
        } else {
            viewModelScope.launch {
                // A null result from the repository reports ERROR_MESSAGE_NOT_FOUND instead.
                DataRepository.getInstance().getMessageById(msgId)?.let { msg ->
                    loadedMessage.value = msg
                    userId = msg.userId
                    userName = msg.userName
                    groupId = msg.groupId
                    groupName = msg.groupName
                    // The stored text is not copied into the editable field, which starts empty.
                    message.setValue(null)
                    appointmentType.value = msg.appointmentType() ?: AppointmentType.NONE
                    appointmentDate.value = msg.appointmentDate()
                    appointmentTime.value = msg.appointmentTime()

                    // Unless it is an outgoing user-to-group or an incoming group-to-user message, the user is the recipient
                    if ((
                            !msg.isStatus(MessageStatus.OUTBOX.flag) ||
                                msg.messageType != MessageType.USR_GRP.name
                            ) &&
                        (
                            msg.isStatus(MessageStatus.OUTBOX.flag) ||
                                msg.messageType != MessageType.GRP_USR.name
                            )
                    ) {
                        // For example, an OUTBOX message of type GRP_USR passes both tests, so the
                        // user becomes the recipient and the type is set to GRP_USR.
                        recipientId = msg.userId
                        recipientName.setValue(msg.userName)
                        senderName.setValue(msg.groupName)
                        messageType = MessageType.GRP_USR
                    } else {
                        // Reached for an outgoing USR_GRP or an incoming GRP_USR message: the
                        // group is the recipient.
                        recipientId = msg.groupId
                        recipientName.setValue(msg.groupName)
                        senderName.setValue(msg.userName)
                        messageType = MessageType.USR_GRP
                    }
                } ?: onError?.invoke(ERROR_MESSAGE_NOT_FOUND)
            }
        }
    }

    /**
     * Acts only when a message was loaded; a missing date or time falls back to a new Date().
     */
    fun setConfirmedDate() {
        loadedMessage.value?.let { m ->
            appointmentDate.value = m.appointmentDate() ?: Date()
            appointmentTime.value = m.appointmentTime() ?: Date()
        }
    }

    fun send(onSaved: (msgId: Long) -> Unit) {
        Log.d(TAG, "save")
        // Builds with id 0, not the loaded id.
        buildMessage(0)?.let { msg ->
            viewModelScope.launch {
                // save returns the stored id; if buildMessage returned null, onSaved is never
                // called.
                messageId = DataRepository.getInstance().save(msg)
                onSaved(messageId)
            }
        }
    }

    fun delete() {
        // Uses the loaded id so the stored row is the one targeted; before any load this is 0.
        buildMessage(loadedMessageId)?.let { msg ->
            viewModelScope.launch {
                DataRepository.getInstance().deleteMessage(msg)
            }
        }
    }

    private fun buildMessage(id: Long): Message? {
        val erUserId = userId
        val erUserName = userName
        val erGroupId = groupId
        val erGroupName = groupName
        // All four values are required, and each is filled only by load.
        if (erUserId == null || erUserName == null || erGroupId == null || erGroupName == null) {
            return null
        }
        // Every built message has both the OUTBOX and the OUTGOING bits set.
        val status = MessageStatus.OUTBOX.flag or MessageStatus.OUTGOING.flag
        val timeStamp = Date().formatDate("yyyy-MM-dd HH:mm:ss:SSS")
        return Message(
            id,
            erUserId,
            erUserName,
            erGroupId,
            erGroupName,
            timeStamp,
            messageType.name,
            buildMessageContent(),
            status
        )
    }

    private fun buildMessageContent(): String {
        val json = JSONObject()
        // A null or NONE type writes no appointment keys at all.
        appointmentType.value?.takeIf { it != AppointmentType.NONE }?.let { type ->
            json.put("aptType", type.name)

            when (type) {
                // Only these three types carry a date and time; JSONObject.put with a null value
                // removes the key, so an unset date or time is left out.
                AppointmentType.APPOINTMENT, AppointmentType.RESET, AppointmentType.CONFIRMED -> {
                    json.put("aptDte", appointmentDate.value?.formatDate("yyyy/MM/dd"))
                    json.put("aptTme", appointmentTime.value?.formatDate("HH:mm"))
                }
                else -> {}
            }
        }
        // Text is included only when the user has entered some, since load clears it.
        message.value?.let { msg ->
            json.put("msgText", msg)
        }
        return json.toString()
    }

    fun deleteBookmark(id: Long) {
        // An id of 0 means there is no bookmark.
        if (id == 0L) return

        viewModelScope.launch {
            DataRepository.getInstance().deleteBookmark(id)
        }
    }

    /**
     * Codes passed to load's onError callback.
     */
    companion object {
        const val ERROR_GROUP_NOT_FOUND = 100
        const val ERROR_GROUP_ACCESS_FAILURE = 101
        const val ERROR_MESSAGE_NOT_FOUND = 102
    }
}
