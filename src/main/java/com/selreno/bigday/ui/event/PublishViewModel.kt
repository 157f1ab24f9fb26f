/*
 * Backs a publishing screen. It lists the current user's groups in an adapter, tracks which group
 * and publish mode are chosen, and writes the event to that group's published-events reference.
 * setEvent seeds the mode and group from an existing event, and loadOrganizers fills the list,
 * whose bind hook reselects that stored group and handles row clicks. publishEnabled recomputes
 * whenever the mode or group name changes. publish then moves, creates, updates or deletes the
 * stored document, depending on the event's id and the chosen mode, and reports the outcome
 * through its callback.
 */
package com.selreno.bigday.ui.event

import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import com.selreno.bigday.PublishMode
import com.selreno.bigday.R
import com.selreno.bigday.data.DataRepository
import com.selreno.bigday.databinding.ViewItemTextBinding
import com.selreno.bigday.firebase.BDPublishedEvent
import com.selreno.bigday.firebase.BDUserGroup
import com.selreno.bigday.ui.ItemData
import com.selreno.bigday.ui.ItemDataAdapter
import kotlinx.coroutines.launch

private const val TAG = "PublishViewModel"

/**
 * Used only when an update succeeds but the selected mode is null.
 */
internal val defaultPublishMode = PublishMode.UNPUBLISHED

class PublishViewModel : ViewModel() {

    private var event: BDPublishedEvent? = null
    /**
     * Set to true when a row is bound as the stored group or clicked, and never set back to false.
     * While it stays false, publish clears the id and writes a new copy.
     */
    private var isGroupOwner: Boolean = false

    val selectedPublishMode = MutableLiveData<PublishMode>()
    private val selectedGroupId = MutableLiveData<String>()
    private var selectedGroupName = MutableLiveData<String>()
    private var selectedBinding: ViewItemTextBinding? = null

    /**
     * Both sources feed the same rule, so whichever of the mode or group name changes last decides
     * the value.
     */
    val publishEnabled = MediatorLiveData<Boolean>().apply {
        addSource(selectedPublishMode) {
            value = checkPublishEnabled()
        }
        addSource(selectedGroupName) {
            value = checkPublishEnabled()
        }
    }

    private fun checkPublishEnabled(): Boolean {
        // A new event with no groupId needs a group and a mode other than UNPUBLISHED. For
        // example, UNPUBLISHED plus a chosen group gives false. An event that already has a
        // groupId is enabled even when UNPUBLISHED, so it can be unpublished.
        return selectedGroupName.value != null && (event?.groupId != null || selectedPublishMode.value != PublishMode.UNPUBLISHED)
    }

    val adapter = ItemDataAdapter()

    fun loadOrganizers(onEmpty: (() -> Unit)?) {
        DataRepository.instance.getCurrentUser() { user ->
            viewModelScope.launch {
                // collect runs once for each emission, replacing the whole list each time. A null
                // user or null userGroups submits nothing and never calls onEmpty.
                user?.userGroups?.collect { list ->
                    val itemDataList = mutableListOf<ItemData>()
                    list?.forEach {
                        // The row id comes from the group entry's hashCode, so equal entries share
                        // an id.
                        val itemData = ItemData(it.hashCode().toLong(), R.layout.view_item_text, it)
                        itemData.onBind(this@PublishViewModel::onBindOrganizer)
                        itemDataList.add(itemData)
                    }
                    adapter.submitList(itemDataList)
                    if (itemDataList.isEmpty()) {
                        onEmpty?.invoke()
                    }
                }
            }
        }
    }

    internal fun onBindOrganizer(itemData: ItemData, b: ViewDataBinding) {
        if (b is ViewItemTextBinding && itemData.data is BDUserGroup) {
            // When the row for the event's stored group is bound, it is reselected and its name is
            // filled in, which can enable publishing without a click. A recycled row starts
            // unselected.
            b.root.isSelected = false
            // selectedGroupId is filled by setEvent, so this only matches if setEvent ran before
            // the row was bound.
            if (itemData.data.groupId == selectedGroupId.value) {
                b.root.isSelected = true
                selectedBinding = b
                selectedGroupName.value = itemData.data.group?.name
                isGroupOwner = true
            }

            b.textView1.text = itemData.data.group?.name ?: "unknown"
            b.textView1.textSize = 22f
            b.organizerLayout.setOnClickListener {
                selectedGroupName.value = itemData.data.group?.name
                selectedGroupId.value = itemData.data.groupId

                // Clearing the previous row keeps at most one row marked selected.
                selectedBinding?.root?.isSelected = false
                selectedBinding = b
                b.root.isSelected = true
                isGroupOwner = true
            }
        }
    }

    fun selectPublishMode(mode: PublishMode) {
        selectedPublishMode.value = mode
    }

    fun setEvent(event: BDPublishedEvent) {
        this.event = event
        // A null stored mode falls back to UNPUBLISHED. A stored string that is not a PublishMode
        // name makes valueOf throw IllegalArgumentException.
        selectedPublishMode.value = PublishMode.valueOf(event.publishMode ?: PublishMode.UNPUBLISHED.name)
        selectedGroupId.value = event.groupId
    }

    fun publish(callback: (BDPublishedEvent?, String) -> Unit) {
        // Here it is the chosen group id. With no group or no event, nothing is written and the
        // callback is not called.
        selectedGroupId.value?.let {
            event?.let { e ->
                e.organizer = selectedGroupName.value
                e.publishMode = selectedPublishMode.value?.name
                // The dialog is dismissed right after this call, which clears viewModelScope, so
                // the write runs in the process scope.
                ProcessLifecycleOwner.get().lifecycle.coroutineScope.launch {
                    if (isGroupOwner) {
                        // delete this event from old group
                        val oldGroupId = e.groupId
                        // For example, an event stored in group A that is published to group B:
                        // A's document is deleted without waiting for the result. id and groupId
                        // are then cleared, so the path below creates a fresh document in B.
                        if (oldGroupId != null && oldGroupId != it) {
                            val oldRef = DataRepository.instance.getPublishedEventsRef(oldGroupId, e.id)
                            oldRef.delete().addOnSuccessListener {
                                Log.d(TAG, "publish old delete successful")
                            }.addOnFailureListener {
                            }
                            e.id = null
                            e.groupId = null
                        }
                    } else {
                        // Must create own copy
                        e.id = null
                    }
                    // After a successful set, ref.id becomes the event's id.
                    val ref = DataRepository.instance.getPublishedEventsRef(it, e.id)
                    Log.d(TAG, "publish update: $it, ${e.id}")
                    if (e.id == null) {
                        // With no id and mode UNPUBLISHED, nothing is written and the callback is
                        // never called.
                        if (selectedPublishMode.value != PublishMode.UNPUBLISHED) {
                            ref.set(e.map())
                                .addOnSuccessListener { _ ->
                                    Log.d(TAG, "publish add successful")
                                    event?.id = ref.id
                                    event?.groupId = it
                                    callback(event, "Completed adding published event")
                                }
                                .addOnFailureListener { error ->
                                    Log.d(TAG, "publish add failed: ${error.message}")
                                    callback(event, "Failed adding published event")
                                }
                        }
                    } else {
                        // An existing document with mode UNPUBLISHED is removed, and the event
                        // loses its id and groupId.
                        if (selectedPublishMode.value == PublishMode.UNPUBLISHED) {
                            ref.delete()
                                .addOnSuccessListener {
                                    Log.d(TAG, "publish delete successful")
                                    event?.id = null
                                    event?.groupId = null
                                    callback(event, "Completed deleting published event")
                                }
                                .addOnFailureListener { error ->
                                    Log.d(TAG, "publish delete failed: ${error.message}")
                                    callback(event, "Failed deleting published event")
                                }
                        } else {
                            // On success, the selected mode and group are copied back into the
                            // event. Failures still pass the event to the callback.
                            ref.update(e.map())
                                .addOnSuccessListener {
                                    Log.d(TAG, "publish update successful")
                                    event?.publishMode = selectedPublishMode.value?.name ?: defaultPublishMode.name
                                    event?.groupId = selectedGroupId.value
                                    callback(event, "Completed update published event")
                                }
                                .addOnFailureListener { error ->
                                    Log.d(TAG, "publish update failed: ${error.message}")
                                    callback(event, "Failed update published event")
                                }
                        }
                    }
                }
            }
        }
    }
}
