/*
 * Covers group messaging against the app and Firebase. start signs Ann in and creates the group
 * Choir with her owner membership, leaving uid and gid for the helpers. Local messages live in
 * Room through dao, and remote notifications under /notifications/<uid>/<gid> in the Realtime
 * Database, reached through ref. Tests send a request from the conversation editor, receive a push
 * through BDMessagingService, delete messages from the detail and list screens, and run
 * MessagingWorker directly. view and items read the current navigation destination, so each must
 * run after the navigation it depends on has finished.
 */
package com.selreno.bigday.messages

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.RemoteMessage
import com.selreno.bigday.AppHost
import com.selreno.bigday.MainActivity
import com.selreno.bigday.MessageStatus.INBOX
import com.selreno.bigday.MessageStatus.OUTBOX
import com.selreno.bigday.MessageStatus.OUTGOING
import com.selreno.bigday.MessageStatus.RECEIVED
import com.selreno.bigday.MessageStatus.SENT
import com.selreno.bigday.R
import com.selreno.bigday.data.DataRepository
import com.selreno.bigday.db.Message
import com.selreno.bigday.firebase.BDGroup
import com.selreno.bigday.firebase.BDMessage
import com.selreno.bigday.firebase.BDUser
import com.selreno.bigday.firebase.BDUserGroup
import com.selreno.bigday.firebase.MessageType
import com.selreno.bigday.firebase.userGroupDocumentReference
import com.selreno.bigday.service.BDMessagingService
import com.selreno.bigday.ui.conversation.ConversationFragment
import com.selreno.bigday.util.MessagingWorker
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import java.util.UUID
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private lateinit var activity: MainActivity
    private lateinit var uid: String
    private lateinit var gid: String
    /**
     * Fetched from the repository singleton on every use.
     */
    private val dao get() = DataRepository.getInstance().database.messageDao()

    /** Starts the app, signs Ann in and creates her group "Choir" as the group screen does. */
    private fun start(email: String) {
        AppHost.installProviders()
        activity = AppHost.launch().get()
        AppHost.signIn(activity, "Ann", email)
        uid = FirebaseAuth.getInstance().currentUser!!.uid
        var id: String? = null
        // id is set only after the group add and the owner membership write both succeed, so the
        // wait below covers both.
        BDGroup(uid, "Choir").add().addOnSuccessListener { ref ->
            BDUser.documentReference().userGroupDocumentReference(ref.id)!!
                .set(BDUserGroup(ref.id, BDUserGroup.Companion.Role.OWNER).map()).addOnSuccessListener { id = ref.id }
        }
        AppHost.await { id != null }
        gid = id!!
    }

    /**
     * Every row gets the same fixed timestamp; insert's return value is the new row id.
     */
    private fun store(status: Int, type: String, content: String) =
        runBlocking { dao.insert(Message(0, uid, "Ann", gid, "Choir", "2030-05-10 09:00:00:000", type, content, status)) }

    private fun rows() = runBlocking { dao.getByGroupId(gid) }

    private fun screen() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
        as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private fun <T : View> view(id: Int): T = screen().requireView().findViewById(id)

    /**
     * Only attached children, the rows currently laid out, not the whole adapter.
     */
    private fun items(grid: Int = R.id.gridConversation) = view<RecyclerView>(grid).let { g -> List(g.childCount) { g.getChildAt(it) } }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    private fun subtitle() = activity.findViewById<Toolbar>(R.id.toolbar).subtitle

    private fun nav() = activity.findNavController(R.id.nav_host_fragment_content_main)

    private fun ref(path: String) = FirebaseDatabase.getInstance("https://notifications-db.example").getReference(path)

    private fun openConversation() {
        // The destination id is used as it stands; the Choir subtitle marks the conversation as
        // loaded.
        nav().navigate(R.id.nav_conservation, bundleOf("group_id" to gid))
        AppHost.await { subtitle() == "Choir" }
    }

    /**
     * Returns a reader of the latest snapshot, null until the first callback; the listener is
     * never removed.
     */
    private fun watch(path: String): () -> DataSnapshot? {
        var last: DataSnapshot? = null
        ref(path).addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { last = snapshot }
            override fun onCancelled(error: DatabaseError) {}
        })
        return { last }
    }

    private fun pick(button: Int, tag: String, set: (AlertDialog) -> Unit) {
        view<View>(button).performClick()
        AppHost.idle()
        // The dialog fragment is shown in the current screen's child manager under the given tag.
        val dialog = (screen().childFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog
        set(dialog)
        dialog.getButton(BUTTON_POSITIVE).performClick()
    }

    @Test
    fun sentRequestIsWrittenByTheWorkerAndMarkedSent() {
        start("send@example.com")
        openConversation()
        view<View>(R.id.editActionButton).performClick()
        AppHost.await { text(screen().requireView(), R.id.senderNameTextView) == "Ann" }
        val spinner = view<Spinner>(R.id.requestSpinner)
        assertEquals(listOf("None", "ASAP", "Appointment"), List(spinner.count) { spinner.adapter.getItem(it) })
        // Position 2 is Appointment, which reveals the appointment time fields.
        spinner.setSelection(2)
        AppHost.idle()
        assertEquals(View.VISIBLE, view<View>(R.id.appointmentTimeLayout).visibility)
        // Month index 4 is May, which yields "2030/05/17" in the sent content.
        pick(R.id.eventdateImageButton, "DatePicker") { (it as DatePickerDialog).updateDate(2030, 4, 17) }
        pick(R.id.eventtimeImageButton, "TimePicker") { (it as TimePickerDialog).updateTime(14, 30) }
        view<EditText>(R.id.messageEditTextTextMultiLine).setText("Lunch?")
        // Watching starts before the send, so the write is seen.
        val sent = watch("/notifications/$uid/$gid")
        val added = mutableListOf<BDMessage>()
        val listener = object : BDMessage.MessageListener {
            override fun onAdded(list: List<BDMessage>) { added += list }
            override fun onChanged(list: List<BDMessage>) {}
            override fun onRemoved(list: List<BDMessage>) {}
            override fun onMoved(list: List<BDMessage>) {}
            override fun onCanceled(error: DatabaseError) {}
        }
        BDMessage.addListener(listener)
        shadowOf(activity).clickMenuItem(R.id.action_send)

        // Waits for both effects: the notification node exists and the local row has moved to
        // OUTBOX | SENT.
        AppHost.await { sent()?.exists() == true && rows().singleOrNull()?.status == OUTBOX.flag or SENT.flag }
        // The single leaf's key equals the BDMessage timeStamp checked below.
        val leaf = sent()!!.children.single()
        assertEquals("USR_GRP", leaf.child("messageType").value)
        val content = JSONObject(leaf.child("message").value as String)
        assertEquals(listOf("APPOINTMENT", "2030/05/17", "14:30", "Lunch?"), listOf("aptType", "aptDte", "aptTme", "msgText").map(content::getString))
        AppHost.await { added.any { it.userId == uid } }
        BDMessage.removeListener(listener)
        assertEquals(listOf(gid, leaf.key, leaf.child("message").value, MessageType.USR_GRP),
            added.single { it.userId == uid }.let { listOf(it.groupId, it.timeStamp, it.message, it.messageType) })
        // After sending, the app is back on the conversation with the new message first, labelled
        // "To: Choir".
        AppHost.await { screen() is ConversationFragment && text(items()[0], R.id.nameTextview) == "To: Choir" }
    }

    @Test
    fun receivedPushIsStoredNotifiedAndItsLinkOpensTheConversation() {
        start("push@example.com")
        val time = "2030-05-11 10:00:00:000"
        // A node is written at the push's timestamp; handling the push is expected to remove it.
        ref("/notifications/$uid/$gid/$time")
            .setValue(mapOf("messageType" to "GRP_USR", "message" to "{}"))
        val node = watch("/notifications/$uid/$gid")
        AppHost.await { node()?.exists() == true }
        val data = mapOf("userId" to uid, "userName" to "Ann", "groupId" to gid, "groupName" to "Choir", "timeStamp" to time,
            "messageType" to "GRP_USR", "messageContent" to """{"msgText":"Welcome"}""", "title" to "Choir", "body" to "Welcome")
        // onMessageReceived is called directly on a created service with a data-only message.
        Robolectric.buildService(BDMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("x").setData(data).build())

        // Success means the row is stored and the matching remote node is gone.
        AppHost.await { rows().isNotEmpty() && node()?.exists() == false }
        assertEquals(INBOX.flag or RECEIVED.flag, rows().single().status)
        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("bdmessages", notification.channelId)
        val link = shadowOf(notification.contentIntent).savedIntent.data.toString()
        // The notification's content intent carries the conversation link for this group.
        assertEquals("https://app.example/conv/$gid", link)

        // Relaunching with the link opens that conversation, showing the received message as
        // "From: Choir".
        activity = AppHost.launch(link).get()
        AppHost.await { subtitle() == "Choir" && items().size == 1 }
        assertEquals("From: Choir", text(items()[0], R.id.nameTextview))
    }

    @Test
    fun openedMessageIsDeletedAfterAsking() {
        start("delete@example.com")
        store(OUTBOX.flag or SENT.flag, "USR_GRP", """{"aptType":"ASAP","msgText":"Soon"}""")
        openConversation()
        AppHost.await { items().size == 1 }
        items()[0].findViewById<View>(R.id.cardView).performClick()
        // The detail screen names the group as recipient.
        AppHost.await { screen().view?.let { text(it, R.id.recipientNameTextView) } == "Choir" }
        shadowOf(activity).clickMenuItem(R.id.action_delete)
        AppHost.idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Do you want to delete the message?", shadowOf(dialog).message.toString())
        // Confirming deletes the row and returns to the conversation.
        dialog.getButton(BUTTON_POSITIVE).performClick()
        AppHost.await { rows().isEmpty() && screen() is ConversationFragment }
    }

    @Test
    fun conversationSelectsAMessageAndDeletesIt() {
        start("conv@example.com")
        store(INBOX.flag or RECEIVED.flag, "GRP_USR", """{"msgText":"Hello"}""")
        // kept is the second row's id; the first row shown ("Hello") is the one deleted below.
        val kept = store(INBOX.flag or RECEIVED.flag, "GRP_USR", """{"msgText":"Bye"}""")
        nav().navigate(R.id.nav_messages)
        AppHost.await { items(R.id.gridMessages).size == 2 }
        val groups = view<RecyclerView>(R.id.gridMessages)
        items(R.id.gridMessages)[0].performClick()
        AppHost.await { subtitle() == "Choir" && items().size == 2 }
        // The group list's adapter is detached after moving to the conversation.
        assertNull(groups.adapter)

        items()[0].findViewById<View>(R.id.cardView).performClick()
        AppHost.idle()
        // Tapping the card activates the row and shows the bottom bar for actions.
        assertTrue(items()[0].findViewById<View>(R.id.layout1).isActivated)
        assertEquals(View.VISIBLE, view<View>(R.id.bottomAppBar).visibility)
        view<BottomAppBar>(R.id.bottomAppBar).menu.performIdentifierAction(R.id.action_delete, 0)
        AppHost.idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(BUTTON_POSITIVE).performClick()
        AppHost.await { rows().map { it.id } == listOf(kept) && items().map { text(it, R.id.messageTextview) } == listOf("Bye") }
    }

    @Test
    fun aSelectionEndsWhenItsRowShowsAnotherMessage() {
        start("scroll@example.com")
        // 20 messages, M0 to M19.
        val texts = List(20) { "M$it" }.onEach { store(INBOX.flag or RECEIVED.flag, "GRP_USR", """{"msgText":"$it"}""") }
        openConversation()
        AppHost.await { items().isNotEmpty() }
        val selected = text(items()[0], R.id.messageTextview)
        items()[0].findViewById<View>(R.id.cardView).performClick()
        AppHost.idle()
        // Ten upward scrolls of 300 px each let the selected row's view be recycled for another
        // message.
        repeat(10) { view<RecyclerView>(R.id.gridConversation).scrollBy(0, -300); AppHost.idle() }
        view<BottomAppBar>(R.id.bottomAppBar).menu.performIdentifierAction(R.id.action_delete, 0)
        AppHost.idle()
        // Safe calls, because no dialog may appear once the selection has ended.
        ShadowAlertDialog.getLatestAlertDialog()?.getButton(BUTTON_POSITIVE)?.performClick()
        AppHost.idle()
        // Matching the quoted text keeps "M1" from matching "M10", since "M10" appears in content
        // as "\"M10\"". Every unselected message must still be stored.
        assertEquals(texts - selected, (texts - selected).filter { t -> rows().any { "\"$t\"" in it.messageContent } })
    }

    @Test
    fun workerSendsTheOutboxBeforeItEndsAndEachSendReadsTheTreeOnce() {
        start("work@example.com")
        store(OUTBOX.flag or OUTGOING.flag, "USR_GRP", """{"msgText":"Hi"}""")
        // Built through WorkerParameters' single constructor; the argument count and order must
        // match it, or newInstance throws.
        val params = WorkerParameters::class.java.constructors.single().newInstance(UUID.randomUUID(), Data.EMPTY,
            emptyList<String>(), WorkerParameters.RuntimeExtras(), 0, 0, null, null, null, null, null) as WorkerParameters
        var result: ListenableWorker.Result? = null
        // doWork runs on a separate thread, and join waits for its result.
        thread { result = MessagingWorker(activity, params).doWork() }.join()
        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(OUTBOX.flag or SENT.flag, rows().single().status)
        AppHost.idle()
        // A later write under the same group node reaches any value listener still attached there.
        ref("/notifications/$uid/$gid/later").setValue(mapOf("message" to "x"))
        AppHost.idle()
        // Exactly one "Value is" log means the send read the tree once and the later write
        // produced no further read.
        assertEquals(1, ShadowLog.getLogsForTag("BDMessage").count { it.msg.startsWith("Value is") })
    }
}
