/*
 * Checks Date's parsing, formatting and day arithmetic; months are zero-based in fields and
 * constructor (2 means March), and out-of-range days or months roll over into the neighbouring
 * month or year.
 */
package com.selreno.bigday.data

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateTest {
    private fun Date.fields() = listOf(year, month, dayOfMonth, hourOfDay, minute)

    @Test
    fun parseAndFormatRoundTrip() {
        val date = Date().parse("2024-03-05 14:07", Date.DATETIME_SQL_FORMAT)
        assertEquals(listOf(2024, 2, 5, 14, 7), date.fields())
        assertEquals("2024-03-05 14:07", date.toString())
        assertEquals("2024-03-05 14:07", "2024-03-05 14:07".toDate()!!.formatDate(Date.DATETIME_SQL_FORMAT))
        assertEquals("2024/03/05", Date().parseDate("2024/03/05").formatDate())
    }

    @Test
    fun setDateRollsOverMonths() {
        // Day 32 of January becomes 1 February, day 0 of March becomes the last day of February
        // (29 in leap 2024), and month 12 becomes January of the next year.
        assertEquals("2024-02-01", Date(2024, 0, 32).formatDate("yyyy-MM-dd"))
        assertEquals("2024-02-29", Date(2024, 2, 0).formatDate("yyyy-MM-dd"))
        assertEquals("2025-01-01", Date(2024, 12, 1).formatDate("yyyy-MM-dd"))
        // the month grid's first cell: the Sunday on or before the 1st
        assertEquals("2024-02-25", Date(2024, 2, 20).firstDateOfMonth().firstDateOfWeek().formatDate("yyyy-MM-dd"))
    }
}
