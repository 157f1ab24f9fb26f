/*
 * Shows a list of calendars in a RecyclerView and updates itself by observing LiveData of that
 * list. While the list is null it reports a single item, which binds as the empty placeholder.
 * Each new list replaces the old one and rebinds every row.
 */
package com.selreno.bigday.ui.calendarprovider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.selreno.bigday.databinding.ViewItemCalendarproviderBinding
import com.selreno.bigday.service.BDCalendar

class CalendarProviderAdapter() : RecyclerView.Adapter<CalendarProviderAdapter.ViewHolder>(),
    Observer<List<BDCalendar>?> {

    var list: List<BDCalendar>? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With a null list, position 0 receives null and binds the placeholder.
        holder.bind(list?.get(position))
    }

    class ViewHolder(private val binding: ViewItemCalendarproviderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: BDCalendar?) {
            // Only one of the card and the placeholder is visible at a time.
            if (data != null) {
                binding.data = data
                binding.card.visibility = View.VISIBLE
                binding.empty.visibility = View.GONE
            }
            else {
                binding.card.visibility = View.GONE
                binding.empty.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount() = list?.size ?: 1

    override fun onChanged(newList: List<BDCalendar>?) {
        list = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewItemCalendarproviderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
