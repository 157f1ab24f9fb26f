package com.selreno.bigday.ui.calendar

private const val TAG = "CalendarViewModel"
/**
 * 42 is 6 rows of 7 days, enough for any month: 31 days plus up to 6 leading days from the
 * previous month is at most 37.
 */
const val DAYS_PER_PAGE = 42
