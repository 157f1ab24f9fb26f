/*
 * Maps rows of the Android calendar provider's Events table to app Event objects and writes Event
 * objects back to it. A BDEvent reads one cursor row, column by column in PROJECTION order, and
 * toEvent turns its start and end milliseconds into date strings. The companion runs
 * content-resolver queries by id, by calendar or by day, the day case going through BDInstance
 * rows first. It inserts or updates through toContentValues and deletes by id and calendar.
 * Cursor-returning queries hand the cursor to the caller to close, while the Event-returning ones
 * close their own.
 */
package com.selreno.bigday.service

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import android.util.Log
import com.selreno.bigday.data.Date
import com.selreno.bigday.data.toDate
import com.selreno.bigday.data.toDateString
import com.selreno.bigday.db.Event
import java.util.TimeZone

private const val TAG = "BDEvent"

/**
 * Built straight from a cursor that must already sit on a row whose columns follow PROJECTION.
 */
class BDEvent(cursor: Cursor) {
    var calendarId: Int? = null
    var id: Long = 0
    var title: String? = null
    var organizer: String? = null
    var eventLocation: String? = null
    var description: String? = null
    var eventColor: Int? = null
    var dtStart: Long? = null
    var dtEnd: Long? = null
    var eventTimezone: String? = null
    var eventEndTimezone: String? = null
    var duration: String? = null
    var allDay: Int? = null
    var rRule: String? = null
    var rDate: String? = null
    var exRule: String? = null
    var exDate: String? = null

    init {
        set(cursor)
    }
    // Column order follows PROJECTION
    fun set(cursor: Cursor){
        // getInt and getLong return primitives, so calendarId, eventColor, dtStart, dtEnd and
        // allDay are non-null after this call even though they are declared nullable.
        calendarId = cursor.getInt(0)
        id = cursor.getLong(1)
        title = cursor.getString(2)
        organizer = cursor.getString(3)
        eventLocation = cursor.getString(4)
        description = cursor.getString(5)
        eventColor = cursor.getInt(6)
        dtStart = cursor.getLong(7)
        dtEnd = cursor.getLong(8)
        eventTimezone = cursor.getString(9)
        eventEndTimezone =  cursor.getString(10)
        duration = cursor.getString(11)
        allDay = cursor.getInt(12)
        rRule = cursor.getString(13)
        rDate = cursor.getString(14)
        exRule = cursor.getString(15)
        exDate = cursor.getString(16)
    }
    fun toEvent(): Event {
        // A zone id unknown to the JDK resolves to GMT, so the date strings are then formatted in
        // GMT.
        val startTimezone = TimeZone.getTimeZone(eventTimezone) ?: TimeZone.getDefault()
        // Without a separate end zone, the end time is formatted in the start zone. Recurrence and
        // exception dates keep the provider's text.
        val endTimezone = eventEndTimezone?.let {
            TimeZone.getTimeZone(it)
        } ?: startTimezone
        return Event(
            id,
            calendarId,
            title,
            organizer,
            eventLocation,
            description,
            eventColor,
            dtStart.toDateString(startTimezone),
            dtEnd.toDateString(endTimezone),
            eventTimezone,
            eventEndTimezone,
            duration,
            allDay,
            rRule,
            rDate,
            exRule,
            exDate
        )
    }
    fun queryInstances(context: Context): Cursor? {
        // The window passed is this event's own start and end millis; both are set from getLong
        // during construction, so the non-null assertions hold for any constructed BDEvent.
        return BDInstance.query(context, dtStart!!, dtEnd!!)
    }
    /**
     * Fields are joined with " : ", and any null string shows as the text null.
     */
    override fun toString(): String {
        return listOf(
            calendarId.toString(),
            id.toString(),
            title,
            organizer,
            eventLocation,
            description,
            eventColor.toString(),
            dtStart?.toDateString(),
            dtEnd?.toDateString(),
            eventTimezone,
            eventEndTimezone,
            duration.toString(),
            allDay.toString(),
            rRule,
            rDate,
            exRule,
            exDate
        ).joinToString(" : ")
    }
    companion object {
        /**
         * Index 0 to 16 of this array is exactly the index read in set, so adding, removing or
         * reordering a column means changing set to match.
         */
        val PROJECTION = arrayOf(
            CalendarContract.Events.CALENDAR_ID,
            CalendarContract.Events._ID,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.ORGANIZER,
            CalendarContract.Events.EVENT_LOCATION,
            CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events.EVENT_COLOR,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND,
            CalendarContract.Events.EVENT_TIMEZONE,
            CalendarContract.Events.EVENT_END_TIMEZONE,
            CalendarContract.Events.DURATION,
            CalendarContract.Events.ALL_DAY,
            CalendarContract.Events.RRULE,
            CalendarContract.Events.RDATE,
            CalendarContract.Events.EXRULE,
            CalendarContract.Events.EXDATE,
        )
        /**
         * Every other query overload ends here. The returned cursor belongs to the caller, who
         * must close it.
         */
        fun query(
            context: Context,
            selection: String? = null,
            selectionArgs: Array<String>? = null,
            sortOrder: String? = null,
            uri: Uri = CalendarContract.Events.CONTENT_URI
        ): Cursor? {
            Log.d(TAG, "query: $uri")
            return context.contentResolver.query(
                uri,
                PROJECTION,
                selection,
                selectionArgs,
                sortOrder
            )
        }
        /**
         * Instance rows in the day window are mapped back to their event by id. An event with
         * several instances in the window is therefore looked up once per instance, and added
         * once.
         */
        fun query(context: Context, date: Date): MutableList<Event> {
            // Day bounds are local midnight and 23:59 as epoch milliseconds
            val calStart = Date(date.year, date.month, date.dayOfMonth).setTime(0, 0)
            val calEnd =   Date(date.year, date.month, date.dayOfMonth).setTime(23, 59)
            val timeStart = calStart.calendar.timeInMillis
            val timeEnd = calEnd.calendar.timeInMillis
            val results = mutableListOf<Event>()
            try {
                // Any exception in the loop is caught below and logged, and the events collected
                // so far are still returned.
                BDInstance.query(context, timeStart, timeEnd)?.let { cursor ->
                    while (cursor.moveToNext()) {
                        val selection = SELECTION_BY_ID
                        val instance = BDInstance(cursor)
                        val selectionArgs = arrayOf(instance.eventID.toString())
                        query(context, selection, selectionArgs)?.let { it ->
                            while (it.moveToNext()) {
                                val event = BDEvent(it).toEvent()
                                event.uri = CalendarContract.Events.CONTENT_URI
                                // Keep only instances starting on the requested day
                                if (date.formatDate("yyyyMMdd") == instance.begin?.toLong().toDate()?.formatDate("yyyyMMdd") && event !in results) {
                                    results.add(event)
                                }
                            }
                            it.close()
                        }
                    }
                    cursor.close()
                }
            } catch (e: Exception) {
                Log.e("MonthPagingSource.eventsFromProvider", e.toString())
            }
            return results
        }

        /**
         * Each selection has a single placeholder, filled from a one-element argument array.
         */
        const val SELECTION_BY_ID = "(${CalendarContract.Events._ID} = ?)"
        const val SELECTION_BY_CALENDAR_ID = "(${CalendarContract.Events.CALENDAR_ID} = ?)"
        const val SELECTION_BY_CALENDAR_ACCOUNT = "(${CalendarContract.Events.ACCOUNT_NAME} = ?)"
        fun queryById(context: Context, eventId: Long): Cursor? {
            val selection = SELECTION_BY_ID
            val selectionArgs = arrayOf(eventId.toString())
            return query(context, selection, selectionArgs)
        }
        /**
         * A call such as query(context, 5L) resolves to this calendar-id overload rather than the
         * one below, because Kotlin prefers a candidate that needs no default arguments. Pass
         * eventId by name to reach the Event-returning version.
         */
        fun query(context: Context, calendarId: Long): Cursor? {
            val selection = SELECTION_BY_CALENDAR_ID
            val selectionArgs = arrayOf(calendarId.toString())
            return query(context, selection, selectionArgs)
        }
        /**
         * A zero id means that filter is left out. Each row overwrites result, so with several
         * matches only the last row in cursor order is returned. For example, eventId 0 and
         * calendarId 3 give the selection on CALENDAR_ID with args ["3"].
         */
        fun query(
            context: Context,
            eventId: Long = 0,
            calendarId: Long = 0
        ): Event? {
            var result: Event? = null
            val selection = StringBuilder()
            val selectionList = mutableListOf<String>()
            if (eventId != 0L) {
                selection.append(SELECTION_BY_ID)
                selectionList.add(eventId.toString())
            }
            if (calendarId != 0L) {
                // The AND joins the two clauses only when the id clause was already appended.
                if (selection.isNotEmpty()) {
                    selection.append(" AND ")
                }
                selection.append(SELECTION_BY_CALENDAR_ID)
                selectionList.add(calendarId.toString())
            }
            query(
                context,
                selection.toString(),
                selectionList.toTypedArray()
            )?.let {
                while (it.moveToNext()) {
                    result = BDEvent(it).toEvent()
                    result?.let {
                        it.uri = CalendarContract.Events.CONTENT_URI
                    }
                }
                it.close()
            }
            return result
        }
        /**
         * Returns the new or existing event id, or null when nothing was written or the provider
         * threw.
         */
        fun update(context: Context, event: Event): Long? {
            var result: Long? = null
            val uri = CalendarContract.Events.CONTENT_URI
            val value = event.toContentValues()
            val selection = "(${CalendarContract.Events._ID} = ?) AND (${CalendarContract.Events.CALENDAR_ID} = ?)"
            val selectionArgs = arrayOf<String>(event.id.toString(), event.calendarId.toString())
            var newUri: Uri? = null
            try {
                // An id of 0 means a new event: _ID is dropped so the provider assigns one. A
                // returned path of events/42 gives segments [events, 42] and result 42.
                if (event.id == 0L) {
                    value?.remove(CalendarContract.Events._ID)
                    newUri = context.contentResolver.insert(uri, value)
                    // The new event id is the second path segment of the returned uri
                    result = newUri?.pathSegments?.get(1).toString().toLongOrNull()
                    Log.d(TAG, "insert: $newUri, $result")
                } else {
                    // The selection also matches calendarId, so an event whose calendarId differs
                    // from the stored row updates zero rows and yields null.
                    val rows = context.contentResolver.update(uri, value, selection, selectionArgs)
                    if (rows > 0) {
                        result = event.id
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "update: $e")
                Log.e(TAG, "update value: $value")
            }
            return result
        }
        /**
         * Matches on both id and calendar. Failures are only logged, and the caller gets no row
         * count.
         */
        fun delete(context: Context, event: Event) {
            val uri = CalendarContract.Events.CONTENT_URI

            val selection = "(${CalendarContract.Events._ID} = ?) AND (${CalendarContract.Events.CALENDAR_ID} = ?)"
            val selectionArgs = arrayOf<String>(event.id.toString(), event.calendarId.toString())
            try {
                context.contentResolver.delete(uri, selection, selectionArgs)
            } catch (e: Exception) {
                Log.e(TAG, "delete: $e, id: ${event.id}, cal: ${event.calendarId}")
            }
        }

    }
}

/**
 * Builds the column values that update writes. A null Event gives null.
 */
fun Event?.toContentValues(): ContentValues? {
    return this?.let {
        val value = ContentValues()
        // _ID is always put here; update removes it again on the insert path.
        value.put(CalendarContract.Events._ID, it.id)
        value.put(CalendarContract.Events.CALENDAR_ID, it.calendarId)
        value.put(CalendarContract.Events.TITLE, it.title)
        value.put(CalendarContract.Events.ORGANIZER, it.organizer)
        value.put(CalendarContract.Events.EVENT_LOCATION, it.eventLocation)
        value.put(CalendarContract.Events.DESCRIPTION, it.description)
        // The stored date string is parsed back to millis. If toDate yields null, DTSTART is put
        // as a null value.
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
        // A null allDay is stored as 0. Colour is put only when set, so an update leaves the
        // stored colour as it is.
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
