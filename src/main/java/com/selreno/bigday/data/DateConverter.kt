/*
 * Two-way data-binding converter between Date and "MMM dd, yyyy" text; unparsable text yields
 * today's date at the current time.
 */
package com.selreno.bigday.data

import androidx.databinding.InverseMethod

object DateConverter {
    @InverseMethod("stringToDate")
    @JvmStatic
    fun dateToString(value: Date?): String?{
        return value?.formatDate(Date.DATE_FORMAT_DISPLAY)
    }

    @JvmStatic
    fun stringToDate(value: String?): Date?{
        return if(value != null) Date().parseDate(value, Date.DATE_FORMAT_DISPLAY) else null
    }
}
