/*
 * Dialog that inflates a month picker layout and closes on either button. OK and Cancel both only
 * dismiss, so no chosen value leaves the dialog. The binding is set in onCreateView and cannot be
 * used before that.
 */
package com.selreno.bigday.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selreno.bigday.databinding.FragmentMonthPickerBinding

class MonthPicker : DialogFragment() {
    lateinit var binding: FragmentMonthPickerBinding

     override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMonthPickerBinding.inflate(inflater, container, false)

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.okButton.setOnClickListener {
            dismiss()
        }

        return binding.root
    }
}
