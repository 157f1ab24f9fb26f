/*
 * Tests the bookmark pages nested in the main navigation: the search tab's web view and its
 * JavaScript bridge, the bookmark list built from bridge calls, swipe removal, and web view error
 * handling. tab() walks down two nav hosts, the main one and the bookmarks one inside its
 * destination, to reach the fragment the bottom navigation selected. Bridge methods are called
 * directly on the object registered under the name Android. Their effects are read back from
 * snackbars, started intents, the list's view types and nav destinations.
 */
package com.selreno.bigday.bookmarks

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.selreno.bigday.AppHost
import com.selreno.bigday.MainActivity
import com.selreno.bigday.R
import com.selreno.bigday.ui.search.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BookmarksTest {
    private lateinit var activity: MainActivity
    private val nav: NavController get() = activity.findNavController(R.id.nav_host_fragment_content_main)

    /**
     * Selecting a bottom item changes the inner nav host's destination. The outer destination must
     * be the bookmarks page for the inner nav host to exist.
     */
    private fun tab(id: Int): Fragment {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        AppHost.idle()
        val main = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        val inner = main.childFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .findFragmentById(R.id.nav_host_bookmarks_fragment_container) as NavHostFragment
        return inner.childFragmentManager.primaryNavigationFragment!!
    }

    private fun start() {
        AppHost.installProviders()
        activity = AppHost.launch().get()
        nav.navigate(R.id.nav_bookmarks)
        AppHost.idle()
    }

    /**
     * The object the search fragment registered on its web view under the name Android; the cast
     * fails if it is another type.
     */
    private fun bridge(search: View) =
        shadowOf(search.findViewById<WebView>(R.id.searchWebView)).getJavascriptInterface("Android") as SearchFragment.WebAppInterface

    /**
     * Text of the snackbar being shown, or null when there is none.
     */
    private fun snack() = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Switching to the list tab builds a new view, so callers fetch the grid again after any tab
     * change instead of keeping the old one.
     */
    private fun rows(): RecyclerView {
        val grid = tab(R.id.nav_bookmark_list).requireView().findViewById<RecyclerView>(R.id.grid)
        AppHost.idle()
        return grid
    }

    /**
     * The title is the first child of the row's first child, so the bookmark row layout must keep
     * that nesting.
     */
    private fun title(row: View) = ((row as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).let { (it as TextView).text.toString() }

    /**
     * The layout ids serve as view types, one per adapter position.
     */
    private fun types(grid: RecyclerView) = (0 until grid.adapter!!.itemCount).map { grid.adapter!!.getItemViewType(it) }

    @Test
    fun bridgeBookmarkIsListedOpenedAndSwipedAway() {
        start()
        AppHost.signIn(activity, "Ann", "ann9@example.com")
        // Writes the group document that the group bookmark below refers to.
        FirebaseFirestore.getInstance().collection("groups").document("g9").set(mapOf("name" to "Choir"))
        val first = rows()
        // Before any bookmark, the list holds only the info row.
        assertEquals(listOf(R.layout.view_info), types(first))

        val search = tab(R.id.nav_search).requireView()
        // Leaving the list tab detaches its adapter.
        assertNull(first.adapter)
        val web = shadowOf(search.findViewById<WebView>(R.id.searchWebView))
        assertEquals("https://bigday.example/m/contacts/search", web.lastLoadedUrl)
        search.findViewById<SearchView>(R.id.searchView).setQuery("Ann Lee", true)
        AppHost.idle()
        // A submitted query is appended as q, URL-encoded, with the space as %20.
        assertEquals("https://bigday.example/m/contacts/search?q=Ann%20Lee", web.lastLoadedUrl)

        val bridge = bridge(search)
        // The four-argument form bookmarks a group. The two-argument form takes JSON for the
        // event's key and its fields, and the second event has no title, so its row shows an empty
        // title.
        bridge.bookmark("g9", "GROUP", "Choir", "Tuesdays")
        AppHost.await { snack() == "Bookmarked" }
        bridge.bookmark("{\"groupid\":\"g9\",\"eventid\":\"e9\"}", "{\"title\":\"Fair\",\"desc\":\"Hall\"}")
        bridge.bookmark("{\"groupid\":\"g9\",\"eventid\":\"e8\"}", "{\"desc\":\"Park\"}")
        var grid = rows()
        AppHost.await { grid.adapter!!.itemCount == 5 }
        // Rows are grouped under headers: Groups with one bookmark, then Published Events with
        // two.
        assertEquals(listOf(R.layout.view_header, R.layout.view_item_bookmark, R.layout.view_header, R.layout.view_item_bookmark,
            R.layout.view_item_bookmark), types(grid))
        val shown = (0 until 5).map { grid.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals("Groups", (shown[0] as TextView).text.toString())
        assertEquals("Published Events", (shown[2] as TextView).text.toString())
        assertEquals("Choir", title(shown[1]))
        assertEquals("", title(shown[4]))

        val opened = mutableListOf<Pair<Int, Bundle?>>()
        // Records each destination and its arguments, to check where a bookmark opens.
        nav.addOnDestinationChangedListener { _, d, args -> opened.add(d.id to args) }
        shown[1].findViewById<View>(R.id.control).performClick()
        AppHost.idle()
        assertEquals(R.id.nav_appointment, nav.currentDestination!!.id)
        // The group bookmark opens the appointment destination with the group's id as group_id.
        assertEquals("g9", opened.last().second!!.getString("group_id"))
        nav.popBackStack(R.id.nav_bookmarks, false)
        AppHost.idle()

        grid = rows()
        AppHost.await { grid.adapter!!.itemCount == 5 }
        // Reads the ItemTouchHelper's private mCallback by reflection so its swipe hooks can be
        // called directly. Exactly one helper must be among the decorations.
        val swipe = (0 until grid.itemDecorationCount).map { grid.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
            .let { h -> ItemTouchHelper::class.java.getDeclaredField("mCallback").also { it.isAccessible = true }.get(h) as ItemTouchHelper.Callback }
        // A header reports no movement flags, so it cannot be swiped.
        assertEquals(0, swipe.getMovementFlags(grid, grid.findViewHolderForAdapterPosition(0)!!))
        // Swiping the group bookmark left removes it along with its now-empty Groups header.
        swipe.onSwiped(grid.findViewHolderForAdapterPosition(1)!!, ItemTouchHelper.LEFT)
        AppHost.await { types(grid) == listOf(R.layout.view_header, R.layout.view_item_bookmark, R.layout.view_item_bookmark) }

        val event = grid.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Fair", title(event))
        event.findViewById<View>(R.id.control).performClick()
        AppHost.idle()
        assertEquals(R.id.nav_event_container, opened.last().first)
        // The event row opens the event container with bookmark_id 2; its event was the second
        // bookmark made in this test.
        assertEquals(2L, opened.last().second!!.getLong("bookmark_id"))
    }

    @Test
    fun bridgeMessageWhenSignedOutAsksToSignInEmailWritesMailAndLocationSearchesMap() {
        // Signing out before start means the bridge sees no user.
        FirebaseAuth.getInstance().currentUser = null
        start()
        val bridge = bridge(tab(R.id.nav_search).requireView())
        // Drops intents started so far, so the next check sees only what message() starts.
        shadowOf(activity.application).clearNextStartedActivities()
        bridge.message("g1")
        AppHost.await { snack() == "Please sign in." }
        // Signed out, message shows a sign-in snackbar and starts nothing.
        assertNull(shadowOf(activity.application).nextStartedActivity)

        // email starts a SENDTO intent whose mailto URI carries the address as its scheme-specific
        // part.
        bridge.email("ann@example.com")
        val mail = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("ann@example.com", mail.data!!.schemeSpecificPart)

        bridge.location("Town hall, room 4")
        // location starts a geo intent at 0,0 with the text URL-encoded as the query (comma as
        // %2C, spaces as %20).
        assertEquals("geo:0,0?q=Town%20hall%2C%20room%204", shadowOf(activity.application).nextStartedActivity.dataString)
    }

    @Test
    fun aFailedPageShowsTheErrorPageAndAFailedImageLeavesThePage() {
        start()
        val web = tab(R.id.nav_search).requireView().findViewById<WebView>(R.id.searchWebView)
        // Calls the web view client's error hook with a hand-built request and error; page sets
        // whether the failed request counts as the main frame.
        fun fail(page: Boolean) = shadowOf(web).webViewClient.onReceivedError(web, object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse("https://bigday.example/m/a.png")
            override fun isForMainFrame() = page
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_CONNECT
            override fun getDescription() = "refused"
        })
        fail(page = false)
        // A failed subresource loads nothing in place of the page.
        assertNull(shadowOf(web).lastLoadData)
        fail(page = true)
        // A failed main frame loads an error page whose data contains the connect-failure text.
        assertTrue("Can't connect" in shadowOf(web).lastLoadData.data)
    }
}
