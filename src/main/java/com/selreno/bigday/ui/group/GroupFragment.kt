/*
 * Shows an edit form for one group, bound through data binding to a GroupViewModel whose LiveData
 * fields back the inputs. onCreateView builds the view model and binding, onViewCreated loads an
 * existing group when a group id is passed in, and onResume feeds the device location into the
 * view model for the next save. The send action validates the three required fields and then saves
 * in a coroutine. The delete action asks for confirmation and reports the result in a Snackbar.
 * The binding is valid only between onCreateView and onDestroyView.
 */
package com.selreno.bigday.ui.group

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.selreno.bigday.MainActivity
import com.selreno.bigday.R
import com.selreno.bigday.databinding.FragmentGroupBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "GroupFragment"

class GroupFragment : Fragment() {

    /**
     * Throws once onDestroyView has cleared the backing field, so it may be read only while the
     * view exists.
     */
    private val binding: FragmentGroupBinding
        get() = _binding!!
    private var _binding: FragmentGroupBinding? = null
    private lateinit var viewModel: GroupViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Scoping to the fragment keeps the same view model, and its loaded fields, when the view
        // is rebuilt.
        viewModel = ViewModelProvider(this).get(GroupViewModel::class.java)
        _binding = FragmentGroupBinding.inflate(inflater, container, false)
        // Bound LiveData updates the layout only with a lifecycle owner; using the view's owner
        // stops those observers when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Without this call onCreateOptionsMenu is never invoked, so the send and delete actions
        // would not appear.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null groupId means a new group: the fields stay empty and the view model keeps a null
        // id, so save takes its add branch.
        val args: GroupFragmentArgs by navArgs()
        if (args.groupId != null) viewModel.load(args.groupId!!)
    }

    override fun onResume() {
        super.onResume()

        // The location arrives through a callback, so a save made before it fires stores no
        // coordinates. If no activity instance exists, nothing is requested.
        MainActivity.instance?.getLocation {
            viewModel.geoLocation = it
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_group, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_delete -> {
                delete()
                true
            }
            R.id.action_send -> {
                save()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws, which is why the delete callback checks _binding
        // first.
        _binding = null
    }

    private fun save() {
        // Any missing field aborts the save. The error messages are already shown on the inputs.
        if (validate() > 0) return
        // The coroutine is tied to the view's lifecycle and is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycle.coroutineScope.launch(Dispatchers.Default) {
            viewModel.save(requireContext())
        }
    }

    /**
     * Each field either gets an error or has its old error cleared, so messages from an earlier
     * attempt do not linger. For example, a blank name and a blank location return 2 and mark both
     * inputs.
     */
    private fun validate(): Int {
        var errors = 0
        if (viewModel.name.value.isNullOrBlank()) {
            errors++
            binding.nameText.error = "Name is required."
        } else binding.nameText.error = null

        if (viewModel.description.value.isNullOrBlank()) {
            errors++
            binding.descText.error = "Description is required."
        } else binding.descText.error = null

        if (viewModel.location.value.isNullOrBlank()) {
            errors++
            binding.locationText.error = "Location is required."
        } else binding.locationText.error = null

        return errors
    }

    private fun delete() {

        AlertDialog.Builder(requireContext())
            .setTitle("Delete Group")
            .setMessage("Are you sure you want to delete this group?")
            .setNegativeButton("Cancel") { d, _ ->
                d.cancel()
            }
            .setPositiveButton("Delete") { d, _ ->

                viewModel.deleteGroup { error ->
                    // The user may have left the screen before the result arrived.
                    if (_binding == null) return@deleteGroup
                    // A null error string signals success.
                    if (error == null) {
                        Snackbar.make(
                            binding.root,
                            "Deleted the group",
                            Snackbar.LENGTH_SHORT
                        ).show()
                        findNavController().navigateUp()
                    } else {
                        Snackbar.make(
                            binding.root,
                            "Error in deleting group",
                            Snackbar.LENGTH_SHORT
                        ).show()
                        Log.d(TAG, error)
                    }
                }

                // The dialog closes at once; the delete result arrives later through the callback.
                d.dismiss()

            }
            .create()
            .show()
    }
}
