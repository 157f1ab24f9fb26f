/*
 * Shows the account screen by wiring the activity-wide view model's signed-in user and photo into
 * this screen's own view model, then binding the layout and the grid adapter to it. The user
 * reaches the view model through its Observer implementation, which restarts its chain of lookups,
 * and the resulting item list is pushed into the adapter. The new-group button only navigates when
 * a user is signed in. The binding exists only between onCreateView and onDestroyView.
 */
package com.selreno.bigday.ui.account

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.selreno.bigday.MainViewModel
import com.selreno.bigday.R
import com.selreno.bigday.databinding.FragmentAccountBinding

private const val TAG = "AccountFragment"

class AccountFragment : Fragment() {
    private var _binding: FragmentAccountBinding? = null
    private val activityViewModel by activityViewModels<MainViewModel>()
    private val viewModel by viewModels<AccountViewModel>()
    /**
     * Only valid between the inflate in onCreateView and the reset in onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model itself is the observer, so each auth change lands in its onChanged and
        // restarts the user, groups and events lookups.
        activityViewModel.authUser.observe(viewLifecycleOwner, viewModel)
        activityViewModel.photo.observe(viewLifecycleOwner){
            viewModel.photo.value = it
        }

        _binding = FragmentAccountBinding.inflate(inflater, container, false)
        // Without a lifecycle owner the LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The adapter is kept by the view model, so it outlives this view and keeps its list
        // across recreation.
        binding.gridGroups.adapter = viewModel.accountAdapter

        viewModel.itemDataList.observe(viewLifecycleOwner) {
            viewModel.accountAdapter.submitList(it)
        }

        binding.newGroupButton.setOnClickListener { newGroup() }

        return binding.root
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives in the view model, so the old list view is let go.
        binding.gridGroups.adapter = null
        _binding = null
    }

    private fun newGroup() {
        // Reads the view model's copy of the user, which the observer above keeps in step with the
        // activity.
        if (viewModel.authUser.value == null) {
            AlertDialog.Builder(requireContext())
                .setMessage("Please sign in to create new group.")
                .setTitle("Alert")
                .setPositiveButton(
                    "OK"
                ) { di: DialogInterface?, _: Int -> di?.dismiss() }
                .create()
                .show()
            return
        }
        binding.root.findNavController().navigate(R.id.action_nav_account_to_nav_group)
    }
}
