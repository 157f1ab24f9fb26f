/*
 * Shows bookmarks in a RecyclerView whose adapter is owned by BookmarksViewModel, and reloads them
 * on every resume. The fragment gives the view model two click callbacks that open the appointment
 * or event screen with the bookmark's ids. Swiping a bookmark row removes it from the list and
 * deletes it through the view model. Navigation goes through the grandparent fragment's controller
 * rather than the nested one.
 */
package com.selreno.bigday.ui.bookmarks

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.selreno.bigday.R
import com.selreno.bigday.databinding.FragmentBookmarksBinding
import com.selreno.bigday.db.Bookmark
import com.selreno.bigday.ui.ItemTouchCallback

private const val TAG = "BookmarksFragment"
class BookmarksFragment : Fragment() {
    private lateinit var binding: FragmentBookmarksBinding
    private lateinit var viewModel: BookmarksViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so the view model and its adapter survive view recreation. This
        // is why onDestroyView detaches the adapter.
        viewModel = ViewModelProvider(this).get(BookmarksViewModel::class.java)
        // Both callbacks must be set before the user can tap a row. The method references keep a
        // reference to this fragment.
        viewModel.onClickGroupControl = this::navigateToAppointment
        viewModel.onClickEventControl = this::navigateToEvent
        binding = FragmentBookmarksBinding.inflate(inflater, container, false).apply {
            grid.apply {
                adapter = viewModel.adapter
            }
        }
        // Attaches the header-aware swipe handling defined below to the grid.
        ItemTouchHelper(BookmarkItemTouchCallback()).attachToRecyclerView(binding.grid)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        // Loads on every resume, including on return from the appointment or event screen.
        viewModel.load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter lives in the view model, so the old list view is let go.
        binding.grid.adapter = null
    }

    private fun navigateToAppointment(bookmark: Bookmark) {
        val bundle = Bundle().apply {
            putString("group_id", bookmark.refId)
            putLong("message_id", 0)
            putLong("bookmark_id", bookmark.id)
        }

        // Goes up two fragment levels to reach the outer NavController instead of the nested
        // bookmarks one. If either parent is null, no navigation happens.
        parentFragment?.parentFragment?.findNavController()
            ?.navigate(R.id.action_nav_bookmarks_to_nav_appointment, bundle)
    }

    private fun navigateToEvent(bookmark: Bookmark) {
        val bundle = Bundle().apply {
            putLong("bookmark_id", bookmark.id)
        }

        parentFragment?.parentFragment?.findNavController()?.navigate(R.id.action_nav_bookmarks_to_nav_event_container, bundle)
    }

    private inner class BookmarkItemTouchCallback : ItemTouchCallback() {
        override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Item view types are layout ids, so header rows are recognised by their layout.
            return when (viewHolder.itemViewType) {
                R.layout.view_header -> {
                    // No swiping allowed for headers
                    0
                }
                else -> {
                    super.getSwipeDirs(recyclerView, viewHolder)
                }
            }
        }

        override fun onSwiped(
            viewHolder: RecyclerView.ViewHolder,
            direction: Int
        ) {
            val idx = viewHolder.bindingAdapterPosition
            Log.d(TAG, "idx: $idx")
            // Only Bookmark data is deleted; its row leaves the list at once so it animates out.
            // Any other swiped row is put back.
            viewModel.adapter.currentList[idx].run {
                data?.let {
                    if (it is Bookmark) {
                        // List minus element removes only the first equal entry. For example,
                        // [header, A, B] - A gives [header, B], so one row animates out before the
                        // delete runs.
                        viewModel.adapter.submitList(viewModel.adapter.currentList - this)
                        viewModel.delete(it)
                    } else viewModel.adapter.notifyItemChanged(idx)
                }
            }
        }
    }
}
