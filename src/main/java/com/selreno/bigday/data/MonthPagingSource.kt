/*
 * Paging 3 source that serves the calendar as pages of 35 consecutive days, each page keyed by its
 * first Date. Each load builds the days from the key and sets the previous and next keys 35 days
 * either side. It also records the key, so a refresh reloads the same page. A null key makes !!
 * throw, and the catch turns that into LoadResult.Error.
 */
package com.selreno.bigday.data

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

const val DAYS_PER_PAGE = 35
private const val TAG = "MonthPagingSource"

class MonthPagingSource : PagingSource<Date, DayData>() {
    private var lastKeyDate: Date? = null

    override suspend fun load(params: LoadParams<Date>): LoadResult<Date, DayData> {
        Log.d(TAG, "load: ${params.key}")
        return try {
            val date = params.key!!
            lastKeyDate = date
            withContext(Dispatchers.Default) {
                val dayList = getMonthDays(date)
                // Each key is built on a fresh Date because add mutates; calling add on date
                // itself would also alter lastKeyDate.
                val prevKey = Date().setDate(date).add(amount = -DAYS_PER_PAGE)
                val nextKey = Date().setDate(date).add(amount = DAYS_PER_PAGE)

                LoadResult.Page(
                    data = dayList,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Date, DayData>): Date? {
        return lastKeyDate
    }

    private fun getMonthDays(keyDate: Date): ArrayList<DayData> {
        val days = ArrayList<DayData>()
        val day = keyDate.dayOfMonth
        // Day numbers run past the month's end and the lenient calendar rolls them over; a key on
        // day 20 yields days 20 to 54, the later ones falling in the next month.
        for(i in day until(DAYS_PER_PAGE + day)){
            val date =
                Date().setDate(keyDate.year, keyDate.month, i)

            days.add(DayData(date, date.toString()))
        }
        return days
    }
}
