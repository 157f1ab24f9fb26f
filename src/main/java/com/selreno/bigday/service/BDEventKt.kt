@file:JvmName("BDEventKt")

package com.selreno.bigday.service

import android.content.ContentValues
import android.provider.CalendarContract
import com.selreno.bigday.data.toDate
import com.selreno.bigday.db.Event

private const val TAG = "BDEvent"
/**
 * A null event gives null. Start and end strings are parsed back to epoch milliseconds.
 */
fun Event?.toContentValues(): ContentValues? {
    return this?.let {
        val value = ContentValues()
        // Always written here; update() removes it before an insert.
        value.put(CalendarContract.Events._ID, it.id)
        value.put(CalendarContract.Events.CALENDAR_ID, it.calendarId)
        value.put(CalendarContract.Events.TITLE, it.title)
        value.put(CalendarContract.Events.ORGANIZER, it.organizer)
        value.put(CalendarContract.Events.EVENT_LOCATION, it.eventLocation)
        value.put(CalendarContract.Events.DESCRIPTION, it.description)
        value.put(CalendarContract.Events.DTSTART, it.dtStart.toDate()?.calendar?.timeInMillis)
        value.put(CalendarContract.Events.EVENT_TIMEZONE, it.eventTimezone)
        // An event has either an end time or a duration
        it.dtEnd.toDate()?.calendar?.timeInMillis?.let { dtEnd ->
            value.put(CalendarContract.Events.DTEND, dtEnd)
            value.put(CalendarContract.Events.EVENT_END_TIMEZONE, it.eventEndTimezone)
        } ?: run {
            it.duration?.let {
                value.put(CalendarContract.Events.DURATION, it)
            }
        }
        // A missing all-day flag is written as 0.
        value.put(CalendarContract.Events.ALL_DAY, it.allDay ?: 0)
        it.eventColor?.let {
            value.put(CalendarContract.Events.EVENT_COLOR, it)
        }
        // Rule and date are written as a pair when either is set. If both are null, neither column
        // is put, so an update leaves the stored values unchanged.
        if (it.rRule != null || it.rDate != null) {
            value.put(CalendarContract.Events.RRULE, it.rRule)
            value.put(CalendarContract.Events.RDATE, it.rDate)
        }
        if (it.exRule != null || it.exDate != null) {
            value.put(CalendarContract.Events.EXRULE, it.exRule)
            value.put(CalendarContract.Events.EXDATE, it.exDate)
        }
        value
    }
}
