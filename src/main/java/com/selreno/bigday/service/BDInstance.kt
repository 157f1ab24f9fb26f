/*
 * Reads calendar event instances from the Android CalendarContract Instances table over a time
 * window and turns the matching events into app Event objects. query opens a cursor over the
 * PROJECTION columns, and each row becomes a BDInstance. queryByDate builds a window from local
 * midnight of the start date to 23:59 of the end date. For each instance it looks up the parent
 * event through BDEvent.queryById and keeps only events from calendars that BDCalendar allows
 * whose instance begins inside the window, with duplicates dropped. It returns an empty list when
 * there is no authenticated user.
 */
package com.selreno.bigday.service

import android.content.Context
import android.database.Cursor
import android.provider.CalendarContract
import android.util.Log
import com.selreno.bigday.data.DataRepository
import com.selreno.bigday.data.Date
import com.selreno.bigday.db.Event

private const val TAG = "BDInstance"

/**
 * Holds one row of an Instances cursor; the constructor copies the cursor's current row at once,
 * so the cursor must already be positioned on a row.
 */
class BDInstance(cursor: Cursor) {
    var eventID: Int? = null
    var id: Int? = null
    var begin: String? = null
    var end: String? = null
    var endDay: String? = null
    var endMinute: String? = null
    var startDay: String? = null
    var startMinute: String? = null

    init {
        set(cursor)
    }

    /**
     * Reads columns by position 0 to 7, which matches the order of PROJECTION; reordering one
     * without the other silently swaps fields.
     */
    fun set(cursor: Cursor) {
        eventID = cursor.getInt(0)
        id = cursor.getInt(1)
        begin = cursor.getString(2)
        end = cursor.getString(3)
        endDay = cursor.getString(4)
        endMinute = cursor.getString(5)
        startDay = cursor.getString(6)
        startMinute = cursor.getString(7)
    }

    /**
     * Null ids print as the text "null" rather than failing, which makes this usable for logging
     * partially filled rows.
     */
    override fun toString(): String {
        return arrayOf(
            this.eventID.toString(),
            this.id.toString(),
            this.begin,
            this.end,
            this.endDay,
            this.endMinute,
            this.startDay,
            this.startMinute
        ).joinToString(" : ")
    }

    companion object {
        /**
         * The order of these columns defines the indices that set reads.
         */
        val PROJECTION = arrayOf(
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances._ID,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.END_DAY,
            CalendarContract.Instances.END_MINUTE,
            CalendarContract.Instances.START_DAY,
            CalendarContract.Instances.START_MINUTE,
        )

        /**
         * The caller owns the returned cursor and must close it; recurring events come back as one
         * row per occurrence that overlaps the begin to end range in epoch milliseconds.
         */
        fun query(context: Context, begin: Long, end: Long): Cursor? {
            return CalendarContract.Instances.query(
                context.contentResolver,
                PROJECTION,
                begin,
                end,
            )
        }

        /**
         * endDate defaults to date, so a call with one date covers that single day.
         */
        suspend fun queryByDate(context: Context, date: Date, endDate: Date? = null): List<Event> {
            val events = mutableListOf<Event>()
            val dataRepository = DataRepository.getInstance()
            dataRepository.getAuthUser() ?: return events

            // Epoch milliseconds at local midnight.
            val windowStart = Date(date.year, date.month, date.dayOfMonth).setTime(0, 0).calendar.timeInMillis
            val maxDate = endDate ?: date
            val maxDeadline =
                Date(maxDate.year, maxDate.month, maxDate.dayOfMonth).setTime(23, 59).calendar.timeInMillis
            query(context, windowStart, maxDeadline)?.let { instancesCursor ->
                while (instancesCursor.moveToNext()) {
                    val instance = BDInstance(instancesCursor)
                    Log.d(TAG, "instance: ${instance.id}")
                    BDEvent.queryById(context, instance.eventID!!.toLong())?.let { eventsCursor ->
                        while (eventsCursor.moveToNext()) {
                            val eventBD = BDEvent(eventsCursor)
                            Log.d(TAG, "event: ${eventBD}.id")
                            if (BDCalendar.hasCalendarAccess(eventBD.calendarId!!.toLong())) {
                                // The query returns instances that overlap the window, so one
                                // starting at 22:00 the day before and ending at 01:00 is returned
                                // but fails this range check and is skipped; an instance with a
                                // null begin is also skipped.
                                val event = instance.begin?.toLong()?.let { begin ->
                                    if (begin in windowStart..maxDeadline) {
                                        eventBD.toEvent()
                                    } else {
                                        null
                                    }
                                }
                                // Each occurrence of a recurring event loads the same event again,
                                // so this equality check collapses them into one entry; the scan
                                // is linear in the list size.
                                if (event != null && event !in events) {
                                    events.add(event)
                                }
                            }
                        }
                        eventsCursor.close()
                    }
                }
                instancesCursor.close()
            }
            return events
        }
    }
}
