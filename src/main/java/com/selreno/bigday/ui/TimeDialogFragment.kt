/*
 * Time picker dialog that edits the time of a shared LiveData date, starting from its current hour
 * and minute or from a new Date when it is empty. The host passes the LiveData and the title
 * through the constructor.
 */
package com.selreno.bigday.ui

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.selreno.bigday.data.Date

class TimeDialogFragment(val date: MutableLiveData<Date?>, val title: String)
: DialogFragment(), TimePickerDialog.OnTimeSetListener {

    companion object {
        const val TAG = "TimePicker"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current time as the default time in the picker
        val currentDate = date.value ?: Date()
        // Create a new instance of TimePickerDialog and return it
        val timePicker = TimePickerDialog(
            context,
            this,
            currentDate.hourOfDay,
            currentDate.minute,
            false
        )
        timePicker.setTitle(title)
        return timePicker
    }

    override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        val current = (date.value ?: Date())
        // Keeps the existing calendar day and replaces only the hour and minute, and assigning a
        // new Date notifies observers.
        date.value = Date().setDate(current).setTime(hour, minute)
    }
}
