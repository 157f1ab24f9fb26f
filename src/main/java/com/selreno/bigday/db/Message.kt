/*
 * Room row for one message whose payload is a JSON string, with helpers that read that payload and
 * describe the message for display. Each typed accessor parses messageContent again through
 * messageContentMap and reads one key: request code, text, appointment type, date or time. status
 * is a bit field tested with isStatus. messageType decides whether the user or the group is the
 * sender, and the OUTBOX flag decides whether the "To:" or the "From:" label is shown.
 */
package com.selreno.bigday.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.selreno.bigday.AppointmentType
import com.selreno.bigday.MessageStatus
import com.selreno.bigday.MessageType
import com.selreno.bigday.RequestCode
import com.selreno.bigday.data.Date

import org.json.JSONObject

private const val TAG = "Message"

@Entity(tableName = "messages")
data class Message(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val userId: String,
    val userName: String,
    val groupId: String,
    val groupName: String,
    val timestamp: String,
    val messageType: String,
    val messageContent: String,
    val status: Int) {

    /**
     * Parsing happens again on every call; content that is not valid JSON gives null instead of an
     * exception.
     */
    fun messageContentMap(): JSONObject? {
        var msgContent: JSONObject? = null
        try {
            msgContent = JSONObject(messageContent)
        } catch (exception: Exception) {
        }
        return msgContent
    }

    fun messageContent(key:String): String? {
        // A missing key gives null; the cast expects any stored value to be a string.
        return messageContentMap()?.opt(key) as String?
    }

    fun isStatus(flag: Int): Boolean {
        // Every bit of flag must be set: with status 5 (binary 101), flag 4 matches and flag 6
        // does not.
        return (status and flag) == flag
    }

    fun requestCode(): RequestCode? {
        // valueOf throws IllegalArgumentException when the stored name matches no RequestCode
        // constant.
        return messageContent("reqCode")?.let { RequestCode.valueOf(it) }
    }

    fun messageText(): String? {
        return messageContent("msgText")
    }

    fun appointmentType(): AppointmentType? {
        return messageContent("aptType")?.let { AppointmentType.valueOf(it) }
    }

    fun appointmentDate(): Date? {
        return messageContent("aptDte")?.let { Date().parseDate(it, "yyyy/MM/dd") }
    }

    fun appointmentTime(): Date? {
        return messageContent("aptTme")?.let { Date().parseTime(it, "HH:mm") }
    }

    fun senderName(): String {
        // For USR_GRP the user sends to the group; for every other type the roles are reversed.
        return if (messageType == MessageType.USR_GRP.name) userName else groupName
    }

    fun receiverName(): String {
        return if (messageType == MessageType.USR_GRP.name) groupName else userName
    }

    fun secondParty(): String {
        // Outgoing messages name the receiver; all others name the sender.
        return if (isStatus(MessageStatus.OUTBOX.flag)) "To: ${receiverName()}" else "From: ${senderName()}"
    }

    fun formatedTimestamp(): String {
        // The stored timestamp must follow the millisecond pattern exactly, and it is shown as
        // hour, minutes, AM/PM, weekday, day and month.
        return Date().parse(
            timestamp,
            "yyyy-MM-dd HH:mm:ss:SSS"
        ).formatDate(
            "h:mm a, E dd MMM"
        )
    }
}
