/*
 * Room row for a calendar event that keeps its start and end as text and reads them with the
 * pattern 'yyyy-MM-dd HH:mm'. The end time zone falls back to the start zone, and the start zone
 * falls back to the device default. Display helpers turn these values into a time-range string and
 * an opaque color.
 */
package com.selreno.bigday.db

import android.graphics.Color
import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.selreno.bigday.data.Date
import com.selreno.bigday.data.toDate
import java.util.TimeZone

@Entity(tableName = "event_list")
data class Event(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "calendar_id") val calendarId: Int? = null,
    @ColumnInfo(name = "title") val title: String? = null,
    @ColumnInfo(name = "organizer") val organizer: String? = null,
    @ColumnInfo(name = "event_location") val eventLocation: String? = null,
    @ColumnInfo(name = "description") val description: String? = null,
    @ColumnInfo(name = "event_color") val eventColor: Int?  = Color.BLUE,
    @ColumnInfo(name = "dt_start") val dtStart: String? = null,
    @ColumnInfo(name = "dt_end") val dtEnd: String? = null,
    @ColumnInfo(name = "event_timezone") val eventTimezone: String? = null,
    @ColumnInfo(name = "event_end_timezone") val eventEndTimezone: String? = null,
    @ColumnInfo(name = "duration") val duration: String? = null,
    @ColumnInfo(name = "all_day") val allDay: Int? = 0,
    @ColumnInfo(name = "r_rule") val rRule: String? = null,
    @ColumnInfo(name = "r_date") val rDate: String? = null,
    @ColumnInfo(name = "ex_rule") val exRule: String? = null,
    @ColumnInfo(name = "ex_date") val exDate: String? = null
) {
    /**
     * Computed when the object is built, so a copy with a changed dtStart or dtEnd parses again.
     */
    val parsedStartDate = Date().parse(dtStart, "yyyy-MM-dd HH:mm")
    val parsedEndDate = Date().parse(dtEnd, "yyyy-MM-dd HH:mm")

    // default event timezone, fall back to system timezone
    val eventTimeZone : TimeZone
        get() {
            // TimeZone.getTimeZone returns GMT for an unknown ID rather than null, so the default
            // zone below is used only when the column is null.
            var timeZone = if (eventTimezone == null) null else TimeZone.getTimeZone(eventTimezone)
            if (timeZone == null) {
                timeZone = TimeZone.getDefault()
            }
            return timeZone
        }

    val eventEndTimeZone : TimeZone
        get() {
            val timeZone = if (eventEndTimezone == null) null else TimeZone.getTimeZone(eventEndTimezone)
            // A null end zone takes the start zone, which may itself be the device default.
            return timeZone ?: eventTimeZone
        }

    var uri: Uri? = null

    fun displayEventTime(): String {
        // Only a non-null, non-zero allDay counts as all day; null or 0 goes to the timed branch.
        when (allDay != null && (allDay == null || allDay != 0)) {
            true -> {
                return "ALL DAY"
            }
            false -> {
                // Both texts must convert, or the !! throws; the date printed is that of the end,
                // not the start.
                val sd = dtStart.toDate()!!
                val ed = dtEnd.toDate()!!
                return "${sd.formatTime("hh:mm a")}\nto ${ed.formatTime("hh:mm a")}\n${ed.formatDate("MMM dd, yyyy")}"
            }
        }
    }

    fun typedEventColor(): Int {
        // ORs in full alpha so a stored color becomes opaque, e.g. 0x0000FF becomes 0xFF0000FF; a
        // null color gives opaque black.
        return ((this.eventColor ?: Color.BLACK).or(0xFF000000.toInt()))
    }
}
