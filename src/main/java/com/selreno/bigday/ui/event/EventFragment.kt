/*
 * Edits an event by binding the layout to an EventViewModel shared through EventContainerFragment,
 * so onCreateView must run first to set viewModel and bindings before onViewCreated attaches
 * observers. Observers keep the end no earlier than the start, show validation errors, rebuild the
 * calendar spinner when the activity's calendar map changes, keep the spinner in step with
 * calendarId, and hide the time controls for all-day events. The date and time buttons open
 * dialogs that write the picked value straight into the dtStart or dtEnd LiveData. A companion
 * field exposes the most recently created instance.
 */
package com.selreno.bigday.ui.event

import android.database.DataSetObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.google.android.material.snackbar.Snackbar
import com.selreno.bigday.MainViewModel
import com.selreno.bigday.R
import com.selreno.bigday.data.Date
import com.selreno.bigday.databinding.FragmentEventBinding
import com.selreno.bigday.service.BDCalendar
import com.selreno.bigday.ui.DateDialogFragment
import com.selreno.bigday.ui.TimeDialogFragment

private const val TAG = "EventFragment"

class EventFragment : Fragment() {
	
	private lateinit var bindings: FragmentEventBinding
	private lateinit var viewModel: EventViewModel
	
	private val activityViewModel: MainViewModel by activityViewModels()
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Shares the container's view model, so other fragments editing the same event see these
		// changes.
		viewModel = EventContainerFragment.sharedViewModel
		// Set on each view creation; onDestroy clears it only while it still points here, so a
		// newer instance is not wiped.
		singleton = this
		
		// inflate FragmentEventBinding for the fragment
		bindings = FragmentEventBinding.inflate(inflater)
		bindings.viewModel = viewModel
		// return inflated binding's root view as the fragment view
		return bindings.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// ensure end timestamp is >= start timestamp
		viewModel.dtStart.observe(viewLifecycleOwner) { start ->
			val end = viewModel.dtEnd.value
			if (start == null || end == null) return@observe
			// For example, start 10:00 and end 09:00 gives end = start, so end now holds the same
			// Date object as start.
			if (start.calendar.timeInMillis > end.calendar.timeInMillis) viewModel.dtEnd.value = start
		}
		
		// display errors when updated
		viewModel.errors.observe(viewLifecycleOwner, this::onErrors)
		
		// setup calendar selection spinner
		activityViewModel.calendarMap.observe(viewLifecycleOwner) { calendarMap ->
			CalendarProvider(calendarMap).also { provider ->
				bindings.providerSpinner.adapter = provider
				// A fresh adapter is built on every map change; it is also the selection listener,
				// which writes the chosen item's id into calendarId.
				bindings.providerSpinner.onItemSelectedListener = provider
			}
		}
		// display error if no calendar selected
		viewModel.calendarId.observe(viewLifecycleOwner) { calendarId ->
			// ensure visible spinner matches view model
			val id = bindings.providerSpinner.selectedItemId.toInt()
			// Spinner ids are 0 for the local device, -1 for published, or a calendar's id. For
			// example, calendarId 7 while the spinner shows id 0 moves the spinner to the position
			// indexOf finds for 7.
			if (calendarId == null || id != calendarId) {
				val adapter = bindings.providerSpinner.adapter as CalendarProvider
				val pos = adapter.indexOf(calendarId)
				bindings.providerSpinner.setSelection(pos)
			}
			
			// set helper text for text fields
			val helper = if (calendarId != null && calendarId == -1) getString(R.string.helper_required) else null
			bindings.descriptionText.helperText = helper
			bindings.locationText.helperText = helper
		}
		
		viewModel.allDay.observe(viewLifecycleOwner) { allDay ->
			val visibility = if (allDay == true) View.GONE else View.VISIBLE
			bindings.startTimeButton.visibility = visibility
			bindings.timeZoneButton.visibility = visibility
			bindings.endTimeButton.visibility = visibility
			bindings.endTimeZoneButton.visibility = visibility
		}
		
		// set the lifecycle owner before the click listeners are set up
		bindings.lifecycleOwner = viewLifecycleOwner
		
		bindings.startDateButton.setOnClickListener {
			val data = viewModel.dtStart
			val title = getString(R.string.eventStartDateHint)
			val now = System.currentTimeMillis()
			datePicker(data, title, now)
		}
		
		bindings.startTimeButton.setOnClickListener {
			val data = viewModel.dtStart
			val title = getString(R.string.eventStartTimeHint)
			timePicker(data, title)
		}
		
		// For example, a start of tomorrow noon makes that the minimum, while a start in the past
		// leaves the current time.
		bindings.endDateButton.setOnClickListener {
			// earliest end date is the later of now and the start
			val start: Long? = viewModel.dtStart.value?.calendar?.timeInMillis
			var min: Long = System.currentTimeMillis()
			if (start != null && min <= start) min = start
			
			val data = viewModel.dtEnd
			val title = getString(R.string.eventEndDateHint)
			datePicker(data, title, min)
		}
		
		bindings.endTimeButton.setOnClickListener {
			val data = viewModel.dtEnd
			val title = getString(R.string.eventEndTimeHint)
			timePicker(data, title)
		}
		
	}
	
	override fun onDestroy() {
		super.onDestroy()
		if (singleton === this) singleton = null
	}
	
	private fun datePicker(data: MutableLiveData<Date?>, title: String, minDate: Long?) {
		DateDialogFragment(data, title, minDate).show(childFragmentManager, "DatePicker")
	}
	
	private fun timePicker(data: MutableLiveData<Date?>, title: String) {
		TimeDialogFragment(data, title).show(childFragmentManager, "TimePicker")
	}
	
	private fun onErrors(errors: Bundle?) {
		// A null bundle changes nothing; otherwise a missing key yields null, which clears that
		// field's error.
		errors ?: return
		
		errors.getString(EventViewModel.ERROR_KEY_OTHER)?.apply { Snackbar.make(bindings.root, this, Snackbar.LENGTH_LONG).show() }
		
		bindings.titleText.error = errors.getString(EventViewModel.ERROR_KEY_TITLE)
		bindings.descriptionText.error = errors.getString(EventViewModel.ERROR_KEY_DESCRIPTION)
		bindings.locationText.error = errors.getString(EventViewModel.ERROR_KEY_LOCATION)
	}
	
	/**
	 * Lists two fixed entries at positions 0 and 1, then each calendar in the map's iteration
	 * order.
	 */
	private inner class CalendarProvider(calendarMap: Map<Long, BDCalendar>?):
		SpinnerAdapter, AdapterView.OnItemSelectedListener {
		
		val observers = mutableListOf<DataSetObserver>()
		val calendarList = mutableListOf<Any>()
		
		init {
			calendarList.add("local device")
			calendarList.add("published")
			
			calendarMap?.forEach { calendarList.add(it.value) }
			
		}
		
		override fun registerDataSetObserver(observer: DataSetObserver?) {
			observer ?: return
			observers.add(observer)
		}
		
		override fun unregisterDataSetObserver(observer: DataSetObserver?) {
			observer ?: return
			observers.remove(observer)
		}
		
		override fun getCount() = calendarList.size
		
		/**
		 * Returns a calendar's display name, "no name" when it has none, and the text of the fixed
		 * entries.
		 */
		override fun getItem(position: Int) = calendarList[position].let { if (it is BDCalendar) it.displayName ?: "no name" else it.toString() }
		
		/**
		 * Maps a position to the id stored in calendarId; an item that is not a BDCalendar falls
		 * back to 0.
		 */
		override fun getItemId(position: Int): Long = when (position) {
			0 -> 0
			1 -> -1
			else -> (calendarList[position] as? BDCalendar)?.id ?: 0
		}
		
		override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
			// Reuses the recycled view when it is a TextView, otherwise creates one styled for the
			// spinner.
			val view: TextView = (convertView as? TextView) ?:
			TextView(
				requireContext(),
				null,
				0,
				R.style.Theme_BigDay_TextAppearance_Spinner
			)
			
			view.apply {
				text = getItem(position).toString()
				textSize = 20f
			}
			
			return view
		}
		
		override fun getItemViewType(position: Int) = 1
		
		override fun getViewTypeCount() = 1
		
		override fun isEmpty() = calendarList.isEmpty()
		
		/**
		 * The drop-down list shows the same views as the closed spinner.
		 */
		override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
			return getView(position, convertView, parent)
		}
		
		override fun hasStableIds() = false
		
		/**
		 * Reverses getItemId: null or 0 gives position 0, -1 gives 1, and an id with no matching
		 * calendar, such as 5 when no calendar has id 5, also gives 0.
		 */
		fun indexOf(calendarId: Int?): Int = when (calendarId) {
			null, 0 -> 0
			-1 -> 1
			else -> {
				val index = calendarList.indexOfFirst { it is BDCalendar && it.id == calendarId.toLong() }
				if (index != -1) index else 0
			}
		}
		
		override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
			viewModel.calendarId.value = id.toInt()
		}
		
		override fun onNothingSelected(parent: AdapterView<*>?) = Unit
		
	}
	
	companion object {
		
		/**
		 * Holds the latest instance, and is reset to null in onDestroy.
		 */
		var singleton: EventFragment? = null
		
	}

}
