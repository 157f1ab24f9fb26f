/*
 * Gives the app one place to reach its data. Local events, messages and bookmarks live in a Room
 * database, and device calendars come from the BDCalendar, BDEvent and BDInstance helpers. Groups,
 * users, published events and remote messages go through the Firestore helpers, and device
 * accounts through AccountManager. Saving and deleting an event is routed by its calendarId: a
 * non-zero value goes to the calendar provider, otherwise Room. Most suspend methods move their
 * work onto Dispatchers.Default or IO with withContext. One shared repository lives in the
 * companion object, and createInstance or getInstance(context) must run before instance or
 * getInstance(), which throw a NullPointerException otherwise.
 */
package com.selreno.bigday.data

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.selreno.bigday.MainActivity
import com.selreno.bigday.db.AppDatabase
import com.selreno.bigday.db.Bookmark
import com.selreno.bigday.db.Event
import com.selreno.bigday.db.Message
import com.selreno.bigday.firebase.BDGroup
import com.selreno.bigday.firebase.BDMessage
import com.selreno.bigday.firebase.BDPublishedEvent
import com.selreno.bigday.firebase.BDUser
import com.selreno.bigday.firebase.BDUserGroup
import com.selreno.bigday.firebase.MessageType
import com.selreno.bigday.firebase.userGroupDocumentReference
import com.selreno.bigday.service.BDCalendar
import com.selreno.bigday.service.BDEvent
import com.selreno.bigday.service.BDInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "DataRepository"

class DataRepository (context: Context) {
    /**
     * Shadows the file-level TAG inside the class, so log calls in members use this value.
     */
    private val TAG = DataRepository::class.java.simpleName
    /**
     * Built once per repository; fallbackToDestructiveMigration makes Room drop and recreate its
     * tables when the schema version changes without a migration, discarding the stored rows.
     */
    val database = Room
        .databaseBuilder(context,
            AppDatabase::class.java, "com.selreno.bigday.database")
        .fallbackToDestructiveMigration()
        .build()

    /**
     * Reads every row of the account calendar cursor into a BDCalendar on Dispatchers.Default and
     * then closes the cursor; returns null, not an empty list, when the query gives no cursor or
     * no rows.
     */
    suspend fun getCalendars(context: Context): List<BDCalendar>? =
        withContext(Dispatchers.Default) {
            val calendars = arrayListOf<BDCalendar>()
            BDCalendar.queryByAccount(context)?.let { cursor ->
                while (cursor.moveToNext()) {
                    val bdCalendar = BDCalendar(cursor)
                    calendars.add(bdCalendar)
                }
                cursor.close()
            }
            return@withContext if (calendars.size == 0) null else calendars
        }

    /**
     * Keys calendars by id in a LinkedHashMap, so iteration follows cursor order; a calendar with
     * a null id throws, a repeated id keeps the later entry, and no calendars yields null.
     */
    suspend fun getCalendarMap(context: Context): Map<Long, BDCalendar>? {
        val calendarMap = linkedMapOf<Long, BDCalendar>()
        getCalendars(context)?.forEach { bdCalendar ->
            calendarMap[bdCalendar.id!!] = bdCalendar
        }
        return if (calendarMap.isEmpty()) null else calendarMap
    }

    /**
     * Saves through the calendar provider when calendarId is set and non-zero, returning the
     * provider's event id or 0 if it gives none. Otherwise id 0 means a new local event, inserted
     * on Dispatchers.IO, and Room's new row id is returned. Any other id updates that row and
     * returns the id unchanged. Example: calendarId null with id 0 inserts, while calendarId 3
     * never reaches Room.
     */
    suspend fun save(context: Context, event: Event): Long {
        with(event) {
            calendarId?.let { calendarId ->
                if (calendarId != 0) {
                    val eventId = BDEvent.update(context, this@with)
                    return eventId ?: 0
                }
            }

            if (id == 0L) {
                return withContext(Dispatchers.IO){
                    database.eventDao().insert(this@with)
                }

            } else {
                withContext(Dispatchers.IO){
                    database.eventDao().update(this@with)
                }
                return id
            }
        }
    }

    /**
     * Collects provider instances and Room events for the date, or for the span up to endDate when
     * it is given, into one list sorted by dtStart.
     */
    suspend fun getEventsByDate(context: Context,
                                date: Date,
                                endDate: Date? = null): List<Event> {
        return withContext(Dispatchers.Default) {
            val events = arrayListOf<Event>()
            // Calendar provider instances are only included when permission is granted and calendars exist
            if (MainActivity.instance?.viewModel?.hasCalendarPermission?.value == true &&
                MainActivity.instance?.viewModel?.calendarMap?.value?.isNotEmpty() == true) {
                BDInstance.queryByDate(context, date, endDate)?.let { instances ->
                    if (instances.isNotEmpty()) {
                        events.addAll(instances)
                    }
                }
            }
            // Both bounds use the "yyyy-MM-dd HH:mm" pattern, matching Date.DATETIME_SQL_FORMAT;
            // the !! throws if the DAO returns null instead of a list.
            if (endDate != null) {
                events.addAll(
                    database.eventDao().getByDate(date.formatDate("yyyy-MM-dd HH:mm"),
                        endDate.formatDate("yyyy-MM-dd HH:mm"))!!
                )
            } else {
                events.addAll(database.eventDao().getByDate(date.formatDate("yyyy-MM-dd HH:mm"))!!)
            }
            // Provider instances and Room events are appended in two blocks, so this sort
            // interleaves them; lists of zero or one skip it.
            if (events.size > 1) {
                events.sortBy { it.dtStart }
            }
            return@withContext events
        }
    }

    /**
     * A calendarId of 0, the default, looks the id up in Room; any other value queries the
     * calendar provider within that calendar.
     */
    suspend fun getEventById(context: Context, eventId: Long, calendarId: Long = 0): Event? {
        return withContext(Dispatchers.Default) {
            if (calendarId != 0L) BDEvent.query(context, eventId, calendarId)
            else database.eventDao().getById(eventId)
        }
    }

    /**
     * Same routing as save: a non-null, non-zero calendarId deletes through the calendar provider,
     * otherwise the event is deleted from Room.
     */
    suspend fun delete(context: Context, event: Event) {
        if (event.calendarId != null && event.calendarId != 0) {
            BDEvent.delete(context, event)
        } else {
            database.eventDao().deleteEvent(event)
        }
    }

    /**
     * Returns the pending Firestore read; callers attach listeners to get the snapshot.
     */
    fun getGroupById(groupId:String): Task<DocumentSnapshot> {
        return getGroupRefById(groupId).get()
    }

    fun getGroupRefById(groupId:String): DocumentReference {
        return BDGroup.document(groupId)
    }

    suspend fun getAuthUser(): FirebaseUser? {
        return withContext(Dispatchers.Default) {
            return@withContext BDUser.authUser
        }
    }

    /**
     * Deletes the user's link to the group first, and deletes the group document only after that
     * succeeds. onDelete gets null on success or the message from whichever step failed. With no
     * user reference or no user-group reference, nothing is deleted and onDelete is never called.
     */
    fun deleteGroup(groupId: String, onDelete:(String?)->Unit) {
        BDUser.documentReference()?.let { userRef ->
            userRef.userGroupDocumentReference(groupId)?.let { userGroupRef->
                userGroupRef.delete()?.addOnSuccessListener {
                    BDGroup.document(groupId).delete()
                        .addOnSuccessListener { onDelete(null) }
                        .addOnFailureListener { e -> onDelete(e.message) }
                }
                ?.addOnFailureListener { e ->
                    onDelete(e.message)
                }
            }
        }
    }

    suspend fun getPublishedEventsRef(groupId: String, eventId: String?): DocumentReference {
        return withContext(Dispatchers.Default) {
            return@withContext BDPublishedEvent.documentReference(groupId, eventId)
        }
    }

    /**
     * Returns the Firestore query Task without waiting on it, so callers still listen for its
     * completion.
     */
    suspend fun getPublishedEvents(groupId: String): Task<QuerySnapshot> {
        return withContext(Dispatchers.Default) {
            return@withContext BDPublishedEvent.collection(groupId)
        }
    }

    fun getCurrentUser(callback: (BDUser?) -> Unit) {
        BDUser.getCurrentUser(callback)
    }

    suspend fun getMessagesGroupedByGroupId() : List<Message> {
        return withContext(Dispatchers.Default) {
            return@withContext database.messageDao().getGroupByGroupId()
        }
    }

    /**
     * Returns Room LiveData directly; Room runs the query off the main thread and emits again when
     * the queried data changes.
     */
    fun getLiveMessagesGroupedByGroupId(groupId: String): LiveData<List<Message>> {
        return database.messageDao().getLiveByGroupId(groupId)
    }

    suspend fun getMessageById(id: Long): Message? {
        return withContext(Dispatchers.Default) {
            return@withContext database.messageDao().getById(id)
        }
    }

    /**
     * Inserts on Dispatchers.IO and returns the row id Room assigns.
     */
    suspend fun save(message: Message): Long {
        Log.d(TAG, "insert: $message")
        return withContext(Dispatchers.IO) {
            Log.d(TAG, "insert: $message")
            return@withContext database.messageDao().insert(message)
        }
    }

    /**
     * Deletes through BDMessage, keyed by user id, group id and timestamp, and leaves the Room row
     * alone; deleteMessage removes that.
     */
    fun delete(message: Message) {
        Log.d(TAG, "delete: $message")
            BDMessage()
                .setUserId(message.userId)
                .setGroupId(message.groupId)
                .setTimeStamp(message.timestamp)
                .delete()
    }

    /**
     * Deletes only the local Room row.
     */
    suspend fun deleteMessage(message: Message) {
        withContext(Dispatchers.Default) {
            database.messageDao().delete(message)
        }
    }

    /**
     * Returns "Please sign in!" when no user is signed in, and null once send() has returned. The
     * message is typed USR_GRP, stamped with the current time in the TIMESTAMP_FORMAT pattern down
     * to milliseconds, and addressed to the fixed group id below.
     */
    suspend fun sendMessage(message: String): String? {
        Log.d(TAG, "sendMessage" )
        val errorMessageAuth = "Please sign in!"
        val userId = getAuthUser()?.uid ?: return errorMessageAuth
        val messageType = MessageType.USR_GRP
        val timestamp = Date().formatDate("yyyy-MM-dd HH:mm:ss:SSS")
        withContext(Dispatchers.Default) {
            BDMessage()
                .setUserId(userId)
                .setGroupId("0TlBGQFAedVt1GcYw1Gg")
                .setTimeStamp(timestamp)
                .setMessageType(messageType)
                .setMessage(message)
                .send()
        }
        Log.d(TAG, "message sent" )
        return null
    }

    /**
     * Rebuilds a BDMessage from a stored Message and returns null whenever it returns normally;
     * MessageType.valueOf throws IllegalArgumentException if messageType is not an exact constant
     * name such as USR_GRP.
     */
    suspend fun sendMessage(message: Message): String? {
        val errorMessage: String? = null
        withContext(Dispatchers.Default) {
            Log.d(TAG, "sendMessage" )
            BDMessage()
                .setUserId(message.userId)
                .setGroupId(message.groupId)
                .setTimeStamp(message.timestamp)
                .setMessageType(MessageType.valueOf(message.messageType))
                .setMessage(message.messageContent)
                .send()
            Log.d(TAG, "message sent" )
        }
        return errorMessage
    }

    suspend fun getMessagesByStatus(status: Int): List<Message> {
        return withContext(Dispatchers.Default) {
            return@withContext database.messageDao().getByStatus(status)
        }
    }

    /**
     * Builds a new Message with every field copied, id included, and only the status replaced,
     * then hands it to the DAO update.
     */
    suspend fun updateMessageStatus(message: Message, newStatus: Int) {
        withContext(Dispatchers.Default) {
            val statusUpdatedMessage = Message(
                message.id,
                message.userId,
                message.userName,
                message.groupId,
                message.groupName,
                message.timestamp,
                message.messageType,
                message.messageContent,
                newStatus
            )
            return@withContext database.messageDao().update(statusUpdatedMessage)
        }
    }

    /**
     * Returns the accounts AccountManager exposes to this app, possibly none.
     */
    fun getSystemAccounts(context: Context): Array<Account> {
        val accountManager = context.getSystemService(Context.ACCOUNT_SERVICE) as AccountManager
        return accountManager.accounts
    }

    /**
     * Returns the result of addAccountExplicitly, which is false when the account exists or cannot
     * be added. Any thrown exception, such as a SecurityException for an account type this app
     * does not own, is logged and turned into false.
     */
    fun addSystemAccount(context: Context,
                                 account: Account,
                                 password: String? = null,
                                 userdata: Bundle? = null): Boolean {
        return try {
            (context.getSystemService(Context.ACCOUNT_SERVICE) as AccountManager)
                .addAccountExplicitly(account, 
                                        password, 
                                        userdata)
        } catch (e: Exception) {
            Log.d(TAG, "error: $e")
            false    
        }
    }

    /**
     * Inserts on Dispatchers.Default and returns the new bookmark's row id.
     */
    suspend fun save(bookmark: Bookmark): Long {
        return withContext(Dispatchers.Default) {
            database.bookmarkDao().insert(bookmark)
        }
    }

    suspend fun getBookmarks(): List<Bookmark> {
        return withContext(Dispatchers.Default) {
            database.bookmarkDao().getAll()
        }
    }

    suspend fun getBookmark(id: Long): Bookmark? {
        return withContext(Dispatchers.Default) {
            database.bookmarkDao().getById(id)
        }
    }

    suspend fun deleteBookmark(id: Long) {
        return database.bookmarkDao().delete(id)
    }

    companion object {
        private var sInstance: DataRepository? = null
        /**
         * Exposed to Java as requireInstance(); like getInstance(), it throws a
         * NullPointerException until an instance has been created.
         */
        @get:JvmName("requireInstance") val instance: DataRepository get() = sInstance!!
        /**
         * Replaces any existing instance with a new repository and a newly built Room database.
         */
        fun createInstance(context: Context) {
            sInstance = DataRepository(context)
        }
        
        fun getInstance(): DataRepository {
            return sInstance!!
        }
        
        /**
         * Creates the shared repository on first use and returns the existing one afterwards,
         * ignoring the context from then on.
         */
        fun getInstance(context: Context): DataRepository {
            if (sInstance == null) {
                createInstance(context)
            }
            return sInstance!!
        }
    }
}
