/*
 * Screen for writing or answering an appointment message. It binds AppointmentViewModel to the
 * layout, takes a type from a spinner and a date and time from picker dialogs, and sends or
 * deletes the message from the options menu. onCreateView wires the observers: the loaded message
 * chooses the spinner's list (request or response), the chosen type shows or hides the time
 * section and may clear date and time, and the date and time values fill their text views.
 * onViewCreated then checks the signed-in user and loads the message named by the navigation
 * arguments. The binding exists only between onCreateView and onDestroyView.
 */
package com.selreno.bigday.ui.appointment

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.selreno.bigday.AppointmentType
import com.selreno.bigday.MessageStatus
import com.selreno.bigday.R
import com.selreno.bigday.data.DataRepository
import com.selreno.bigday.databinding.FragmentAppointmentBinding
import com.selreno.bigday.ui.DateDialogFragment
import com.selreno.bigday.ui.TimeDialogFragment
import com.selreno.bigday.util.MessagingWorker

/**
 * Log tag used by send().
 */
const val TAG : String = "MessageEditorFragment"

class AppointmentFragment : Fragment() {

    /**
     * Assigned in onCreateView; showGroupNotFoundError also reaches it through its fragment
     * parameter.
     */
    lateinit var viewModel: AppointmentViewModel
    private var _binding: FragmentAppointmentBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel =
            ViewModelProvider(this).get(AppointmentViewModel::class.java)
        _binding =
            FragmentAppointmentBinding.inflate(inflater, container, false)
                .apply {
                    // Ties the layout's LiveData bindings to the view's lifecycle rather than the
                    // fragment's, so updates stop when the view is destroyed.
                    lifecycleOwner = viewLifecycleOwner
                    viewModel = this@AppointmentFragment.viewModel
                }
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)

        // hook in the date and time pickers where needed
        binding.apply {
            eventdateImageButton.setOnClickListener {
                // The dialog is handed the LiveData itself, so a picked date is written into
                // appointmentDate and reaches the observer below.
                DateDialogFragment(
                    this@AppointmentFragment.viewModel.appointmentDate,
                    "Appointment Date",
                    System.currentTimeMillis()
                )
                    .show(childFragmentManager, "DatePicker")
            }
            eventtimeImageButton.setOnClickListener {
                TimeDialogFragment(this@AppointmentFragment.viewModel.appointmentTime, "Appointment Time")
                    .show(childFragmentManager, "TimePicker")
            }
        }

        // hook in the spinner
        val adapter = AppointmentTypeSpinnerAdapter(requireContext())
        binding.requestSpinner.adapter = adapter
        // Selections reach the view model only through spinnerListener.
        binding.requestSpinner.onItemSelectedListener = spinnerListener

        // adjust the appointment fields when appointment data changes
        viewModel.appointmentDate.observe(viewLifecycleOwner, Observer {
            // A null date clears the text, because the safe call yields null.
            binding.appointmentDateTextView.text = it?.formatDate("E, MMM dd, yyyy")
            binding.eventtimeImageButton.isEnabled = true
            binding.appointmentTimeTextView.isEnabled = true
        })
        viewModel.appointmentTime.observe(viewLifecycleOwner, Observer {
            binding.appointmentTimeTextView.text = it?.formatTime("hh:mm a")
        })

        // enable or disable the date and time selection when appointment type changes
        viewModel.appointmentType.observe(viewLifecycleOwner, Observer {
            // Only these three types use a date and time; any other type, such as NONE, hides the
            // time section.
            val enable = arrayOf(
                AppointmentType.RESET,
                AppointmentType.APPOINTMENT,
                AppointmentType.CONFIRMED
            ).contains(it)
            binding.appointmentTimeLayout.visibility =
                when (enable) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            // The time controls also need a date already shown, so a time cannot be picked before
            // a date.
            binding.eventtimeImageButton.isEnabled =
                enable && binding.appointmentDateTextView.text.isNotEmpty()
            binding.appointmentTimeTextView.isEnabled =
                enable && binding.appointmentDateTextView.text.isNotEmpty()
            // Runs on every type change, before date and time may be cleared below.
            viewModel.setConfirmedDate()
            // For types without a time, both values are reset so no earlier date or time stays in
            // the view model.
            if (!enable) {
                viewModel.appointmentTime.value = null
                viewModel.appointmentDate.value = null
            }
        })

        // respond to loadedMessage being updated
        viewModel.loadedMessage.observe(viewLifecycleOwner) { message ->
            when {
                // A new message (null) or one still flagged OUTBOX is treated as a request; any
                // other message is a response. initList notifies the spinner, which redraws with
                // the new list.
                message == null || message.isStatus(MessageStatus.OUTBOX.flag) -> {
                    adapter.initList(AppointmentTypeSpinnerAdapter.APT_CATEGORY_REQUEST)
                    binding.reqrepTextView.text =
                        requireContext().getString(R.string.text_apt_request)

                }
                else -> {
                    adapter.initList(AppointmentTypeSpinnerAdapter.APT_CATEGORY_RESPONSE)
                    binding.reqrepTextView.text =
                        requireContext().getString(R.string.text_apt_response)

                }
            }
        }
        return binding.root
    }

    /**
     * Built on first use in onCreateView; it reads viewModel only when an item is selected.
     */
    private val spinnerListener by lazy {
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                (v as? TextView)?.apply {
                    // The shown text is uppercased and looked up as an enum name, so every entry
                    // in both type arrays must match an AppointmentType name ignoring case
                    // ("Confirmed" gives CONFIRMED); any other text makes valueOf throw
                    // IllegalArgumentException. The update is skipped when the view is not a
                    // TextView.
                    viewModel.appointmentType.value =
                    AppointmentType.valueOf(text.toString().uppercase())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result arrives in a callback. With no user, the screen shows a notice and leaves,
        // but the load below starts without waiting for it.
        DataRepository.getInstance().getCurrentUser { currentUser ->
            if (currentUser == null) {
                Snackbar.make(binding.root, "Please sign in.", Snackbar.LENGTH_LONG).show()
                findNavController().navigateUp()
            }
        }
        val args: AppointmentFragmentArgs by navArgs()

        // With no groupId nothing is loaded. The groupId is passed as the receiver this, next to
        // messageId.
        args.groupId?.apply {
            viewModel.load(args.messageId, this) { status ->
                when (status) {
                    // Only the group-not-found status is handled; other statuses are ignored.
                    AppointmentViewModel.ERROR_GROUP_NOT_FOUND ->
                        showGroupNotFoundError(this@AppointmentFragment, args.bookmarkId)
                }
            }
        }

    }

    /**
     * Only the OK button removes the bookmark and leaves the screen.
     */
    private fun showGroupNotFoundError(fragment: AppointmentFragment, bookmarkId: Long) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle("Group Not Found!")
            .setMessage("The group might have been deleted.  References will be removed.")
            .setPositiveButton("OK") { dialog, which ->
                dialog.dismiss()
                fragment.viewModel.deleteBookmark(bookmarkId)
                fragment.findNavController().navigateUp()
            }.create().show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; binding throws from here on.
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_appointment, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_send ->
                send()

            R.id.action_delete ->
                delete()

            else -> return super.onOptionsItemSelected(item)
        }
        // Reached only for send and delete, which marks the item as handled.
        return true
    }

    private fun send() {
        Log.d(TAG, "send")
        // The callback runs once the message is saved: it starts MessagingWorker, then leaves the
        // screen (leaving earlier cancels the save's scope).
        viewModel.send {
            Toast.makeText(requireContext(), "Request sent!", Toast.LENGTH_SHORT).show()
            MessagingWorker.run(requireContext())
            findNavController().navigateUp()
        }
    }

    /**
     * Only a message that already exists can be deleted; otherwise the user just sees a notice.
     */
    private fun delete() {
        // AlertDialog to confirm Delete

        if (!viewModel.isMessageExisting) {
            Snackbar.make(binding.root, "Not deleted", Snackbar.LENGTH_LONG).show()
        } else {
            AlertDialog.Builder(requireContext())
                .setMessage("Do you want to delete the message?")
                .setNegativeButton("Cancel") { dialog, id -> dialog.dismiss() }
                .setPositiveButton("Delete") { dialog, id ->
                    viewModel.delete()
                    dialog.dismiss()
                    // Leaves right after requesting the delete, without waiting for it to finish.
                    findNavController().navigateUp()
                }.create().show()
        }
    }
}
