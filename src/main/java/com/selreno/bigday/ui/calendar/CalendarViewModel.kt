/*
 * Builds the data behind a six-week month grid and the event list for the selected day. Setting
 * firstDate makes monthDates rebuild 42 day items through loadMonth. loadMonthEvents then fetches
 * events for the same days, groups them by day and writes them into those items through
 * matchEvents. onBindDayData keeps each cell's binding on its DayData, so later event loads and
 * selection changes can update the views already on screen. selectedEventList and ad both feed
 * eventDataList, which rebuilds the whole event section whenever either changes.
 */
package com.selreno.bigday.ui.calendar

import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.nativead.NativeAd
import com.selreno.bigday.MainActivity
import com.selreno.bigday.R
import com.selreno.bigday.data.DataRepository
import com.selreno.bigday.data.Date
import com.selreno.bigday.data.DayData
import com.selreno.bigday.databinding.ViewItemAdsBinding
import com.selreno.bigday.databinding.ViewItemDayBinding
import com.selreno.bigday.databinding.ViewItemTimeBinding
import com.selreno.bigday.db.Event
import com.selreno.bigday.ui.HeaderData
import com.selreno.bigday.ui.ItemData
import com.selreno.bigday.ui.ItemDataAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "CalendarViewModel"
/**
 * Six rows of seven days. loadMonth and loadMonthEvents both use it, so the grid and the event
 * query cover the same span.
 */
const val DAYS_PER_PAGE = 42

class CalendarViewModel : ViewModel() {
    // [Month View]
    val firstDate = MutableLiveData<Date>().apply {
        value = Date().firstDateOfMonth()
    }

    /**
     * switchMap drops the previous month's liveData each time firstDate changes, so only the
     * latest month gets emitted.
     */
    val monthDates: LiveData<List<ItemData>> = firstDate.switchMap { date ->
        liveData {
            emit(loadMonth(date.copy().firstDateOfWeek()))
        }
    }

    val monthAdapter = ItemDataAdapter()

    /**
     * Starts as today and is replaced by goToDate and by taps on cells. It decides which cell
     * shows the selection mark and whose events fill the list.
     */
    val selectedDayData = MutableLiveData<DayData>().apply {
        value = DayData(Date(), "selected")
    }

    /**
     * Counts day numbers upward from startDate's day without wrapping. For example, a start of 27
     * gives 27 to 68 in startDate's month, so setDate has to turn numbers past the month's end
     * into dates in later months. Each item's id is the day's time in millis.
     */
    internal fun loadMonth(startDate : Date): List<ItemData> {
        Log.d(TAG, "loadMonth")
        val list = mutableListOf<ItemData>()
        val start = startDate.dayOfMonth
        // Six weeks of days fill the month grid
        val end = start + DAYS_PER_PAGE - 1
        val year = startDate.year
        val month = startDate.month
        for (day in start..end ) {
            val date = Date().setDate(year, month, day)
            val data = DayData(date, date.toString())
            val item = ItemData(date.calendar.timeInMillis, R.layout.view_item_day, data)
            item.onBind(::onBindDayData)
            list.add(item)
        }
        return list
    }

    /**
     * Queries from 00:00 on the grid's first day to 23:59 on its 42nd day, derived from firstDate
     * the same way monthDates is. firstDate must be non-null. Events only reach days that have an
     * item in monthDates, so the month's grid should be loaded first.
     */
    fun loadMonthEvents(onCompletion: (() -> Unit)? = null) {
        val firstDate = firstDate.value!!
        val start = firstDate.copy().firstDateOfWeek().setTime(0, 0)
        val endDate = start.dayOfMonth + DAYS_PER_PAGE - 1
        val end = Date(year = start.year, month = start.month, dayOfMonth = endDate).setTime(23, 59)

        viewModelScope.launch {
            val context = MainActivity.instance!!.applicationContext
            var tempDate : Date? = null
            var tempEvents = mutableListOf<Event>()
            var selectedEvents: List<Event>? = null
            val selected = selectedDayData.value?.date
            val list = DataRepository.instance.getEventsByDate(context, start, end)
            // Events arrive sorted by start; group them per day
            for (event in list) {
                val date = Date().parse(event.dtStart)
                // Consecutive events on the same day form one group, flushed when a new day
                // appears. For example, events on the 3rd, 3rd and 5th give [3rd, 3rd] flushed on
                // reaching the 5th, and [5th] flushed after the loop.
                if (tempDate == null) {
                    tempDate = date
                    tempEvents.add(event)
                } else if (date.isEqualDate(tempDate)) {
                    tempEvents.add(event)
                } else {
                    matchEvents(tempDate, tempEvents)
                    tempDate = date
                    tempEvents = mutableListOf()
                    tempEvents.add(event)
                }
                // Points at the group that is still growing, so the selected day ends up with all
                // of its events.
                if (selected != null && selected.isEqualDate(date)) {
                    selectedEvents = tempEvents
                }
            }
            // The loop never flushes the last group, so it is matched here.
            if (tempDate != null) {
                matchEvents(tempDate, tempEvents)
                if (selected != null && selected.isEqualDate(tempDate)) {
                    selectedEvents = tempEvents
                }
            }

            // Falls back to an empty list when the selected day has no events, which still makes
            // eventDataList rebuild.
            viewModelScope.launch(Dispatchers.Main) {
                selectedDayData.value?.events = selectedEvents
                selectedEventList.value = selectedEvents ?: mutableListOf()
            }

            onCompletion?.invoke()
        }
    }

    /**
     * Stores the day's events on the grid item with the same date and shows the event line on its
     * bound cell. Dates with no item in the grid are dropped. Assigning LiveData.value needs the
     * main thread, which viewModelScope.launch uses by default.
     */
    private fun matchEvents(date: Date, list: MutableList<Event>) {
        if (list.isEmpty()) return

        val monthDates = monthDates.value ?: return
        val item = monthDates.firstOrNull { (it.data as DayData).date.isEqualDate(date) } ?: return
        val dayData = item.data as DayData
        dayData.events = list

        dayData.binding?.lineView?.visibility = if (list.isEmpty()) View.INVISIBLE else View.VISIBLE

        val sDate = selectedDayData.value?.date
        if (dayData.date.isEqualDate(sDate)) {
            selectedEventList.value = list
        }
    }

    /**
     * Both type checks must pass, or the cell is left untouched.
     */
    internal fun onBindDayData(item: ItemData, binding: ViewDataBinding) {
        if (item.data !is DayData || binding !is ViewItemDayBinding) return

        val dayData = item.data

        // Kept so matchEvents can update this cell after events load. A recycled view replaces it
        // on its next bind.
        dayData.binding = binding

        // With no selection, today counts as selected.
        val sDate: Date = selectedDayData.value?.date ?: Date()

        binding.dayData = dayData
        binding.lineView.visibility =
            if (dayData.events.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

        if (sDate.isEqualDate(dayData.date)) {
            selectBinding(binding)
        }

        // Days in the grid from neighbouring months are drawn disabled.
        firstDate.value?.let {
            val same = it.isEqualMonth(dayData.date)
            binding.dayItemTextView.isEnabled = same
            binding.lineView.isEnabled = same
        }

        // A tap makes this day the selection, moves the mark to its cell and shows whatever events
        // loadMonthEvents last stored on it.
        binding.dayItemLayout.setOnClickListener {
            selectedDayData.value = dayData
            selectBinding(binding)
            selectedEventList.value = dayData.events
        }
    }

    private var selectedViewItemDayBinding: ViewItemDayBinding? = null

    /**
     * Only one cell carries the mark. The previous one is hidden first, and passing null just
     * clears it.
     */
    private fun selectBinding(binding: ViewItemDayBinding?) {
        selectedViewItemDayBinding?.selectImage?.visibility = View.INVISIBLE
        selectedViewItemDayBinding = binding
        selectedViewItemDayBinding?.selectImage?.visibility = View.VISIBLE
    }

    fun goToDate(date : Date) {
        // Selection is set before firstDate, so the rebuilt grid sees the new selection when its
        // cells bind.
        selectedDayData.value = DayData(date, "selected")
        firstDate.value = Date(date.calendar.timeInMillis).firstDateOfMonth()
    }

    /**
     * Offsets from the shown month's first day, so -1 selects the first day of the previous month.
     * Out-of-range month numbers are left for setDate to carry into another year.
     */
    fun changeMonth(monthOffset: Int) {
        val date = firstDate.value?.copy() ?: Date()
        goToDate(date.setDate(month = date.month + monthOffset))
    }

    // [Event View]
    private val selectedEventList = MutableLiveData<List<Event>>()

    private val ad = MutableLiveData<NativeAd>()

    /**
     * A change in either source rebuilds the whole list from both current values.
     */
    val eventDataList = MediatorLiveData<List<ItemData>>().apply {
        addSource(selectedEventList) {
            value = createEventList()
        }
        addSource(ad) {
            value = createEventList()
        }
    }

    fun loadAd(adItem: NativeAd) {
        ad.value = adItem
    }

    val eventAdapter = ItemDataAdapter()

    /**
     * Builds a header first, then one item per event in list order, then an "Ads" header and the
     * ad item once an ad is loaded. The !! holds because selectedDayData starts non-null and is
     * only assigned non-null values.
     */
    private fun createEventList(): List<ItemData> {
        val eventList = selectedEventList.value
        val dayData = selectedDayData.value!!
        val list = mutableListOf<ItemData>()
        val size = eventList?.size ?: 0
        if (size > 0) {
            val dateStr = dayData.date.formatDate("dd MMM yyyy")
            list.add(
                HeaderData(
                    header = "$dateStr events",
                )
            )
        } else {
            val dateStr = dayData.date.formatDate("dd MMM yyyy")
            list.add(
                HeaderData(
                    header = "No events on $dateStr",
                )
            )
        }
        eventList?.forEach { event ->
            val item = ItemData(
                id = event.id,
                resId = R.layout.view_item_time,
                _data = event,
            )
            item.onBind(::onBindEventItem)
            list.add(item)
        }

        ad.value?.let {
            list.add(
                HeaderData(
                    header = "Ads",
                )
            )
            val item = ItemData(
                id = 0,
                resId = R.layout.view_item_ads,
                it
            )
            item.onBind(::onBindAd)
            list.add(item)

        }
        return list
    }

    /**
     * A tap passes the event to onClickEvent, and nothing happens while it is null.
     */
    internal fun onBindEventItem(item: ItemData, binding: ViewDataBinding) {
        if (item.data !is Event || binding !is ViewItemTimeBinding) return
        binding.event = item.data
        binding.root.setOnClickListener {
            onClickEvent?.invoke(item.data)
        }
    }

    var onClickEvent: ((Event) -> Unit)? = null

    /**
     * Wires the ad's asset views into the ad view. Each optional view whose asset the ad lacks is
     * set to GONE, so it takes no space.
     */
    internal fun onBindAd(item: ItemData, binding: ViewDataBinding) {
        if (item.data !is NativeAd || binding !is ViewItemAdsBinding) return
        val ad: NativeAd = item.data

        binding.ad = ad

        val adView = binding.adView

        adView.setNativeAd(ad)

        adView.headlineView = binding.headlineTextView
        adView.bodyView = binding.bodyTextView
        adView.advertiserView = binding.advertiserTextView
        adView.imageView = binding.imageView
        adView.mediaView = binding.mediaView
        adView.priceView = binding.priceTextView
        adView.adChoicesView = binding.adChoicesView

        binding.imageView.setForeground(ad.icon?.drawable)

        binding.priceTextView.visibility = if (ad.price == null) View.GONE else View.VISIBLE
        binding.advertiserTextView.visibility = if (ad.advertiser == null) View.GONE else View.VISIBLE
        binding.rating.visibility = if (ad.starRating == null) View.GONE else View.VISIBLE
        ad.mediaContent?.let {
            binding.mediaView.setMediaContent(it)
        }
        binding.mediaView.visibility = if (ad.mediaContent == null) View.GONE else View.VISIBLE
        binding.adChoicesView.visibility = if (ad.adChoicesInfo == null) View.GONE else View.VISIBLE
    }

    // [Persist UI]
    var saved : MutableMap<String, Any>? = null

}
