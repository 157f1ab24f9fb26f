package com.selreno.bigday.ui.calendar

private const val TAG = "CalendarFragment"
/**
 * Renaming either key loses any value already stored under the old name.
 */
private const val KEY_SELECTED_DAY_DATA = "selDayData"
private const val KEY_FIRST_DATE = "firstDate"
