/*
 * Drives the account page's group flows and event publishing through a launched MainActivity's UI,
 * then checks the results in Firestore and on screen. The helpers share the lateinit activity that
 * start sets, so start must run first in each test. nav and current are re-read on every use, so
 * they always reflect the latest destination. Firestore reads go through done, which polls until
 * the task completes. Most UI checks go through AppHost.await, because writes and list updates
 * arrive asynchronously.
 */
package com.selreno.bigday.account

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.selreno.bigday.AppHost
import com.selreno.bigday.MainActivity
import com.selreno.bigday.R
import com.selreno.bigday.ui.account.AccountFragment
import com.selreno.bigday.ui.event.EventContainerFragment
import com.selreno.bigday.ui.event.PublishDialog
import com.selreno.bigday.ui.group.GroupFragment
import com.selreno.bigday.ui.group.GroupViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GroupsTest {
    private lateinit var activity: MainActivity
    private val nav get() = activity.findNavController(R.id.nav_host_fragment_content_main)
    /**
     * The fragment shown in the main nav host. The !! throws if no destination fragment is
     * primary.
     */
    private val current: Fragment get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
            as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
    /**
     * Valid only while signed in; it throws when there is no current user.
     */
    private val uid get() = FirebaseAuth.getInstance().currentUser!!.uid

    /**
     * Always ends on the account destination; a null email leaves the app signed out.
     */
    private fun start(email: String?) {
        AppHost.installProviders()
        activity = AppHost.launch().get()
        go(R.id.nav_account)
        if (email != null) signIn("Ann", email)
    }

    private fun go(id: Int) = nav.navigate(id).also { AppHost.idle() }

    private fun signIn(name: String, email: String) {
        AppHost.signIn(activity, name, email)
        // Sign-in counts as done when the account page's name label shows the new name.
        AppHost.await { v<TextView>(R.id.authNameTextView).text.toString() == name }
    }

    /**
     * Polls with await, which idles the main looper, until the task completes, then returns its
     * result. A failed task throws when result is read.
     */
    private fun <T> done(task: Task<T>): T = task.also { t -> AppHost.await { t.isComplete } }.result

    /**
     * Builds a reference from alternating collection and document segments. For example,
     * "groups/g/pubEvents" splits into [groups, g, pubEvents], and the loop at i = 1 adds document
     * g and then collection pubEvents. The path needs an odd number of segments; with an even
     * count, p[i + 1] is out of range.
     */
    private fun coll(path: String): CollectionReference {
        val p = path.split('/')
        var c = FirebaseFirestore.getInstance().collection(p[0])
        for (i in 1 until p.size step 2) c = c.document(p[i]).collection(p[i + 1])
        return c
    }

    /**
     * The last segment is the document id and the rest is the collection path. data is null when
     * the document does not exist.
     */
    private fun read(path: String) = done(coll(path.substringBeforeLast('/')).document(path.substringAfterLast('/')).get()).data

    /**
     * Each document's fields, plus its id under the key "id"; the id replaces any stored field
     * named id.
     */
    private fun list(path: String) = done(coll(path).get()).map { it.data!! + ("id" to it.id) }

    /**
     * Collects the text of every TextView in the tree, depth first; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first child whose subtree shows the text, or throws NoSuchElementException. A
     * RecyclerView only has its attached rows as children.
     */
    private fun row(list: ViewGroup, text: String): View = (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }

    /**
     * Looks ids up in the current destination's view, so callers first wait until the expected
     * fragment is shown.
     */
    private fun <T : View> v(id: Int): T = current.requireView().findViewById(id)
    private val accountRows get() = v<RecyclerView>(R.id.grid_groups)

    private fun fill(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> v<EditText>(id).setText(text) }

    private fun menu(id: Int) = shadowOf(activity).clickMenuItem(id).also { AppHost.idle() }

    /**
     * Creates a group through the form and returns its Firestore id. It waits for the group
     * document, then for the OWNER entry under the user, then for the account page to list both
     * the Groups header and the new name. The lookup by name assumes names are unique within a
     * test.
     */
    private fun newGroup(name: String): String {
        v<View>(R.id.new_group_button).performClick()
        AppHost.idle()
        fill(R.id.nameEditText to name, R.id.descEditText to "Sings", R.id.locationEditText to "Hall", R.id.emailEditText to "e",
            R.id.uriEditText to "u", R.id.mobileEditText to "m", R.id.phoneEditText to "p")
        menu(R.id.action_send)
        AppHost.await { list("groups").any { it["name"] == name } }
        val id = list("groups").first { it["name"] == name }["id"] as String
        AppHost.await { read("users/$uid/groups/$id")?.get("role") == "OWNER" }
        nav.navigateUp()
        AppHost.await { current is AccountFragment && "Groups" in texts(accountRows) && name in texts(accountRows) }
        return id
    }

    @Test
    fun createEditAndDeleteGroup() {
        start("grace@example.com")
        // A new user has no groups, so the list shows the empty placeholder.
        AppHost.await { "No assets available" in texts(accountRows) }
        assertEquals("grace@example.com", v<TextView>(R.id.authEmailTextView).text.toString())
        val id = newGroup("Choir")
        assertEquals(listOf("Choir", "Sings", "Hall", "e", "u", "m", "p", uid),
            read("groups/$id")!!.let { d -> listOf("name", "desc", "location", "email", "uri", "mobile", "phone", "owner").map { d[it] } })

        // Keeps the old list to check that leaving the page detaches its adapter.
        val groups = accountRows
        row(accountRows, "Choir").findViewById<View>(R.id.controlButton).performClick()
        AppHost.await { current is GroupFragment && v<EditText>(R.id.nameEditText).text.toString() == "Choir" }
        assertNull(groups.adapter)
        // The view model outlives a trip to settings. Its name LiveData must have no observers
        // while the page's view is gone.
        val page = ViewModelProvider(current)[GroupViewModel::class.java]
        go(R.id.nav_settings)
        assertFalse(page.name.hasObservers())
        nav.navigateUp()
        AppHost.await { current is GroupFragment && v<EditText>(R.id.nameEditText).text.toString() == "Choir" }
        fill(R.id.descEditText to "Sings loud")
        menu(R.id.action_send)
        AppHost.await { read("groups/$id")!!["desc"] == "Sings loud" }
        // Saving an edit must update the same document, not add a second group with that name.
        assertEquals(1, list("groups").count { it["name"] == "Choir" })

        menu(R.id.action_delete)
        // Confirms the delete. Both the group document and the user's link to it must disappear.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.await { current is AccountFragment && "No assets available" in texts(accountRows) }
        assertEquals(null, read("groups/$id"))
        assertEquals(null, read("users/$uid/groups/$id"))

        val duo = newGroup("Duo")
        row(accountRows, "Duo").findViewById<View>(R.id.controlButton).performClick()
        AppHost.await { current is GroupFragment && v<EditText>(R.id.nameEditText).text.toString() == "Duo" }
        menu(R.id.action_delete)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Navigating up right after confirming must not stop the delete from reaching Firestore.
        nav.navigateUp()
        AppHost.await { read("groups/$duo") == null }
        assertTrue(current is AccountFragment)
    }

    @Test
    fun newGroupNeedsSignInAndRequiredFields() {
        start(null)
        AppHost.await { "No assets available" in texts(accountRows) }
        v<View>(R.id.new_group_button).performClick()
        AppHost.idle()
        // Signed out, the new-group button shows a dialog and stays on the account page.
        assertEquals("Please sign in to create new group.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertTrue(current is AccountFragment)

        signIn("Bob", "bob@example.com")
        v<View>(R.id.new_group_button).performClick()
        AppHost.idle()
        // The group count taken before submitting lets the final check prove that no invalid form
        // was written.
        val groups = list("groups").size
        menu(R.id.action_send)
        // Re-reads the error of each required field's layout on every call; null means no error.
        val errors = { listOf(R.id.nameText, R.id.descText, R.id.locationText).map { v<TextInputLayout>(it).error?.toString() } }
        assertEquals(listOf("Name is required.", "Description is required.", "Location is required."), errors())
        fill(R.id.nameEditText to "Band")
        menu(R.id.action_send)
        // Filling only the name clears only the name's error.
        assertEquals(listOf(null, "Description is required.", "Location is required."), errors())
        assertEquals(groups, list("groups").size)
    }

    @Test
    fun publishMoveAndUnpublishEvent() {
        start("pub@example.com")
        AppHost.await { "No assets available" in texts(accountRows) }
        go(R.id.nav_event_container)
        menu(R.id.action_publish)
        // With no groups to publish to, publish shows an alert with this title.
        AppHost.await { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title.toString() } == "No groups found" }

        go(R.id.nav_account)
        val alpha = newGroup("Alpha")
        val beta = newGroup("Beta")
        go(R.id.nav_event_container)
        fill(R.id.titleEditText to "Concert")
        sendPublish("Alpha", R.id.publicRadioButton)
        // Public mode writes a single event under the chosen group's pubEvents with pubMode
        // PUBLIC.
        AppHost.await { list("groups/$alpha/pubEvents").singleOrNull()?.get("pubMode") == "PUBLIC" }
        assertEquals("Concert", list("groups/$alpha/pubEvents").single()["title"])

        go(R.id.nav_account)
        // Five rows are expected once the event is published. Scrolling to the last row lays out
        // the event rows, so texts() can see them.
        AppHost.await { current is AccountFragment && accountRows.adapter!!.itemCount == 5 }
        accountRows.scrollToPosition(4)
        AppHost.idle()
        assertTrue(texts(accountRows).containsAll(listOf("Published Events", "Concert")))
        row(accountRows, "Concert").findViewById<View>(R.id.controlButton).performClick()
        // Opening the published event loads it into EventContainerFragment's shared view model.
        AppHost.await { current is EventContainerFragment && EventContainerFragment.sharedViewModel.title.value == "Concert" }
        sendPublish("Beta", R.id.membersRadioButton)
        // Republishing to another group in members mode moves the event: the first group's list
        // empties and the second group holds one entry.
        AppHost.await { list("groups/$alpha/pubEvents").isEmpty() && list("groups/$beta/pubEvents").singleOrNull()?.get("pubMode") == "MEMBERS" }

        // Not-publish mode, with no group picked, removes the event from the group that held it.
        sendPublish(null, R.id.notpublishRadioButton)
        AppHost.await { list("groups/$beta/pubEvents").isEmpty() }
    }

    /**
     * Opens the publish dialog and waits for its organizer grid to hold two rows, the two groups
     * the test created. It picks the named group row if one is given, sets the mode, then clicks
     * publish once the button enables.
     */
    private fun sendPublish(group: String?, mode: Int) {
        menu(R.id.action_publish)
        val b = (current.childFragmentManager.findFragmentByTag("PublishDialog") as PublishDialog).binding
        AppHost.await { b.organizerGrid.childCount == 2 }
        if (group != null) row(b.organizerGrid, group).performClick()
        b.radioGroup.check(mode)
        AppHost.await { b.publishButton.isEnabled }
        b.publishButton.performClick()
    }
}
