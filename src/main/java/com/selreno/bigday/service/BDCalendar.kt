/*
 * Reads rows from the platform calendar provider and holds one row per BDCalendar. Every companion
 * query requests PROJECTION, so a cursor returned by any of them can feed the constructor or set()
 * once it sits on a row. The caller owns and closes that cursor.
 */
package com.selreno.bigday.service

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import com.selreno.bigday.MainActivity
import com.selreno.bigday.data.DataRepository

class BDCalendar (cursor: Cursor) {
    // Calendar fields
    var id:                      Long?=null
    var displayName:             String?=null
    var accountName:             String?=null
    var ownerAccount:            String?=null
    var accountType:             String?=null
    var visible:                 Int?=null
    var calendarColor:           Int?=null
    var calendarTimeZone:        String?=null

    init {
        set(cursor)
    }

    /**
     * Copies the current row by fixed index, so the cursor must use PROJECTION and be on a row.
     * id, visible and calendarColor come from primitive getters and are never null afterwards.
     */
    fun set(cursor: Cursor) {
        id            = cursor.getLong(PROJECTION_ID_INDEX)
        displayName   = cursor.getString(PROJECTION_DISPLAY_NAME_INDEX)
        accountName   = cursor.getString(PROJECTION_ACCOUNT_NAME_INDEX)
        ownerAccount  = cursor.getString(PROJECTION_OWNER_ACCOUNT_INDEX)
        accountType   = cursor.getString(PROJECTION_ACCOUNT_TYPE)
        visible       = cursor.getInt(PROJECTION_VISIBLE)
        calendarColor = cursor.getInt(PROJECTION_CALENDAR_COLOR)
        calendarTimeZone = cursor.getString(PROJECTION_CALENDAR_TIME_ZONE)
    }

    /**
     * id is always set, so the selection argument is its decimal text and matches events whose
     * calendar id equals this calendar's.
     */
    fun queryEvents(context: Context) = BDEvent.query(context, "(${CalendarContract.Events.CALENDAR_ID} = ?)", arrayOf(id.toString()))

    /**
     * Fields appear in declaration order, joined by " : ", and any null string field is written as
     * null.
     */
    override fun toString() = arrayOf(
            id.toString(),
            displayName,
            accountName,
            ownerAccount,
            accountType,
            visible.toString(),
            calendarColor.toString(),
            calendarTimeZone
        ).joinToString(" : ")


    companion object {
        private val PROJECTION = arrayOf(
            Calendars._ID,
            Calendars.ACCOUNT_NAME,
            Calendars.CALENDAR_DISPLAY_NAME,
            Calendars.OWNER_ACCOUNT,
            Calendars.ACCOUNT_TYPE,
            Calendars.VISIBLE,
            Calendars.CALENDAR_COLOR,
            Calendars.CALENDAR_TIME_ZONE
        )

        // Indices for the projection array above.
        private const val PROJECTION_ID_INDEX = 0
        // Account name comes before display name in PROJECTION, so these two indices run opposite
        // to the field order in set().
        private const val PROJECTION_ACCOUNT_NAME_INDEX = 1
        private const val PROJECTION_DISPLAY_NAME_INDEX = 2
        private const val PROJECTION_OWNER_ACCOUNT_INDEX = 3
        private const val PROJECTION_ACCOUNT_TYPE = 4
        private const val PROJECTION_VISIBLE = 5
        private const val PROJECTION_CALENDAR_COLOR = 6
        private const val PROJECTION_CALENDAR_TIME_ZONE = 7

        fun query(context: Context, selection: String? = null, selectionArgs: Array<String>? = null, sortOrder: String? = null, uri: Uri = Calendars.CONTENT_URI): Cursor? =
                context.contentResolver.query(uri, PROJECTION, selection, selectionArgs, sortOrder)

        // A Uri passed as the second argument selects this overload, because the other one takes a
        // String selection there. It returns every row at that Uri.
        fun query(context: Context, uri: Uri = Calendars.CONTENT_URI): Cursor? =
                context.contentResolver.query(uri, PROJECTION, null, null, null)

        fun queryById(context: Context, calendarId: Long) =
                context.contentResolver.query(Calendars.CONTENT_URI, PROJECTION, "(${Calendars._ID} = ?)", arrayOf(calendarId.toString()), null)

        // Returns null when the repository has no signed-in user. Otherwise it selects calendars
        // whose account name equals the user's email, and the cast throws if that email is null.
        suspend fun queryByAccount(context: Context) =
            DataRepository.getInstance().getAuthUser()?.let { user ->
                context.contentResolver.query(Calendars.CONTENT_URI, PROJECTION, "(${Calendars.ACCOUNT_NAME} = ?)", arrayOf(user.email as String), null)
            }

        fun hasCalendarAccess(calendarId: Long): Boolean {
            // Any missing link in the chain, such as no activity instance or no map value yet,
            // yields false.
            return MainActivity.getInstance()?.viewModel?.calendarMap?.value?.containsKey(calendarId) ?: false
        }
    }
}
