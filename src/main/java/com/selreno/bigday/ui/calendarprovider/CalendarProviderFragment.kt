/*
 * Hosts the calendar grid and connects it to CalendarProviderViewModel. Each new view gets a fresh
 * adapter that observes the list for the view's lifetime, and onResume asks the ViewModel to load
 * again.
 */
package com.selreno.bigday.ui.calendarprovider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.selreno.bigday.databinding.FragmentCalendarproviderBinding

class CalendarProviderFragment : Fragment() {

    val viewModel: CalendarProviderViewModel by viewModels()
    lateinit var binding: FragmentCalendarproviderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalendarproviderBinding.inflate(inflater, container, false)
        CalendarProviderAdapter().let{
            binding.grid.adapter = it
            viewModel.list.observe(viewLifecycleOwner, it)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen refreshes the list.
        viewModel.load()
    }
}
