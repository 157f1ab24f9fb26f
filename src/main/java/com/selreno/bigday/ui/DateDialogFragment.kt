package com.selreno.bigday.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.selreno.bigday.data.Date
import com.selreno.bigday.ui.event.EventViewModel

class DateDialogFragment(val date: MutableLiveData<Date?>, val title: String, val minDate: Long? = null)
: DialogFragment(), DatePickerDialog.OnDateSetListener {

    companion object {
        const val TAG = "DatePicker"
    }

    val viewModel: EventViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Show the dialog without a frame (override default styling)
        setStyle(STYLE_NO_FRAME, 0)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The picker's month is zero-based (0 = January), and so is the month passed to onDateSet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current date as the default date in the picker
        val currentDate = date.value ?: Date()
        // Create a new instance of DatePickerDialog and return it
        val datePicker = DatePickerDialog(
            requireContext(),
            this,
            currentDate.year,
            currentDate.month,
            currentDate.dayOfMonth
        )
        datePicker.setTitle(title)
        // minDate is in epoch milliseconds; earlier days cannot be picked. When it is null the
        // picker has no lower bound.
        minDate?.let {
            datePicker.datePicker.minDate = it
        }
        return datePicker
    }

    /**
     * Only the day comes from the picker; hour and minute are kept from the current value, or from
     * Date() when it is empty.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // Preserve the current time before updating the date
        val current = date.value ?: Date()
        date.value = Date().setDate(year, month, day).setTime(current.hourOfDay, current.minute)
    }
}
