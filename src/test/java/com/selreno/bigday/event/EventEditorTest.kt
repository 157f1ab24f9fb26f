/*
 * Drives the event editor through the UI. newEvent picks the 15th in the month grid and opens the
 * editor with the add button; typed fields and toolbar actions then save, edit or delete. Results
 * are read from Room (roomRows) or from the calendar provider (providerRows). With an email, start
 * also grants calendar permission, adds a device calendar and signs in, so the editor can target
 * that calendar. menu waits for a condition after each action, so later checks see the refreshed
 * day list.
 */
package com.selreno.bigday.event

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.selreno.bigday.AppHost
import com.selreno.bigday.MainActivity
import com.selreno.bigday.R
import com.selreno.bigday.data.DataRepository
import com.selreno.bigday.db.Event
import com.selreno.bigday.ui.event.EventContainerFragment
import com.selreno.bigday.ui.event.EventFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp") // a phone-sized screen, so the calendar's event list has room below the month grid
class EventEditorTest {
    private lateinit var activity: MainActivity

    /** Starts the app; with [email], calendar permission, a device calendar of that account and the user signed in. */
    private fun start(email: String? = null) {
        // Permission and the provider calendar are set up before launch; sign-in needs the
        // launched activity and comes after.
        AppHost.installProviders()
        if (email != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
            RuntimeEnvironment.getApplication().contentResolver.insert(Calendars.CONTENT_URI, ContentValues().apply {
                put(Calendars.ACCOUNT_NAME, email); put(Calendars.CALENDAR_DISPLAY_NAME, "Work")
            })
        }
        activity = AppHost.launch().get()
        if (email != null) {
            AppHost.signIn(activity, "Cal", email)
            // Waits until at least one calendar is in calendarMap before any editor use.
            AppHost.await { activity.viewModel.calendarMap.value?.isNotEmpty() == true }
        }
    }

    private fun current() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    /**
     * Depth-first; with text given, the match casts to TextView, so text should only be passed for
     * TextView types.
     */
    private fun <T : View> find(root: View, type: Class<T>, text: String? = null): T? {
        if (type.isInstance(root) && (text == null || (root as TextView).text.toString() == text)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type, text)?.let { return it }
        return null
    }

    /** Picks the 15th in the month grid and taps the add button. */
    private fun newEvent() {
        // "15" appears once among the 42 cells: leading days come from the end of the previous
        // month, and trailing days reach at most 14 (a 28-day month starting on Sunday). The click
        // goes to the text's parent, the cell.
        find(activity.findViewById(R.id.monthGrid), TextView::class.java, "15")!!.let { (it.parent as View).performClick() }
        find(activity.window.decorView, FloatingActionButton::class.java)!!.performClick()
        AppHost.idle()
    }

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /**
     * done defaults to true for actions that change nothing, such as a refused save.
     */
    private fun menu(id: Int, done: () -> Boolean = { true }) {
        shadowOf(activity).clickMenuItem(id)
        AppHost.await(done)
    }

    /** The calendar's header or row (of the picked day's list) whose first text starts with [text]. */
    private fun row(text: String): View? = activity.findViewById<ViewGroup>(R.id.dayGrid)?.let { grid ->
        (0 until grid.childCount).map { grid.getChildAt(it) }.firstOrNull { find(it, TextView::class.java)!!.text.startsWith(text) }
    }

    private fun open(title: String) {
        row(title)!!.performClick()
        // The editor counts as open once its title field shows the event's title.
        AppHost.await { activity.findViewById<EditText>(R.id.titleEditText)?.text.toString() == title }
    }

    /**
     * The bounds sort before and after any "yyyy-MM-dd HH:mm" string.
     */
    private fun roomRows() = runBlocking { DataRepository.getInstance().database.eventDao().getByDate("0000", "9999") }

    private fun providerRows(): List<Pair<Long, String>> =
        activity.contentResolver.query(Events.CONTENT_URI, arrayOf(Events._ID, Events.TITLE), null, null, null)!!.use {
            // The sequence ends at the first null, once the cursor is past its last row; use
            // closes the cursor.
            generateSequence { if (it.moveToNext()) it.getLong(0) to it.getString(1) else null }.toList()
        }

    @Test
    fun localEventIsSavedEditedAndDeleted() {
        start()
        newEvent()
        type(R.id.titleEditText, "Lunch")
        type(R.id.locationEditText, "Cafe")
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        AppHost.idle()
        activity.findViewById<View>(R.id.greenButton).performClick()
        activity.findViewById<View>(R.id.applyButton).performClick()
        menu(R.id.action_save) { row("Lunch") != null }
        val saved = roomRows().single()
        // substring(8, 10) is the day in "yyyy-MM-dd HH:mm"; e.g. "2030-05-15 12:00" gives "15".
        assertEquals(listOf("Lunch", "Cafe", "15", 0xFF4CAF50.toInt()),
            listOf(saved.title, saved.eventLocation, saved.dtStart!!.substring(8, 10), saved.eventColor))

        open("Lunch")
        type(R.id.titleEditText, "Dinner")
        menu(R.id.action_save) { row("Dinner") != null }
        // The edit keeps the same id, so the row is updated in place rather than added.
        assertEquals(listOf(saved.id to "Dinner"), roomRows().map { it.id to it.title })

        open("Dinner")
        menu(R.id.action_delete) { row("No events on 15") != null }
        assertEquals(emptyList<Any>(), roomRows())
    }

    @Test
    fun deviceCalendarEventIsSavedEditedAndDeleted() {
        start("cal6@example.com")
        newEvent()
        // Position 2 is expected to be the Work calendar, as the selectedItem check after
        // reopening confirms.
        activity.findViewById<Spinner>(R.id.providerSpinner).setSelection(2)
        type(R.id.titleEditText, "Review")
        menu(R.id.action_save) { row("Review") != null }
        val (id, title) = providerRows().single()
        assertEquals("Review", title)
        // A provider event leaves Room empty.
        assertTrue(roomRows().isEmpty())

        open("Review")
        assertEquals("Work", activity.findViewById<Spinner>(R.id.providerSpinner).selectedItem)
        type(R.id.titleEditText, "Review 2")
        menu(R.id.action_save) { row("Review 2") != null }
        assertEquals(listOf(id to "Review 2"), providerRows())

        open("Review 2")
        menu(R.id.action_delete) { row("No events on 15") != null }
        assertEquals(emptyList<Any>(), providerRows())

        // a recurring event keeps its rule, duration and date lists through save and open
        val cal = activity.viewModel.calendarMap.value!!.keys.single()
        // Saved through the repository with calendarId set; the returned value is used below as
        // the provider row id.
        val weekly = runBlocking { DataRepository.getInstance().save(activity, Event(calendarId = cal.toInt(), title = "Standup",
            dtStart = "2030-01-07 09:00", eventTimezone = "UTC", duration = "PT1H", rRule = "FREQ=WEEKLY")) }
        activity.contentResolver.update(Events.CONTENT_URI, ContentValues().apply {
            // RDATE and EXDATE are written straight to the provider, so the read below must load
            // them from there.
            put(Events.RDATE, "20300110T090000Z"); put(Events.EXDATE, "20300114T090000Z") }, "${Events._ID} = ?", arrayOf("$weekly"))
        val read = runBlocking { DataRepository.getInstance().getEventById(activity, weekly, cal) }!!
        assertEquals(listOf("PT1H", "FREQ=WEEKLY", "20300110T090000Z", "20300114T090000Z"), listOf(read.duration, read.rRule, read.rDate, read.exDate))
    }

    @Test
    fun emptyTitleAndPublishedWithoutDescriptionAreRefused() {
        start()
        newEvent()
        // An empty title is refused, so nothing changes and no done condition is passed.
        menu(R.id.action_save)
        assertEquals("Title is required", activity.findViewById<TextInputLayout>(R.id.titleText).error)

        activity.findViewById<Spinner>(R.id.providerSpinner).setSelection(1)
        type(R.id.titleEditText, "Fair")
        type(R.id.locationEditText, "Hall")
        menu(R.id.action_save)
        // The title error is cleared once a title is typed; the missing description is now the
        // refusal.
        assertNull(activity.findViewById<TextInputLayout>(R.id.titleText).error)
        assertEquals("Description is required", activity.findViewById<TextInputLayout>(R.id.descriptionText).error)
        assertTrue(roomRows().isEmpty() && providerRows().isEmpty())
    }

    @Test
    fun dateAndTimeDialogsKeepTheHourOfDay() {
        start()
        newEvent()
        // The editor page sits inside the container's child manager, and its dialogs are looked up
        // in the page's own child manager.
        val page = (current() as EventContainerFragment).childFragmentManager.fragments.first { it is EventFragment }
        fun <T> dialog(button: Int, tag: String): T {
            activity.findViewById<View>(button).performClick()
            AppHost.idle()
            @Suppress("UNCHECKED_CAST")
            return (page.childFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as T
        }
        val time = activity.findViewById<TextView>(R.id.startTimeButton)
        dialog<TimePickerDialog>(R.id.startTimeButton, "TimePicker").run {
            updateTime(14, 30)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        AppHost.idle()
        // 14:30 is shown in 12-hour form.
        assertEquals("02:30 PM", time.text.toString())

        // Confirming without changes keeps 02:30 PM, so reopening does not reset the time.
        dialog<TimePickerDialog>(R.id.startTimeButton, "TimePicker").run {
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        AppHost.idle()
        assertEquals("02:30 PM", time.text.toString())

        val nextYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1
        dialog<DatePickerDialog>(R.id.startDateButton, "DatePicker").run {
            // Month index 5 is June, shown below as "Jun".
            updateDate(nextYear, 5, 3)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        AppHost.idle()
        assertEquals("Jun 03, $nextYear", activity.findViewById<TextView>(R.id.startDateButton).text.toString())
        // Changing the date keeps the chosen time, and the end date follows the start date.
        assertEquals("02:30 PM", time.text.toString())
        assertEquals("Jun 03, $nextYear", activity.findViewById<TextView>(R.id.endDateButton).text.toString())
    }
}
