/*
 * Holds one day cell for the month pager; events and binding sit outside the constructor, so
 * equality and hashing use only date and text.
 */
package com.selreno.bigday.data

import android.view.View
import com.selreno.bigday.databinding.ViewItemDayBinding
import com.selreno.bigday.db.Event

data class DayData(val date: Date, val text: String) {
    var events: List<Event>? = null
        set(value) {
            field = value
        }
    fun eventVisibility() = if(events.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    var binding: ViewItemDayBinding? = null

    override fun toString(): String {
        return "$date : $text"
    }
}
