/*
 * Drives the calendar screen under Robolectric with calendar permissions granted, seeding events
 * either as calendar-provider rows or through DataRepository.save, then clicking through the month
 * grid and the picked day's list. Expected values are computed with java.util.Calendar in the
 * default zone by at and gridStart, so they follow whatever zone a test sets, and restoreZone puts
 * the original zone back after every test. start must run first, because every view helper reads
 * the lateinit activity a. showsMonth is the sync point after each month change.
 */
package com.selreno.bigday.calendar

import android.Manifest
import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.selreno.bigday.AppHost
import com.selreno.bigday.MainActivity
import com.selreno.bigday.R
import com.selreno.bigday.data.DataRepository
import com.selreno.bigday.data.Date
import com.selreno.bigday.db.Event
import com.selreno.bigday.service.BDEvent
import com.selreno.bigday.ui.HeaderData
import com.selreno.bigday.ui.ItemDataAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CalendarTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private lateinit var a: MainActivity
    /**
     * Captured when the instance is built, before any test body runs, so the Tokyo switch in
     * monthQueryCoversTheWholeFirstAndLastGridDays can be undone.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /**
     * Permissions are granted before launch, so the activity already holds them when it starts.
     */
    private fun start() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        AppHost.installProviders()
        a = AppHost.launch().get()
    }

    /** The 1st of this month moved by [offset] months, at [day] [hour]:[minute]. */
    private fun at(offset: Int, day: Int = 1, hour: Int = 12, minute: Int = 0): Calendar = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, offset)
        set(Calendar.DAY_OF_MONTH, day); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    /** The grid's first day: the Sunday on or before the 1st of the month [offset] months away. */
    private fun gridStart(offset: Int, hour: Int = 12, minute: Int = 0) =
        at(offset, 1, hour, minute).apply { add(Calendar.DATE, 1 - get(Calendar.DAY_OF_WEEK)) }

    /**
     * SimpleDateFormat takes the default zone at creation, so the text matches the zone the
     * Calendar values were built in.
     */
    private fun Calendar.text(pattern: String) = SimpleDateFormat(pattern, Locale.getDefault()).format(time)

    /**
     * Start and end get the same string, which makes a zero-length local event at that minute;
     * runBlocking finishes the save before the test continues.
     */
    private fun saveEvent(title: String, start: Calendar) = runBlocking {
        DataRepository.instance.save(app, Event(title = title, dtStart = start.text("yyyy-MM-dd HH:mm"), dtEnd = start.text("yyyy-MM-dd HH:mm")))
    }

    /**
     * Positions without a bound view holder are dropped, so a cell that is not laid out shortens
     * the list and breaks comparisons against 42-element lists.
     */
    private fun cells() = a.findViewById<RecyclerView>(R.id.monthGrid).let { grid ->
        (0 until grid.adapter!!.itemCount).mapNotNull { grid.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both map to false.
     */
    private fun visible(id: Int) = cells().map { it.findViewById<View>(id).visibility == View.VISIBLE }

    /**
     * Headers yield their text; any other item is cast to Event, so a non-Event row would throw
     * here.
     */
    private fun rows() = (a.findViewById<RecyclerView>(R.id.dayGrid).adapter as ItemDataAdapter).currentList
        .map { (it as? HeaderData)?.header ?: (it.data as Event).title }

    /** Waits for the month [offset] months away: title, 42 days from gridStart, other months' days disabled. */
    private fun showsMonth(offset: Int) {
        // Example: if the 1st falls on a Wednesday (DAY_OF_WEEK 4), gridStart moves back 1 - 4 =
        // -3 days, so the first three pairs are the previous month's last days with false.
        val day = gridStart(offset)
        // Only the month is compared, not the year, which is enough because 42 consecutive days
        // cannot reach the same month a year away.
        val expected = List(42) { (day.get(Calendar.DAY_OF_MONTH).toString() to (day.get(Calendar.MONTH) == at(offset).get(Calendar.MONTH))).also { day.add(Calendar.DATE, 1) } }
        AppHost.await {
            a.findViewById<TextView>(R.id.monthText).text == at(offset).text("MMMM yyyy") &&
                cells().map { it.findViewById<TextView>(R.id.dayItemTextView).let { t -> t.text.toString() to t.isEnabled } } == expected
        }
    }

    private fun click(id: Int) = a.findViewById<View>(id).performClick()

    /** The event editor's arguments, once it is the current destination. */
    private fun editorArgs(): android.os.Bundle {
        // Idling first lets the click's navigation finish before the destination is read.
        AppHost.idle()
        val nav = a.findNavController(R.id.nav_host_fragment_content_main)
        assertEquals(R.id.nav_event_container, nav.currentDestination!!.id)
        return nav.currentBackStackEntry!!.arguments!!
    }

    @Test
    fun browseMonthsPickADayAndOpenItsEvents() {
        start()
        val email = "calendar-user@example.com"
        // The account name must match the email passed to signIn below; parseId takes the new row
        // id from the returned URI.
        val calendarId = ContentUris.parseId(app.contentResolver.insert(Calendars.CONTENT_URI,
            ContentValues().apply { put(Calendars.ACCOUNT_NAME, email); put(Calendars.CALENDAR_DISPLAY_NAME, "Work") })!!)
        val dentist = ContentUris.parseId(app.contentResolver.insert(Events.CONTENT_URI, ContentValues().apply {
            // The event is given the default zone's id so that its DTSTART and DTEND millis agree
            // with the at(...) values used in the assertions.
            put(Events.CALENDAR_ID, calendarId); put(Events.TITLE, "Dentist"); put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(Events.DTSTART, at(1, 15, 10).timeInMillis); put(Events.DTEND, at(1, 15, 11).timeInMillis)
        })!!)
        // A local event two hours before Dentist on the same day; the expected list puts Breakfast
        // first.
        saveEvent("Breakfast", at(1, 15, 8))
        AppHost.signIn(a, "Cal", email)
        // Waits for the provider calendar to reach calendarMap, so month queries include its
        // events.
        AppHost.await { a.viewModel.calendarMap.value?.containsKey(calendarId) == true }

        // Route: this month, next (+1), back twice (-1), the Today action (0), then next again to
        // the month that holds the events.
        showsMonth(0)
        click(R.id.nextButton); showsMonth(1)
        click(R.id.prevButton); click(R.id.prevButton); showsMonth(-1)
        a.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_today, 0); showsMonth(0)
        click(R.id.nextButton); showsMonth(1)

        // The 1st sits at index DAY_OF_WEEK - 1 (Sunday = 0), and the 15th is 14 cells later; e.g.
        // a 1st on Tuesday (3) gives index 2, so the 15th is at 16.
        val day15 = 14 + at(1).get(Calendar.DAY_OF_WEEK) - 1
        // The 16th has no events, so its list holds only the empty-day header.
        cells()[day15 + 1].performClick()
        AppHost.await { rows() == listOf("No events on " + at(1, 16).text("dd MMM yyyy")) }
        cells()[day15].performClick()
        AppHost.await { rows() == listOf(at(1, 15).text("dd MMM yyyy") + " events", "Breakfast", "Dentist") }
        // Only the picked cell shows the selection mark, and only the 15th, the sole day with
        // events, shows the line marker.
        assertEquals(List(42) { it == day15 }, visible(R.id.selectImage))
        assertEquals(List(42) { it == day15 }, visible(R.id.lineView))
        // The ad request fails under Robolectric, and the test expects CalendarFragment to log
        // that failure.
        assertTrue(ShadowLog.getLogsForTag("CalendarFragment").any { it.msg.startsWith("AdLoader error: (3)") })

        val grids = listOf(R.id.monthGrid, R.id.dayGrid).map { a.findViewById<RecyclerView>(it) }
        // Position 2 is Dentist: the header is at 0 and Breakfast at 1.
        grids[1].findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val args = editorArgs()
        // Both grids have lost their adapters once the editor is shown.
        assertEquals(listOf(null, null), grids.map { it.adapter })
        assertEquals(dentist, args.getLong("event_id"))
        assertEquals(calendarId, args.getLong("calendar_id"))
        // Only the date part is checked; the rest of the string is left unchecked.
        assertTrue(args.getString("selected_date")!!.startsWith(at(1, 15).text("yyyy-MM-dd ")))
    }

    @Test
    fun monthQueryCoversTheWholeFirstAndLastGridDays() {
        // east of UTC, where a day window moved by the zone offset misses the early hours
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        start()
        val email = "early-user@example.com"
        val calendarId = ContentUris.parseId(app.contentResolver.insert(Calendars.CONTENT_URI,
            ContentValues().apply { put(Calendars.ACCOUNT_NAME, email); put(Calendars.CALENDAR_DISPLAY_NAME, "Work") })!!)
        app.contentResolver.insert(Events.CONTENT_URI, ContentValues().apply {
            put(Events.CALENDAR_ID, calendarId); put(Events.TITLE, "Early call"); put(Events.EVENT_TIMEZONE, "Asia/Tokyo")
            // In Tokyo (UTC+9), 01:00 on the first grid day is 16:00 UTC on the day before, which
            // is outside that UTC day.
            put(Events.DTSTART, gridStart(1, 1, 0).timeInMillis); put(Events.DTEND, gridStart(1, 1, 30).timeInMillis)
        })
        AppHost.signIn(a, "Cal", email)
        AppHost.await { a.viewModel.calendarMap.value?.containsKey(calendarId) == true }
        // The 42nd cell is 41 days after gridStart; 23:50 puts the event near the end of that day.
        val last = gridStart(1, 23, 50).apply { add(Calendar.DATE, 41) }
        saveEvent("Early", gridStart(1, 0, 30))
        saveEvent("Late", last)
        click(R.id.nextButton); showsMonth(1)
        // Line markers appear only on the first and last cells, the two days that hold events.
        AppHost.await { visible(R.id.lineView) == List(42) { it == 0 || it == 41 } }
        cells()[0].performClick()
        AppHost.await { rows() == listOf(gridStart(1).text("dd MMM yyyy") + " events", "Early", "Early call") }
        cells()[41].performClick()
        AppHost.await { rows() == listOf(last.text("dd MMM yyyy") + " events", "Late") }
        // The query for the first grid day returns only the provider event; the local Early event
        // is not among its results.
        assertEquals(listOf("Early call"), BDEvent.query(app, Date(gridStart(1).timeInMillis)).map { it.title })
    }

    @Test
    fun selectedDateArgumentOpensItsMonthAndTheAddButtonUsesIt() {
        start()
        saveEvent("Meeting", at(2, 10, 9))
        // selectedDate uses the yyyy/MM/dd form.
        a.findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.nav_calendar, bundleOf("selectedDate" to at(2, 10).text("yyyy/MM/dd")))
        showsMonth(2)
        AppHost.await { rows() == listOf(at(2, 10).text("dd MMM yyyy") + " events", "Meeting") }
        // The 10th is 9 cells after the 1st, whose index is DAY_OF_WEEK - 1.
        assertEquals(List(42) { it == 9 + at(2).get(Calendar.DAY_OF_WEEK) - 1 }, visible(R.id.selectImage))

        // Depth-first search for the first FloatingActionButton under v; null if there is none.
        fun fab(v: View): View? = v as? FloatingActionButton ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { fab(it) }
        fab(a.findViewById<View>(R.id.monthGrid).rootView)!!.performClick()
        val args = editorArgs()
        // A new event is opened with event_id 0.
        assertEquals(0L, args.getLong("event_id"))
        assertTrue(args.getString("selected_date")!!.startsWith(at(2, 10).text("yyyy-MM-dd ")))
    }
}
