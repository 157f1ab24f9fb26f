/*
 * Holds a mutable date-time backed by a java.util.Calendar, whose chaining setters change this
 * object and return it. Because setters mutate in place, callers take copy() or
 * Date().setDate(other) before changing a Date that someone else holds. Months are 0-based as in
 * Calendar, text comes from SimpleDateFormat with the companion's patterns, and parse failures
 * leave the value unchanged.
 */
package com.selreno.bigday.data

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

data class Date(val calendar: Calendar = GregorianCalendar()) {
    /**
     * Keeps the current time of day; month is 0-based.
     */
    constructor(year: Int, month: Int, dayOfMonth: Int) : this() {
        setDate(year, month, dayOfMonth)
    }

    /**
     * Gives today's date at the given hour and minute, with seconds and milliseconds zeroed.
     */
    constructor(hour: Int, minute: Int) : this() {
        setTime(hour, minute)
    }

    constructor(millis: Long) : this() {
        calendar.timeInMillis = millis
    }

    constructor(timeZone: TimeZone) : this(GregorianCalendar(timeZone))

    val year get() = calendar.get(Calendar.YEAR)
    val month get() = calendar.get(Calendar.MONTH)
    val dayOfMonth get() = calendar.get(Calendar.DAY_OF_MONTH)
    val dayOfWeek get() = calendar.get(Calendar.DAY_OF_WEEK)
    /**
     * 12-hour value from Calendar.HOUR, 0 to 11; hourOfDay gives 0 to 23.
     */
    val hour get() = calendar.get(Calendar.HOUR)
    val hourOfDay get() = calendar.get(Calendar.HOUR_OF_DAY)
    val minute get() = calendar.get(Calendar.MINUTE)

    /**
     * Builds a separate Calendar from the epoch millis so later changes don't touch this one; the
     * copy uses the default time zone.
     */
    fun copy(): Date {
        return Date(this.calendar.timeInMillis)
    }

    /**
     * Compares year and month as each calendar reads them; a null other date is never equal.
     */
    fun isEqualMonth(otherDate: Date?): Boolean {
        return otherDate != null && this.year == otherDate.year && this.month == otherDate.month
    }

    fun isEqualDate(otherDate: Date?): Boolean {
        return isEqualMonth(otherDate) && this.dayOfMonth == otherDate?.dayOfMonth
    }

    /**
     * Omitted arguments keep the current fields. A GregorianCalendar is lenient unless that is
     * switched off, so out-of-range days roll over; for example, month 0 with day 32 lands on day
     * 1 of month 1.
     */
    fun setDate(
        year: Int = this.year,
        month: Int = this.month,
        dayOfMonth: Int = this.dayOfMonth
    ): Date {
        calendar.set(year, month, dayOfMonth)
        return this
    }

    fun setDate(newDate: Date): Date {
        calendar.timeInMillis = newDate.calendar.timeInMillis
        return this
    }

    fun setDate(millis: Long): Date {
        calendar.timeInMillis = millis
        return this
    }

    /**
     * Sets time fields only; second and millisecond default to 0, so every call clears them.
     */
    fun setTime(
        hour: Int = calendar.get(Calendar.HOUR_OF_DAY),
        minute: Int = calendar.get(Calendar.MINUTE),
        second: Int = 0,
        millisecond: Int = 0
    ): Date {
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)
        calendar.set(Calendar.MILLISECOND, millisecond)
        return this
    }

    fun firstDateOfMonth(): Date {
        return setDate(dayOfMonth = 1)
    }

    fun firstDateOfWeek(): Date {
        return setDate(dayOfMonth = 2 - dayOfWeek)
    }

    /**
     * Negative amounts move back; overflow carries into larger fields, so adding 35 days crosses
     * month ends.
     */
    fun add(field: Int = Calendar.DATE, amount: Int): Date {
        calendar.add(field, amount)
        return this
    }

    @SuppressLint("SimpleDateFormat")
    fun parseDate(strDate: String?, datePattern: String = DATE_FORMAT_DEFAULT): Date {
        if (strDate != null) {
            try {
                val df = SimpleDateFormat(datePattern, Locale.US)
                val date: java.util.Date = df.parse(strDate) ?: return this
                df.applyPattern("yyyy")
                val year: Int = df.format(date).toInt()
                df.applyPattern("MM")
                val month: Int = df.format(date).toInt() - 1
                df.applyPattern("dd")
                val day: Int = df.format(date).toInt()
                setDate(year, month, day)
            } catch (e: Exception) {

            }
        }
        return this
    }

    @SuppressLint("SimpleDateFormat")
    fun parseTime(strTime: String?, timePattern: String = TIME_FORMAT_DEFAULT): Date {
        if (strTime != null) {
            try {
                val df = SimpleDateFormat(timePattern, Locale.getDefault())
                // An unparsable time falls back to the epoch
                val time: Any = df.parse(strTime) ?: 0
                df.applyPattern("HH")
                val hour = df.format(time).toInt()
                df.applyPattern("mm")
                val minute = df.format(time).toInt()
                setTime(hour, minute)
            } catch (e: Exception) {

            }
        }
        return this
    }

    @SuppressLint("SimpleDateFormat")
    fun parse(
        strDateTime: String?,
        pattern: String = DATETIME_SQL_FORMAT
    ): Date {
        return if (strDateTime == null) Date() else when(pattern){
            TIMESTAMP_FORMAT -> SimpleDateFormat(pattern, Locale.getDefault()).parse(strDateTime)?.time.let { Date(it ?: Calendar.getInstance().timeInMillis) }
            else -> parseDate(strDateTime, pattern).parseTime(strDateTime, pattern)
        }
    }

    /**
     * Uses DATETIME_SQL_FORMAT, which String.toDate parses back, so the text round-trips at minute
     * precision.
     */
    override fun toString(): String {
        return formatDate(DATETIME_SQL_FORMAT)
    }

    /**
     * On an invalid pattern, falls back to month/day/year with a 1-based month and no padding.
     */
    fun formatDate(pattern: String = DATE_FORMAT_DEFAULT): String {
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)
        } catch (e: Exception) {
            println("formateDate exception: ${e.message}")
            "${month + 1}/$dayOfMonth/$year"
        }
    }

    /**
     * The fallback uses the 24-hour clock without padding, so 9:05 prints as 9:5.
     */
    fun formatTime(pattern: String = TIME_FORMAT_DISPLAY): String {
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)
        } catch (e: Exception) {
            "$hourOfDay:$minute"
        }
    }

    companion object {
        const val DATE_FORMAT_DEFAULT = "yyyy/MM/dd"
        const val DATE_FORMAT_DISPLAY = "MMM dd, yyyy"
        const val DATETIME_SQL_TIMEZONE = "z"
        const val DATETIME_SQL_FORMAT = "yyyy-MM-dd HH:mm"
        /**
         * Only this pattern sends parse down its millisecond branch.
         */
        const val TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss:SSS"
        const val DATESTRING_FORMAT = "yyyyMMdd"
        const val TIME_FORMAT_DEFAULT = "HH:mm"
        const val TIME_FORMAT_DISPLAY = "hh:mm a"
        const val DATE_FORMAT_XDISPLAY = "E, MMM dd, yyyy"
        const val DATE_MONTH_YEAR = "MMMM yyyy"
    }
}
