/*
 * Builds the items for the messages grid: loadData fetches messages grouped by group id, wraps
 * each in an ItemData bound by onItemBind, adds one info item when there are none, sorts and
 * publishes the result to groupList. The bind callbacks fill each row, and a tap opens the
 * conversation for that group.
 */
package com.selreno.bigday.ui.messages

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.selreno.bigday.R
import com.selreno.bigday.data.DataRepository
import com.selreno.bigday.databinding.ViewInfoBinding
import com.selreno.bigday.databinding.ViewItemMessagegroupBinding
import com.selreno.bigday.db.Message
import com.selreno.bigday.ui.ItemData
import com.selreno.bigday.ui.ItemDataAdapter
import kotlinx.coroutines.launch
import java.util.Locale

class MessagesViewModel : ViewModel() {

    /**
     * Each loadData call replaces the whole list; viewModelScope runs on the main thread, so
     * setting value directly is allowed.
     */
    var groupList = MutableLiveData<List<ItemData>>()
    val messagesAdapter = ItemDataAdapter()

    fun loadData() {
        viewModelScope.launch {

            val list: ArrayList<ItemData> = ArrayList()

            // Counts groups and supplies item ids: with three groups the ids are 1, 2, 3 and index
            // ends at 3, so 0 means nothing was added.
            var index = 0L
            DataRepository.getInstance().getMessagesGroupedByGroupId().forEach {
                ItemData(++index, R.layout.view_item_messagegroup, it).also {
                    it.onBind(::onItemBind)
                    list.add(it)
                }
            }

            // No groups: show an info item instead
            if (index == 0L) {
                Bundle().also {
                    it.putString("header", "No messages")
                    it.putString("desc", "You can correspond messages with groups.  Search and join groups in Bookmarks.")
                    // Id 0 is never given to a group item, since those ids start at 1.
                    ItemData(0, R.layout.view_info, it).also {
                        it.onBind(::onInfoBind)
                        list.add(it)
                    }
                }
            }
            // Items that are not messages sort first
            groupList.value = list.sortedBy { (it.data as? Message)?.groupName?.toLowerCase(Locale.ROOT) }
        }
    }

    private fun onItemBind(data: ItemData, binding: ViewDataBinding) {
        // Both checks must pass, otherwise the row is left unbound.
        if (data.data is Message && binding is ViewItemMessagegroupBinding) {
            binding.message = data.data
            binding.root.setOnClickListener { v ->
                val bundle = Bundle().also {
                    it.putString("group_id", data.data.groupId)
                }
                // The conversation screen receives the group id under the key "group_id".
                v.findNavController().navigate(R.id.action_nav_messages_to_conversationFragment, bundle)
            }
        }
    }

    private fun onInfoBind(data: ItemData, binding: ViewDataBinding) {
        // Reads the "header" and "desc" keys that loadData put in the bundle.
        if (data.data is Bundle && binding is ViewInfoBinding) {
            binding.image.setImageResource(R.drawable.ic_info)
            binding.heading.text = data.data.getString("header")
            binding.description.text = data.data.getString("desc")
        }
    }

}
