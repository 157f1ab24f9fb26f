/*
 * Shows one group's conversation as a list whose adapter and state live in ConversationViewModel.
 * onCreateView wires the view model's click callback and LiveData observers, then inflates the
 * binding. onResume seeds the group id from the navigation arguments, and the groupId observer
 * passes it to loadGroupId. Tapping an outbox message opens the appointment editor, while tapping
 * any other message selects its row, and the bottom bar's menu actions read the message from that
 * selected row binding. Swiping a row or confirming a delete removes the message from the adapter
 * at once and asks the view model to delete it.
 */
package com.selreno.bigday.ui.conversation

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.selreno.bigday.MessageStatus
import com.selreno.bigday.R
import com.selreno.bigday.data.Date
import com.selreno.bigday.databinding.FragmentConversationBinding
import com.selreno.bigday.databinding.ViewItemConversationBinding
import com.selreno.bigday.db.Message
import com.selreno.bigday.ui.ItemData
import com.selreno.bigday.ui.ItemTouchCallback
import org.json.JSONObject

private const val TAG = "ConversationFragment"

class ConversationFragment : Fragment(), Toolbar.OnMenuItemClickListener {
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentConversationBinding? = null
    private lateinit var viewModel: ConversationViewModel
    private lateinit var itemTouchHelper:ItemTouchHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        // Scoped to the fragment rather than its view, so the adapter and groupId survive the view
        // being destroyed and recreated.
        viewModel = ViewModelProvider(this)[ConversationViewModel::class.java]

        viewModel.apply {
            // Items whose data is not a Message are ignored. Any other message is selected by
            // posting its row binding to selectedItem.
            onItemClicked = { item: ItemData, vh: ViewItemConversationBinding ->
                if (item.data is Message) {
                    val data = item.data
                    if (data.isStatus(MessageStatus.OUTBOX.flag)) {
                        navigateToAppointment(data)
                    } else {
                        selectedItem.value = vh
                    }
                }
            }

            groupId.observe(viewLifecycleOwner) { gid-> loadGroupId(gid) }
            group.observe(viewLifecycleOwner) { group ->
                val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
                toolbar?.subtitle = group?.name
            }

            messageList.observe(viewLifecycleOwner) { list->
                submitMessageList(list) { pos->
                    if (pos>0) {
                        binding.gridConversation.scrollToPosition(pos-1)
                    }
                }
            }

            // A single observer instance, so it remembers the previously highlighted row from one
            // change to the next.
            selectedItem.observe(viewLifecycleOwner, SelectItemObserver())
        }

        _binding = FragmentConversationBinding.inflate(inflater, container, false)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            gridConversation.adapter = this@ConversationFragment.viewModel.conversationAdapter
            viewModel = this@ConversationFragment.viewModel

            editActionButton.setOnClickListener { openEditor() }
            bottomAppBar.setOnMenuItemClickListener(this@ConversationFragment)

            // Swipes on the list are routed to ConvItemTouchCallback.onSwiped.
            itemTouchHelper = ItemTouchHelper(ConvItemTouchCallback())
            itemTouchHelper.attachToRecyclerView(gridConversation)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The id is read from the arguments only when the view model has none, so a group id it
        // already holds is kept on returning to this screen.
        if (viewModel.groupId.value==null) {
            val args: ConversationFragmentArgs by navArgs()
            viewModel.groupId.value = args.groupId
        }
        // Posting null runs SelectItemObserver, which clears any old highlight and calls
        // showAppBar(false).
        viewModel.selectedItem.value = null
        // Set to INVISIBLE explicitly because the hide path in showAppBar only calls performHide.
        binding.bottomAppBar.visibility = View.INVISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.subtitle = null
        // The adapter lives in the view model, so the old list view is let go.
        binding.gridConversation.adapter = null
        _binding = null
    }

    private fun openEditor() {
        // Without a group id the editor gets no navigation at all. Message id 0 is sent here,
        // whereas navigateToAppointment sends an existing message's id.
        val groupId = viewModel.groupId.value?:return
        val bundle = Bundle()
        bundle.putLong("message_id", 0)
        bundle.putString("group_id", groupId)
        findNavController().navigate(
            R.id.action_nav_conservation_to_appointmentFragment,
            bundle)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Every action needs a selected message; when none is selected the click is reported as
        // not handled.
        val message = viewModel.selectedItem.value?.message ?: return false
        when (item?.itemId) {
            R.id.action_calendar ->navigateToCalendar(message)
            R.id.action_event ->navigateToEvent(message)
            R.id.action_request -> navigateToAppointment(message)
            R.id.action_delete -> alertDelete()
            else -> return false
        }
        return true
    }

    private fun alertDelete() {
        val message = viewModel.selectedItem.value?.message ?: return
        AlertDialog.Builder(requireContext())
            .setMessage("Do you want to delete the message?")
            .setNegativeButton("Cancel") { dialogInterface: DialogInterface, _: Int ->
                dialogInterface.dismiss()
            }
            .setPositiveButton("Delete") { dialogInterface: DialogInterface, _: Int ->
                // The row leaves the list at once, found by comparing each item's data with the
                // selected message.
                viewModel.conversationAdapter.submitList(viewModel.conversationAdapter.currentList.filterNot {
                    it.data==message
                })
                viewModel.deleteMessage(message)
                dialogInterface.dismiss()
            }
            .create()
            .show()
    }

    private fun navigateToCalendar(message: Message) {
        // When the message has no appointment date, a freshly constructed Date is formatted
        // instead.
        val date = message.appointmentDate()?: Date()
        val dateStr = date.formatDate("yyyy/MM/dd")
        val bundle = Bundle()
        bundle.putString("selectedDate", dateStr)
        findNavController().navigate( R.id.action_nav_conservation_to_nav_calendar, bundle)
    }

    private fun navigateToEvent(message: Message) {
        // The organizer and location prefer the loaded group and fall back to the message's group
        // name and a fixed text. dtStart and timeStart are added only when the message carries a
        // date or time.
        val event = JSONObject().apply {
            put("title", "appointment with ${message.senderName()}")
            put("desc", "from the messages")
            val group = viewModel.group.value
            put("organizer", group?.name?:message.groupName)
            put("loc", group?.location?:"organizer location")

            message.appointmentDate()?.formatDate("yyyy/MM/dd")?.let {
                put("dtStart", it)
            }
            message.appointmentTime()?.formatTime("HH:mm")?.let {
                put("timeStart", it)
            }
        }
        val bundle = Bundle()
        bundle.putString("event", event.toString())
        findNavController().navigate(R.id.action_nav_conservation_to_nav_event, bundle)
    }

    private fun navigateToAppointment(message: Message) {
        val bundle = Bundle()
        bundle.apply {
            putLong("message_id", message.id)
            putString("group_id", message.groupId)
        }
        findNavController().navigate(
            R.id.action_nav_conservation_to_appointmentFragment,
            bundle)
        Log.d(TAG, "click: ${message.id}")
    }

    // Highlights the selected item (a second click deselects it) and shows the bottom bar while one is selected.
    private inner class SelectItemObserver<T: ViewItemConversationBinding>() : Observer<T?> {
        /**
         * The binding of the highlighted row, or null when nothing is selected. Example: selecting
         * A highlights it; selecting A again unhighlights it, clears oldItem and hides the bar;
         * selecting B while A is selected moves the highlight to B.
         */
        var oldItem: T? = null
        override fun onChanged(newItem: T?) {
            oldItem?.layout1?.isActivated = false
            if (oldItem!=newItem) {
                newItem?.layout1?.isActivated = true
                oldItem = newItem
            } else {
                oldItem = null
            }
            showAppBar(oldItem!=null)
        }
    }

    /**
     * The bar is made VISIBLE before performShow because onResume leaves it INVISIBLE.
     */
    private fun showAppBar(show: Boolean) {
        if (show) {
            Log.d(TAG, "show bar")
            binding.bottomAppBar.visibility = View.VISIBLE
            binding.bottomAppBar.performShow()
        } else {
            Log.d(TAG, "hide bar")
            binding.bottomAppBar.performHide()
        }
    }

    private inner class ConvItemTouchCallback : ItemTouchCallback() {
        override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
            val idx = holder.bindingAdapterPosition
            Log.d(TAG, "idx: $idx")
            // A message row leaves the list at once so it animates out; the header row is put back.
            val item = viewModel.conversationAdapter.currentList[idx]
            val data = item.data
            if (data is Message) {
                // Subtracting the item gives a new list without it, which the adapter diffs so
                // that only this row is removed.
                viewModel.conversationAdapter.submitList(viewModel.conversationAdapter.currentList - item)
                viewModel.deleteMessage(data)
            } else viewModel.conversationAdapter.notifyItemChanged(idx)
        }
    }
}
