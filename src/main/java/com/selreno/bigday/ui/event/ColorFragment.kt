/*
 * Lets the user check one of nine color radio buttons and, on apply, stores that button's
 * checked-state tint in the view model's eventColor. onSelectColor keeps at most one button
 * checked by unchecking the previous selectedColorView. An observer repaints the preview swatch
 * whenever eventColor changes.
 */
package com.selreno.bigday.ui.event

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import com.selreno.bigday.databinding.FragmentColorBinding

class ColorFragment : Fragment() {
    private lateinit var binding: FragmentColorBinding
    private lateinit var viewModel: EventViewModel
    private var selectedColorView: RadioButton? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This is the object held in EventContainerFragment.sharedViewModel, so a color applied
        // here reaches every reader of that instance.
        viewModel = EventContainerFragment.sharedViewModel
        binding = FragmentColorBinding.inflate(inflater, container, false)

        //color selecting
        binding.redButton.setOnClickListener(this::onSelectColor)
        binding.orangeButton.setOnClickListener(this::onSelectColor)
        binding.blackButton.setOnClickListener(this::onSelectColor)
        binding.whiteButton.setOnClickListener(this::onSelectColor)
        binding.violetButton.setOnClickListener(this::onSelectColor)
        binding.greenButton.setOnClickListener(this::onSelectColor)
        binding.indigoButton.setOnClickListener(this::onSelectColor)
        binding.blueButton.setOnClickListener(this::onSelectColor)
        binding.yellowButton.setOnClickListener(this::onSelectColor)

        //color applying
        binding.applyButton.setOnClickListener {
            val state = arrayOf(android.R.attr.state_checked)
            // With no button selected, color is null; the observer then paints DKGRAY. DKGRAY is
            // also returned when the tint list has no checked-state entry.
            val color: Int? = selectedColorView?.buttonTintList?.getColorForState(
                state.toIntArray(),
                Color.DKGRAY
            )
            viewModel.eventColor.value = color
        }

        // showing current color
        viewModel.eventColor.observe(viewLifecycleOwner) { color ->
            binding.current.setBackgroundColor(color ?: Color.DKGRAY)
        }
        return binding.root
    }

    private fun onSelectColor(view: View) {
        // Any non-RadioButton view is ignored.
        if (view !is RadioButton) return

        // Clear the currently selected radio button
        selectedColorView?.isChecked = false

        // Update and set the new selected radio button
        selectedColorView = view
        view.isChecked = true
    }

    override fun onPause() {
        // selectedColorView keeps its reference, so Apply after resuming still uses this button's
        // tint.
        selectedColorView?.isChecked = false
        super.onPause()
    }

}
