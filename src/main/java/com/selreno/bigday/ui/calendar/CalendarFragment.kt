/*
 * Shows a month calendar with the events of the selected day, and loads a native ad each time the
 * fragment resumes. The adapters and month state live in CalendarViewModel. The fragment wires
 * them to the binding and forwards prev/next and menu clicks to the view model. It also reloads
 * the month's events whenever the activity view model's calendar map changes. The first date and
 * the selected day are copied into the view model's saved map on pause and restored from it on
 * resume, and that map is created on the first resume. Tapping an event, or calling the public
 * openEvent, navigates to the event screen with a bundle of arguments.
 */
package com.selreno.bigday.ui.calendar

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.selreno.bigday.MainViewModel
import com.selreno.bigday.R
import com.selreno.bigday.data.Date
import com.selreno.bigday.data.DayData
import com.selreno.bigday.databinding.FragmentCalendarBinding

private const val TAG = "CalendarFragment"
private const val KEY_SELECTED_DAY_DATA = "selDayData"
private const val KEY_FIRST_DATE = "firstDate"

class CalendarFragment : Fragment() {
    companion object {
        /**
         * This is set in onCreateView and cleared in onDestroy only if it still points at this
         * fragment, so an older fragment's destroy never clears a newer one.
         */
        var instance: CalendarFragment? = null
    }

    private val activityViewModel: MainViewModel by activityViewModels()
    private lateinit var viewModel: CalendarViewModel
    private lateinit var binding: FragmentCalendarBinding

    /**
     * This is built lazily on the first onResume, when requireContext can succeed, and each native
     * ad it receives is handed to viewModel.loadAd.
     */
    private val adLoader: AdLoader by lazy {
        AdLoader.Builder(
            requireContext(),
            "ca-app-pub-0000000000000000/0000000000"
        )
            .forNativeAd { viewModel.loadAd(it) }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Log the failure.
                    Log.d(
                        TAG,
                        "AdLoader error: (${adError.code}) ${adError.message}"
                    )
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        instance = this
        viewModel = ViewModelProvider(this).get(CalendarViewModel::class.java)

        // Each new event list replaces the day grid's contents, and the callback scrolls back to
        // the top only after the adapter has applied the list.
        viewModel.eventDataList.observe(viewLifecycleOwner) {
            viewModel.eventAdapter.submitList(it) { binding.dayGrid.scrollToPosition(0) }
        }

        binding = FragmentCalendarBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.handler = this

        binding.monthGrid.adapter = viewModel.monthAdapter
        binding.dayGrid.adapter = viewModel.eventAdapter

        binding.prevButton.setOnClickListener {
            viewModel.changeMonth(-1)
        }

        binding.nextButton.setOnClickListener {
            viewModel.changeMonth(1)
        }

        // Any change to the calendar map reloads the events of the month being shown.
        activityViewModel.calendarMap.observe(viewLifecycleOwner) {
            viewModel.loadMonthEvents(null)
        }

        viewModel.firstDate.observe(viewLifecycleOwner) {
            binding.monthText.text = it.formatDate("MMMM yyyy")
        }

        viewModel.monthDates.observe(viewLifecycleOwner) {
            // Month events are loaded in the commit callback, so they are fetched only after the
            // adapter holds the new month's dates.
            viewModel.monthAdapter.submitList(it) { viewModel.loadMonthEvents() }
        }

        // An event click passes its id and, when present, its calendar id converted to Long.
        viewModel.onClickEvent = { openEvent(it.id, it.calendarId?.toLong()) }

        val args: CalendarFragmentArgs by navArgs()
        // A selectedDate argument in yyyy/MM/dd form moves the calendar to that date; without it
        // the view model keeps its current month.
        args.selectedDate?.let {
            val date = Date().parseDate(it, "yyyy/MM/dd")
            Log.d(TAG, "onViewCreated: $date")
            viewModel.goToDate(date)
        }
    }

    override fun onResume() {
        super.onResume()
        // A non-null map means an earlier pause may have stored state; copies are assigned so the
        // LiveData values are separate objects from the stored ones.
        if (viewModel.saved != null) {
            viewModel.saved?.get(KEY_SELECTED_DAY_DATA)?.let {
                viewModel.selectedDayData.value = (it as DayData).copy()
            }
            viewModel.saved?.get(KEY_FIRST_DATE)?.let {
                viewModel.firstDate.value = (it as Date).copy()
            }
        } else viewModel.saved = mutableMapOf<String, Any>()
        // This requests one native ad on every resume.
        adLoader.loadAds(AdRequest.Builder().build(), 1)
    }

    override fun onPause() {
        super.onPause()
        // This stores the shown month's first date and the selected day so that onResume can
        // restore them.
        viewModel.firstDate.value?.let {
            viewModel.saved?.set(KEY_FIRST_DATE, it)
        }
        viewModel.selectedDayData.value?.let {
            viewModel.saved?.set(KEY_SELECTED_DAY_DATA, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters live in the view model, so the old list views are let go.
        binding.monthGrid.adapter = null
        binding.dayGrid.adapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) instance = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_calendar, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the today item is handled here; other items return false so that other handlers can
        // process them.
        when (item.itemId) {
            R.id.action_today -> viewModel.goToDate(Date())
            else -> return false
        }
        return true
    }

    /**
     * This form sends event_id 0 and leaves calendar_id out of the bundle.
     */
    fun openEvent() = openEvent(null, null)

    private fun openEvent(eventId: Long?, calendarId: Long?) {
        val bundle = Bundle()
        // A null event id is sent as 0, and when no day is selected the current moment is used as
        // the date, formatted down to minutes.
        bundle.putLong("event_id", eventId ?: 0L)
        bundle.putString(
            "selected_date",
            (viewModel.selectedDayData.value?.date ?: Date()).formatDate("yyyy-MM-dd HH:mm")
        )
        if (calendarId != null) bundle.putLong("calendar_id", calendarId)
        findNavController().navigate(R.id.action_nav_calendar_to_nav_event, bundle)
    }

}
