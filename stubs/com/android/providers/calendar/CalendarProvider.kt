// Stand-in for the device calendar provider (authority com.android.calendar), which Robolectric does
// not have: Calendars, Events and Instances on an in-memory SQLite database. Queries pass the
// caller's projection, selection, arguments and sort order through to SQLite; the sync-adapter query
// parameters (caller_is_syncadapter, account_name, account_type) are ignored. Instances are those of
// non-recurring events (one per event, all-day events in UTC), kept up to date on every write.
package com.android.providers.calendar

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract
import java.util.TimeZone

/**
 * Backs the calendar URIs with SQLite: queries, updates and deletes map each URI to a table or
 * view and fold an id from the path into the selection, and each write rebuilds Instances from
 * Events. Unlike the device provider, the data lives only as long as this instance, and no
 * calendar permission is checked.
 */
class CalendarProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        SCHEMA.forEach { db.execSQL(it) }
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val args = selectionArgs ?: emptyArray()
        return when (MATCHER.match(uri)) {
            CALENDARS -> db.query(CALENDARS_TABLE, projection, selection, args, null, null, sortOrder)
            CALENDAR_ID -> db.query(CALENDARS_TABLE, projection, where("_id=?", selection), arrayOf(uri.lastPathSegment!!) + args, null, null, sortOrder)
            EVENTS -> db.query(EVENTS_VIEW, projection, selection, args, null, null, sortOrder)
            EVENT_ID -> db.query(EVENTS_VIEW, projection, where("_id=?", selection), arrayOf(uri.lastPathSegment!!) + args, null, null, sortOrder)
            INSTANCES -> {
                val (begin, end) = uri.pathSegments.takeLast(2)
                db.query(INSTANCES_VIEW, projection, where("begin<=? AND end>=?", selection), arrayOf(end, begin) + args, null, null, sortOrder)
            }
            else -> throw IllegalArgumentException("Unknown URL $uri")
        }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri = when (MATCHER.match(uri)) {
        CALENDARS -> ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, db.insertOrThrow(CALENDARS_TABLE, null, values))
        EVENTS -> ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, db.insertOrThrow(EVENTS_TABLE, null, values)).also { expandInstances() }
        else -> throw IllegalArgumentException("Unknown URL $uri")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val args = selectionArgs ?: emptyArray()
        return when (MATCHER.match(uri)) {
            CALENDARS -> db.update(CALENDARS_TABLE, values, selection, args)
            CALENDAR_ID -> db.update(CALENDARS_TABLE, values, where("_id=?", selection), arrayOf(uri.lastPathSegment!!) + args)
            EVENTS -> db.update(EVENTS_TABLE, values, selection, args)
            EVENT_ID -> db.update(EVENTS_TABLE, values, where("_id=?", selection), arrayOf(uri.lastPathSegment!!) + args)
            else -> throw IllegalArgumentException("Unknown URL $uri")
        }.also { expandInstances() }
    }

    /**
     * Event rows are removed at once, unlike the device provider, which for a caller that is not a
     * sync adapter only flags the event as deleted.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val args = selectionArgs ?: emptyArray()
        return when (MATCHER.match(uri)) {
            CALENDARS -> db.delete(CALENDARS_TABLE, selection, args)
            CALENDAR_ID -> db.delete(CALENDARS_TABLE, where("_id=?", selection), arrayOf(uri.lastPathSegment!!) + args)
            EVENTS -> db.delete(EVENTS_TABLE, selection, args)
            EVENT_ID -> db.delete(EVENTS_TABLE, where("_id=?", selection), arrayOf(uri.lastPathSegment!!) + args)
            else -> throw IllegalArgumentException("Unknown URL $uri")
        }.also { expandInstances() }
    }

    /**
     * Gives null for every URI, unlike the device provider, which returns the calendar item and
     * directory MIME types.
     */
    override fun getType(uri: Uri): String? = null

    private fun where(clause: String, selection: String?) =
        if (selection.isNullOrEmpty()) clause else "($clause) AND ($selection)"

    private fun expandInstances() {
        db.beginTransaction()
        try {
            db.delete(INSTANCES_TABLE, null, null)
            db.query(EVENTS_TABLE, arrayOf("_id", "dtstart", "dtend", "allDay"), "dtstart IS NOT NULL AND rrule IS NULL AND rdate IS NULL", null, null, null, null).use {
                while (it.moveToNext()) {
                    val begin = it.getLong(1)
                    val end = if (it.isNull(2)) begin else it.getLong(2)
                    val zone = if (it.getInt(3) != 0) TimeZone.getTimeZone("UTC") else TimeZone.getDefault()
                    val instance = ContentValues()
                    instance.put("event_id", it.getLong(0))
                    instance.put("begin", begin)
                    instance.put("end", end)
                    instance.put("startDay", julianDay(begin, zone))
                    instance.put("endDay", julianDay(end, zone))
                    instance.put("startMinute", minuteOfDay(begin, zone))
                    instance.put("endMinute", minuteOfDay(end, zone))
                    db.insertOrThrow(INSTANCES_TABLE, null, instance)
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    private fun julianDay(millis: Long, zone: TimeZone) = Math.floorDiv(millis + zone.getOffset(millis), DAY_MILLIS) + EPOCH_JULIAN_DAY

    private fun minuteOfDay(millis: Long, zone: TimeZone) = Math.floorMod(millis + zone.getOffset(millis), DAY_MILLIS) / 60000

    private companion object {
        const val CALENDARS = 1
        const val CALENDAR_ID = 2
        const val EVENTS = 3
        const val EVENT_ID = 4
        const val INSTANCES = 5

        const val CALENDARS_TABLE = "Calendars"
        const val EVENTS_TABLE = "Events"
        const val INSTANCES_TABLE = "Instances"
        const val EVENTS_VIEW = "view_events"
        const val INSTANCES_VIEW = "view_instances"

        const val DAY_MILLIS = 86400000L
        const val EPOCH_JULIAN_DAY = 2440588L

        val MATCHER = UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI(CalendarContract.AUTHORITY, "calendars", CALENDARS)
            addURI(CalendarContract.AUTHORITY, "calendars/#", CALENDAR_ID)
            addURI(CalendarContract.AUTHORITY, "events", EVENTS)
            addURI(CalendarContract.AUTHORITY, "events/#", EVENT_ID)
            addURI(CalendarContract.AUTHORITY, "instances/when/*/*", INSTANCES)
        }

        // Event and calendar columns an instance row carries besides its own
        const val EVENT_COLUMNS = "calendar_id, title, organizer, eventLocation, description, eventColor, dtstart, dtend, " +
            "eventTimezone, eventEndTimezone, duration, allDay, rrule, rdate, exrule, exdate, account_name, account_type, " +
            "calendar_displayName, ownerAccount, visible, calendar_color, calendar_timezone, calendar_access_level"

        /**
         * The tables hold only a subset of the contract's columns (there is no deleted, dirty,
         * hasAlarm or availability, for instance), so a projection or selection that names one
         * fails in SQLite, where the device provider would accept it.
         */
        val SCHEMA = listOf(
            "CREATE TABLE Calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, account_type TEXT, name TEXT, " +
                "calendar_displayName TEXT, calendar_color INTEGER, calendar_access_level INTEGER, ownerAccount TEXT, " +
                "visible INTEGER NOT NULL DEFAULT 1, sync_events INTEGER NOT NULL DEFAULT 0, calendar_timezone TEXT)",
            "CREATE TABLE Events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER NOT NULL, title TEXT, organizer TEXT, " +
                "eventLocation TEXT, description TEXT, eventColor INTEGER, dtstart INTEGER, dtend INTEGER, eventTimezone TEXT, " +
                "eventEndTimezone TEXT, duration TEXT, allDay INTEGER NOT NULL DEFAULT 0, rrule TEXT, rdate TEXT, exrule TEXT, exdate TEXT)",
            "CREATE TABLE Instances (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, begin INTEGER NOT NULL, end INTEGER NOT NULL, " +
                "startDay INTEGER, endDay INTEGER, startMinute INTEGER, endMinute INTEGER)",
            "CREATE TRIGGER calendar_cleanup DELETE ON Calendars BEGIN DELETE FROM Events WHERE calendar_id = old._id; END",
            "CREATE VIEW view_events AS SELECT Events.*, account_name, account_type, calendar_displayName, ownerAccount, visible, " +
                "calendar_color, calendar_timezone, calendar_access_level FROM Events JOIN Calendars ON Events.calendar_id = Calendars._id",
            "CREATE VIEW view_instances AS SELECT Instances._id AS _id, Instances.event_id AS event_id, begin, end, startDay, endDay, " +
                "startMinute, endMinute, $EVENT_COLUMNS FROM Instances JOIN view_events ON Instances.event_id = view_events._id"
        )
    }
}
