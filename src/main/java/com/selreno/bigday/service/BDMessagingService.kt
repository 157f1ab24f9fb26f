/*
 * Receives Firebase Cloud Messaging pushes, shows each as a system notification, and stores the
 * message payload through DataRepository. onCreate initialises Firebase, fetches the registration
 * token asynchronously into token, and registers the notification channel that buildNotification
 * posts to. onMessageReceived reads title, body and groupId from the data map and posts a
 * notification that opens a deep link. Then, only if every field that createMessage requires is
 * present, it launches a coroutine that saves the message and afterwards deletes it.
 */
package com.selreno.bigday.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.selreno.bigday.MessageStatus
import com.selreno.bigday.R
import com.selreno.bigday.data.DataRepository
import com.selreno.bigday.db.Message
import com.selreno.bigday.firebase.BDUser
import kotlinx.coroutines.launch

private const val TAG = "BDMessagingService"
private const val CHANNEL_ID = "bdmessages"
/**
 * Every notification reuses this id, so a newer message replaces the one currently shown instead
 * of stacking beside it.
 */
private const val NOTIFICATION_ID = 2000

class BDMessagingService : FirebaseMessagingService() {
    /**
     * Filled only when the token task succeeds; it stays null on failure.
     */
    private var token: String? = null
    private lateinit var notification: Notification

    override fun onCreate() {
        super.onCreate()
        Log.d(TAG, "onCreate")
        FirebaseApp.initializeApp(applicationContext)
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                token = it.result
            }
        }
        createNotificationChannel()
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26; on older versions notifications are posted
        // without one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val name = getString(R.string.channel_name)
        val desc = getString(R.string.channel_description)
        // Running this on every onCreate does not create duplicates, because creating a channel
        // with an existing id updates the one already registered.
        val channel = NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT).apply {
            description = desc
        }
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(TAG, "onMessageReceived")
        // Only the data payload is read; a missing title or body falls back to a fixed text, so a
        // notification is always shown.
        val title = remoteMessage.data["title"] ?: "No title"
        val body = remoteMessage.data["body"] ?: "No Message"
        buildNotification(title, body, remoteMessage.data["groupId"])
        Log.d(TAG, "onMessageReceived: title: $title")
        Log.d(TAG, "onMessageReceived: body: $body")

        // A null result, when any required key is absent, means nothing is stored even though the
        // notification was already posted.
        val message = createMessage(remoteMessage.data)
        message?.let { message ->
            val dataRepository = DataRepository.getInstance(applicationContext)
            // The process-wide lifecycle scope keeps the coroutine independent of this service
            // instance; save and delete run one after the other in that order.
            ProcessLifecycleOwner.get().lifecycle.coroutineScope.launch {
                Log.d(TAG, "save message")
                dataRepository.save(message)
                Log.d(TAG, "delete message")
                dataRepository.delete(message)
            }
        }
    }

    /**
     * Each of the seven keys is required and any missing one gives null; values stay strings,
     * timeStamp included, and the status combines the INBOX and RECEIVED flags with a bitwise or.
     */
    private fun createMessage(message: Map<String, String>): Message? {
        val userId = message["userId"] ?: return null
        val userName = message["userName"] ?: return null
        val groupId = message["groupId"] ?: return null
        val groupName = message["groupName"] ?: return null
        val timeStamp = message["timeStamp"] ?: return null
        val messageType = message["messageType"] ?: return null
        val messageContent = message["messageContent"] ?: return null

        return Message(
            0L,
            userId,
            userName,
            groupId,
            groupName,
            timeStamp,
            messageType,
            messageContent,
            MessageStatus.INBOX.flag or MessageStatus.RECEIVED.flag
        )
    }

    private fun buildNotification(title: String, text: String, groupId: String?) {
        // With no groupId the link opens the app's root; otherwise it points at that group's
        // conversation path.
        val uriString = if (groupId == null) {
            "https://app.example"
        } else {
            "https://app.example/conv/${groupId}"
        }
        Log.d(TAG, "uriString: $uriString")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString)).also {
            it.action = Intent.ACTION_VIEW
            it.addCategory(Intent.CATEGORY_BROWSABLE)
            it.addCategory(Intent.CATEGORY_DEFAULT)
            // NEW_TASK is needed to start an activity from a service context, and CLEAR_TASK
            // removes any existing task so the link opens fresh.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // All notifications use request code 0; intents whose URIs differ do not match, so each
        // group gets its own PendingIntent, while repeats for the same group reuse one.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_IMMUTABLE,
        )

        val builder =
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher_foreground).setContentTitle(title)
                .setContentText(text).setContentIntent(pendingIntent).setAutoCancel(true)
        notification = builder.build()
        with(NotificationManagerCompat.from(this)) {
            // notificationId is a unique int for each notification that you must define.
            notify(NOTIFICATION_ID, notification)
        }
    }

    /**
     * Only logs the current user's id with the event; the token field itself is filled in
     * onCreate.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        BDUser.getCurrentUser { user ->
            Log.i(TAG, "user: ${user?.id}, New token received")
        }
    }
}
