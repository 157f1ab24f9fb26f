/*
 * Checks the first screen after a launcher start: the toolbar exists and the drawer menu holds
 * exactly these five items in this order. The month label must show the current month and year in
 * the default locale, and the month grid's adapter must hold 42 items.
 */
package com.selreno.bigday

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startShowsToolbarDrawerAndMonth() {
        AppHost.installProviders()
        val activity = AppHost.launch().get()
        assertNotNull(activity.findViewById<Toolbar>(R.id.toolbar))
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        // The whole list is compared, so adding, removing or reordering a drawer item fails the
        // test.
        assertEquals(listOf(R.id.nav_calendar, R.id.nav_messages, R.id.nav_bookmarks, R.id.nav_account, R.id.nav_settings),
            (0 until menu.size()).map { menu.getItem(it).itemId })
        assertEquals(SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Date()),
            activity.findViewById<TextView>(R.id.monthText).text.toString())
        assertEquals(42, activity.findViewById<RecyclerView>(R.id.monthGrid).adapter!!.itemCount)
    }
}
