/*
 * Holds the state for a conversation screen: setting groupId switches messageList to the
 * repository's live messages for that group, and loadGroupId fetches the group itself into group.
 * The screen passes message lists to submitMessageList, which wraps them as rows for
 * conversationAdapter, each bound through onItemBind. Card clicks reach onItemClicked, which the
 * screen must set. deleteMessage refetches the group for the current groupId afterwards.
 */
package com.selreno.bigday.ui.conversation

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selreno.bigday.R
import com.selreno.bigday.data.DataRepository
import com.selreno.bigday.databinding.ViewItemConversationBinding
import com.selreno.bigday.db.Message
import com.selreno.bigday.firebase.BDGroup
import com.selreno.bigday.ui.HeaderData
import com.selreno.bigday.ui.ItemData
import com.selreno.bigday.ui.ItemDataAdapter
import kotlinx.coroutines.launch

class ConversationViewModel : ViewModel() {
    val groupId = MutableLiveData<String>()
    val group = MutableLiveData<BDGroup>()
    val selectedItem = MutableLiveData<ViewItemConversationBinding>()
    /**
     * Each new groupId value replaces the observed source with that group's live message list.
     */
    var messageList: LiveData<List<Message>> = groupId.switchMap { id ->
        DataRepository.getInstance()
            .getLiveMessagesGroupedByGroupId(id)
    }
    val conversationAdapter = ItemDataAdapter()

    var onItemClicked: ((ItemData, ViewItemConversationBinding) -> Unit)? = null

    fun loadGroupId(groupId: String) {
        viewModelScope.launch {
            DataRepository.getInstance().getGroupById(groupId)
                .addOnSuccessListener {
                    val g = BDGroup()
                    g.load(it)
                    group.value = g
                }.addOnFailureListener {
                    // On failure group becomes null rather than keeping the previously loaded
                    // group.
                    group.value = null
                }
        }
    }

    fun submitMessageList(messages: List<Message>, callback: ((count: Int) -> Unit)?) {
        val dataList = mutableListOf<ItemData>()
        // With no messages the list holds only this header, so the callback receives 1, not 0.
        if (messages.isEmpty()) {
            dataList.add(HeaderData("Empty conversations."))
        }
        // Row ids count up from 1 in list order: three messages get ids 1, 2 and 3.
        var id = 1L
        messages.forEach { message ->
            val itemData = ItemData(id, R.layout.view_item_conversation, message)
            itemData.onBind(this::onItemBind)
            dataList.add(itemData)
            id += 1
        }
        // The callback runs once the adapter has committed the new list, with the row count
        // including any header.
        conversationAdapter.submitList(dataList) {
            callback?.invoke(dataList.size)
        }
    }

    // Binds a message row and forwards card clicks to onItemClicked
    private fun onItemBind(itemData: ItemData, dataBinding: ViewDataBinding) {
        if (itemData.data is Message && dataBinding is ViewItemConversationBinding) {
            // A recycled row that holds the selection now shows another message, so the selection
            // ends.
            if (selectedItem.value === dataBinding && dataBinding.message != itemData.data) {
                selectedItem.value = null
            }
            dataBinding.message = itemData.data
            dataBinding.cardView.setOnClickListener {
                onItemClicked?.invoke(itemData, dataBinding)
            }
        }
    }

    fun deleteMessage(message: Message) {
        viewModelScope.launch {
            DataRepository.getInstance().deleteMessage(message)
            // Nothing is reloaded when groupId has never been set.
            groupId.value?.let {
                loadGroupId(it)
            }
        }
    }
}
