/*
 * Two-way data-binding converter between Date and "hh:mm a" text; stringToTime sets only hour and
 * minute on today's date.
 */
package com.selreno.bigday.data

import androidx.databinding.InverseMethod

object TimeConverter {
    @InverseMethod("stringToTime")
    @JvmStatic
    fun timeToString(time: Date?): String?{
        return time?.formatTime(Date.TIME_FORMAT_DISPLAY)
    }

    @JvmStatic
    fun stringToTime(time: String?): Date?{
        return if(time != null) Date().parseTime(time, Date.TIME_FORMAT_DISPLAY) else null
    }
}
