/*
 * Shows a dialog where the user picks how an event is published (unpublished, members only or
 * public) and picks an organizer from a grid, then hands the outcome to onPublishCallback.
 * PublishViewModel holds the event, the selected mode and whether publishing is allowed. The
 * dialog copies that LiveData onto the radio group and button, and sends radio changes back to it.
 * On each resume it reloads organizers and attaches the device location to the event.
 */
package com.selreno.bigday.ui.event

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.selreno.bigday.MainActivity
import com.selreno.bigday.PublishMode
import com.selreno.bigday.R
import com.selreno.bigday.databinding.FragmentPublishBinding
import com.selreno.bigday.firebase.BDPublishedEvent
import org.json.JSONObject

class PublishDialog(val event: BDPublishedEvent, private val onPublishCallback: (event: BDPublishedEvent?, publishStatus: String) -> Unit): DialogFragment(),
    RadioGroup.OnCheckedChangeListener {

    lateinit var binding : FragmentPublishBinding

    val viewModel: PublishViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The event goes to the view model before any observer is attached, so the first mode and
        // enabled values already reflect it.
        viewModel.setEvent(event)
        binding = FragmentPublishBinding.inflate(inflater, container, false)

        binding.organizerGrid.adapter = viewModel.adapter
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.publishButton.setOnClickListener {
            viewModel.publish(onPublishCallback)
            // The dialog closes right after publish starts, so the caller learns the outcome only
            // through onPublishCallback.
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        viewModel.publishEnabled.observe(viewLifecycleOwner) { enabled ->
           binding.publishButton.isEnabled = enabled
        }

        viewModel.selectedPublishMode.observe(viewLifecycleOwner) {
           val id = when (it) {
               PublishMode.MEMBERS -> R.id.membersRadioButton
               PublishMode.PUBLIC -> R.id.publicRadioButton
               else -> R.id.notpublishRadioButton
           }
            // check() can fire onCheckedChanged, which selects the same mode again. RadioGroup
            // skips the listener when that id is already checked, so this does not loop.
            binding.radioGroup.check(id)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The lambda shows a "No groups found" alert and then closes this dialog.
        viewModel.loadOrganizers {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("No groups found")
                .setMessage("To publish an event you need to create a group in Account menu.")
                .setPositiveButton("OK") { dialog, _ -> dialog?.dismiss() }
                .create()
                .show()
            dismiss()
        }
        // A null location clears geoLocation. For example, 52.1 and 4.3 become
        // {"lat":52.1,"lng":4.3}.
        MainActivity.instance?.getLocation { geoLocation ->
            event.geoLocation =  geoLocation?.let { JSONObject().apply {
                put("lat", it.latitude)
                put("lng", it.longitude)
            }.toString() }
        }
    }

    /**
     * Only the unpublished choice disables the organizer grid. An unknown id changes nothing.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.membersRadioButton) {
            viewModel.selectPublishMode(PublishMode.MEMBERS)
            enableOrganizer(true)
        } else if (checkedId == R.id.notpublishRadioButton) {
            viewModel.selectPublishMode(PublishMode.UNPUBLISHED)
            enableOrganizer(false)
        } else if (checkedId == R.id.publicRadioButton) {
            viewModel.selectPublishMode(PublishMode.PUBLIC)
            enableOrganizer(true)
        }
    }

    private fun enableOrganizer(enabled: Boolean) {
        binding.organizerGrid.isEnabled = enabled
    }
}
