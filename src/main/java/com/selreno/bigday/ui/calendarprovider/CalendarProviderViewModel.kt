/*
 * Fetches calendars from DataRepository in a coroutine and publishes them through a LiveData,
 * which stays empty until load is called.
 */
package com.selreno.bigday.ui.calendarprovider

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selreno.bigday.MainActivity
import com.selreno.bigday.data.DataRepository
import com.selreno.bigday.service.BDCalendar
import kotlinx.coroutines.launch

private const val TAG = "CalendarProviderViewModel"

class CalendarProviderViewModel : ViewModel() {

    val list: MutableLiveData<List<BDCalendar>> = MutableLiveData()

    fun load() {
        Log.d(TAG, "load")
        viewModelScope.launch {
            // Setting value directly works because viewModelScope runs on the main thread;
            // MainActivity.instance must be non-null here, or the coroutine throws.
            list.value = DataRepository.instance.getCalendars(MainActivity.instance!!.applicationContext)
        }
    }
}
