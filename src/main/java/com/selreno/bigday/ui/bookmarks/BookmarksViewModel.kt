/*
 * Builds the rows for the bookmarks list and keeps its shared adapter up to date. load reads
 * bookmarks from DataRepository inside viewModelScope and turns them into ItemData rows: one info
 * row when there are none, otherwise a HeaderData row each time the type changes, followed by that
 * bookmark's row. Each row registers a bind callback through onBind, either onBindBookmark or
 * onInfoBind. Clicks on a row's control icon go to the caller-set onClickGroupControl or
 * onClickEventControl. delete removes a bookmark and then calls load again.
 */
package com.selreno.bigday.ui.bookmarks

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selreno.bigday.BookmarkType
import com.selreno.bigday.R
import com.selreno.bigday.data.DataRepository
import com.selreno.bigday.databinding.ViewInfoBinding
import com.selreno.bigday.databinding.ViewItemBookmarkBinding
import com.selreno.bigday.db.Bookmark
import com.selreno.bigday.ui.HeaderData
import com.selreno.bigday.ui.ItemData
import com.selreno.bigday.ui.ItemDataAdapter
import kotlinx.coroutines.launch

private const val TAG = "BookmarksViewModel"

class BookmarksViewModel: ViewModel() {
    val adapter: ItemDataAdapter = ItemDataAdapter()
    /**
     * Both callbacks are read only when a click happens, so they can be set after rows are bound;
     * while one is null, clicking that control does nothing.
     */
    var onClickGroupControl: ((Bookmark)->Unit)? = null
    var onClickEventControl: ((Bookmark)->Unit)? = null

    fun load() {
        Log.d(TAG, "load")
        viewModelScope.launch {
            val data = DataRepository.getInstance().getBookmarks()
            val list: ArrayList<ItemData> = ArrayList()
            if (data.isEmpty()) {
                val infoValue = Bundle()
                infoValue.putString("header", "No entries found")
                infoValue.putString("desc", "Select an item from the Search tab and then click Bookmark button to add an entry.")
                // The info row takes id 0L and carries its text in a Bundle that onInfoBind reads
                // back by the same keys.
                val info = ItemData(0L, R.layout.view_info, infoValue)
                info.onBind(::onInfoBind)
                list.add(info)
            } else {
                // A header is added only when the type differs from the previous bookmark's, so
                // bookmark types GROUP, GROUP, PEVENT give the rows: Groups header, two bookmarks,
                // Published Events header, one bookmark.
                var ntype: String? = null;
                data.forEach { bookmark: Bookmark ->
                    // Header based on type
                    if (ntype != bookmark.type) {
                        ntype = bookmark.type;
                        val label = when(ntype) {
                            BookmarkType.GROUP.name -> "Groups"
                            BookmarkType.PEVENT.name -> "Published Events"
                            else -> bookmark.type
                        }
                        // The header id comes from the type string's hash, so a given type gets
                        // the same id on every load.
                        list.add(HeaderData(label, ntype.hashCode().toLong()))
                    }
                    val item = ItemData(bookmark.id, R.layout.view_item_bookmark, bookmark)
                    item.onBind(::onBindBookmark)
                    list.add(item)
                }
            }
            // Update list
            adapter.submitList(list)
        }
    }

    internal fun onBindBookmark(item: ItemData, binding: ViewDataBinding) {
        // Sanity check
        if (binding !is ViewItemBookmarkBinding)
            return
        if (item.data !is Bookmark)
            return
        // Add dynamic binding
        binding.setBookmark(item.data)
        // Modify control graphic and set listener
        when (item.data.type) {
            BookmarkType.GROUP.name -> {
                binding.control.setImageResource(R.drawable.ic_menu_messages)
                binding.control.visibility = View.VISIBLE
                binding.control.setOnClickListener(View.OnClickListener {
                    onClickGroupControl?.invoke(item.data)
                })
            }
            BookmarkType.PEVENT.name -> {
                binding.control.setImageResource(R.drawable.ic_baseline_event_24)
                binding.control.visibility = View.VISIBLE
                binding.control.setOnClickListener(View.OnClickListener {
                    onClickEventControl?.invoke(item.data)
                })
            }
            else -> {
                // Unknown type just invisible the control
                binding.control.visibility = View.INVISIBLE
            }
        }
    }

    fun delete(bookmark: Bookmark) {
        viewModelScope.launch {
            DataRepository.getInstance().deleteBookmark(bookmark.id)
            // Reload the list after deletion
            load()
        }
    }

    internal fun onInfoBind(item: ItemData, binding: ViewDataBinding) {
        if (item.data is Bundle && binding is ViewInfoBinding) {
            binding.image.setImageResource(R.drawable.ic_info)
            binding.heading.setText(item.data.getString("header"))
            binding.description.setText(item.data.getString("desc"))
        }
    }
}
