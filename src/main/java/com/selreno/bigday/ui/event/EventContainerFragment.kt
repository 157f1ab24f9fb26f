package com.selreno.bigday.ui.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.selreno.bigday.R
import com.selreno.bigday.databinding.FragmentEventContainerBinding

/**
 * Editor of one event. Its pages, EventFragment and ColorFragment, read the view model through
 * sharedViewModel; the options menu saves, deletes or publishes the event.
 */
class EventContainerFragment : Fragment() {
    companion object {
        /**
         * Set in onCreate, before the pages' views are created.
         */
        lateinit var sharedViewModel: EventViewModel
    }

    private val viewModel: EventViewModel by viewModels()
    private val args: EventContainerFragmentArgs by navArgs()

    private val binding get() = _binding!!
    private var _binding: FragmentEventContainerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel = viewModel
        setHasOptionsMenu(true)
        // A recreated fragment keeps its view model, so the edits are not reloaded over.
        if (savedInstanceState == null) open()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEventContainerBinding.inflate(inflater, container, false)
        binding.viewPager.adapter = PageAdapter()
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) "Event" else "Color"
        }.attach()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The first case that applies wins: a bookmark, a published event of a group, an event sent
     * as JSON from a conversation, a stored event, and otherwise a new event on the selected date.
     */
    private fun open() {
        val groupId = args.groupId
        val event = args.event
        when {
            args.bookmarkId != 0L -> viewModel.open(args.bookmarkId, ::showMessage)
            groupId != null && event != null -> viewModel.openPublishedEvent(groupId, event, ::showMessage)
            event != null -> viewModel.open(event)
            args.eventId != 0L -> viewModel.open(args.eventId, args.calendarId)
            else -> viewModel.selectDate(args.selectedDate)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_event, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_save -> save()
            R.id.action_delete -> delete()
            R.id.action_publish -> publish()
            else -> return false
        }
        return true
    }

    private fun save() {
        // validate posts the field errors to viewModel.errors, which EventFragment shows.
        if (viewModel.validate() > 0) return
        viewModel.save { error ->
            if (error == null) findNavController().navigateUp() else showMessage(error)
        }
    }

    private fun delete() {
        viewModel.delete { error ->
            if (error == null) findNavController().navigateUp() else showMessage(error)
        }
    }

    private fun publish() {
        PublishDialog(viewModel.createBDPublishedEvent(viewModel.publishedEvent)) { event, status ->
            // Keeps the published copy's id and group, so a later publish updates or removes it.
            viewModel.publishedEvent = event
            showMessage(status)
        }.show(childFragmentManager, "PublishDialog")
    }

    /**
     * Shown only while the view exists; a result arriving later is dropped.
     */
    private fun showMessage(message: String?) {
        message ?: return
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }

    private inner class PageAdapter : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment =
            if (position == 0) EventFragment() else ColorFragment()
    }
}
