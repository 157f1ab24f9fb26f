/*
 * Shows message groups in a grid whose adapter and item list live in MessagesViewModel. The
 * fragment inflates the binding, attaches the shared adapter and observes groupList, submitting
 * each new list to that adapter. Data is reloaded on every onResume, so coming back from another
 * screen refreshes the groups.
 */
package com.selreno.bigday.ui.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selreno.bigday.databinding.FragmentMessagesBinding

class MessagesFragment : Fragment() {

    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is cleared
     * throws.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentMessagesBinding? = null

    private lateinit var viewModel: MessagesViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(MessagesViewModel::class.java)

        _binding = FragmentMessagesBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.gridMessages.adapter = viewModel.messagesAdapter
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and a
        // recreated view registers a fresh one.
        viewModel.groupList.observe(viewLifecycleOwner, {
            viewModel.messagesAdapter.submitList(it)
        })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives in the view model, so the old list view is let go.
        binding.gridMessages.adapter = null
        _binding = null
    }
}
