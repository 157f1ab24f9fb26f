/*
 * Turns the signed-in user into the rows of the account screen through a chain of switchMap
 * stages: auth user, then the user record, then that user's sorted groups, then the published
 * events of those groups. Each stage replaces its inner LiveData whenever the stage above emits.
 * itemDataList merges two of them: a groups change rebuilds the list from scratch, and an events
 * change appends an events section to whatever list is current. The bind callbacks fill each row's
 * views and wire its button to navigate with group and event arguments.
 */
package com.selreno.bigday.ui.account

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.google.firebase.auth.FirebaseUser
import com.selreno.bigday.R
import com.selreno.bigday.data.DataRepository
import com.selreno.bigday.databinding.ViewInfoBinding
import com.selreno.bigday.databinding.ViewItemAccountBinding
import com.selreno.bigday.databinding.ViewItemPublishedeventBinding
import com.selreno.bigday.firebase.BDPublishedEvent
import com.selreno.bigday.firebase.BDUser
import com.selreno.bigday.firebase.BDUserGroup
import com.selreno.bigday.ui.HeaderData
import com.selreno.bigday.ui.ItemData
import com.selreno.bigday.ui.ItemDataAdapter
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class AccountViewModel : ViewModel(), Observer<FirebaseUser?> {
    val authUser = MutableLiveData<FirebaseUser>()

    /**
     * The emitted FirebaseUser is not read here; every change asks the repository for the current
     * user and fills a fresh LiveData from its callback.
     */
    private val user: LiveData<BDUser?> = authUser.switchMap {
        val result = MutableLiveData<BDUser?>()
        DataRepository.getInstance().getCurrentUser {
            result.value = it
        }
        result
    }

    val photo = MutableLiveData<Bitmap>()

    private val groups: LiveData<List<BDUserGroup>?> = user.switchMap { user ->
        val ugroups = MutableLiveData<List<BDUserGroup>?>()
        // A null record clears the groups; otherwise the collection keeps running in
        // viewModelScope and re-sorts on every emission, by lowercased group name, with null names
        // first.
        when (user) {
            null -> ugroups.value = null
            else -> viewModelScope.launch {
                user.userGroups.collect { groups ->
                    ugroups.value = groups?.sortedBy { it.group?.name?.toLowerCase(Locale.ROOT) }
                }
            }
        }
        ugroups
    }

    /**
     * Fetches each group's events one group after another and publishes them only once all groups
     * are done.
     */
    private val publishedEvents: LiveData<List<BDPublishedEvent>?> = groups.switchMap { groups ->
        val result = MutableLiveData<List<BDPublishedEvent>?>()
        viewModelScope.launch {
            val events = mutableListOf<BDPublishedEvent>()
            val fetch = flow {
                // With null groups the flow ends without emitting, so onCompletion still publishes
                // an empty list.
                for (group in groups ?: return@flow) {
                    // The task callbacks hand their result over this channel, one group at a time
                    val chan = Channel<List<BDPublishedEvent>?>()
                    DataRepository.getInstance().getPublishedEvents(group.groupId)
                        .addOnSuccessListener { snapshots ->
                            ProcessLifecycleOwner.get().lifecycle.coroutineScope.launch {
                                val _events = mutableListOf<BDPublishedEvent>()
                                snapshots.forEach {
                                    val ev = BDPublishedEvent()
                                    ev.load(it)
                                    ev.groupId = group.groupId
                                    _events.add(ev)
                                }
                                chan.send(_events)
                            }
                        }
                        .addOnCanceledListener {
                            ProcessLifecycleOwner.get().lifecycle.coroutineScope.launch {
                                // A cancelled task sends null so the loop is not left waiting;
                                // that group then adds no events.
                                chan.send(null)
                            }
                        }
                    // Suspends until the listener for this group sends, so a group's events are
                    // added before the next group is queried.
                    val res = chan.receive()
                    if (res != null) {
                        emit(res)
                    }
                }
            }.onCompletion {
                // Runs after the last group; for example two events from one group and one from
                // another give three events sorted by lowercased title.
                result.value = events.sortedBy { ev -> ev.title?.toLowerCase(Locale.ROOT) }
            }
            fetch.collect {
                it.forEach { ev ->
                    events.add(ev)
                }
            }
        }
        result
    }

    val itemDataList = MediatorLiveData<List<ItemData>>()
    val accountAdapter = ItemDataAdapter()

    init {
        itemDataList.addSource(groups) {
            val list = mutableListOf<ItemData>()
            // Group rows get ids counting up from 1, while the info row and event rows use 0.
            var idx = 0L
            when (it) {
                // Matches on equality, so any empty group list counts here and shows the info
                // card.
                null, emptyList<BDUserGroup>() -> {
                    val data = Bundle()
                    data.putString("header", "No assets available")
                    data.putString("desc", "You may create your own groups and " +
                                            "publish events from here.")
                    list.add(
                        ItemData(
                            0, R.layout.view_info, data
                        ).apply { onBind(::onInfoBind) }
                    )
                }
                else -> {
                    list.add(HeaderData("Groups"))
                    it.forEach { ugrp ->
                        list.add(
                            ItemData(
                                ++idx, R.layout.view_item_account, ugrp
                            ).apply { onBind(::onItemBind) }
                        )
                    }
                }
            }
            itemDataList.value = list
        }

        // Builds on the current list, so the events section follows the groups section the groups
        // source just set.
        itemDataList.addSource(publishedEvents) {
            val list = mutableListOf<ItemData>()
            // Copies the current value rather than changing it in place, so the new list is a
            // different object from the one last set.
            itemDataList.value!!.toCollection(list)
            when (it) {
                // No events leaves the copied list as it was, though it is still set again below.
                null, emptyList<BDPublishedEvent>() -> {}
                else -> {
                    list.add(HeaderData("Published Events"))
                    it.forEach { ev ->
                        list.add(
                            ItemData(
                                0, R.layout.view_item_publishedevent, ev
                            ).apply { onBind(::onEventItemBind) }
                        )
                    }
                }
            }
            itemDataList.value = list
        }
    }

    /**
     * A row bound to any other binding type, or holding something other than a group, is left
     * untouched.
     */
    private fun onItemBind(data: ItemData, binding: ViewDataBinding) {
        val bndg = binding as? ViewItemAccountBinding ?: return
        when (data.data) {
            is BDUserGroup -> {
                bndg.userGroup = data.data
                bndg.controlButton.setOnClickListener {
                    val bundle = Bundle()
                    // The group screen opened by the new-group button gets no such argument; here
                    // it carries the tapped group's id.
                    bundle.putString("group_id", data.data.groupId)
                    bndg.root.findNavController().navigate(R.id.action_nav_account_to_nav_group, bundle)
                }
            }
            else -> {}
        }
    }

    private fun onEventItemBind(data: ItemData, binding: ViewDataBinding) {
        val bndg = binding as? ViewItemPublishedeventBinding ?: return
        when (data.data) {
            is BDPublishedEvent -> {
                bndg.data = data.data
                bndg.controlButton.setOnClickListener {
                    // groupId was set from the owning group when the events were fetched, since
                    // the event is loaded from a snapshot.
                    val groupId = data.data.groupId
                    val eventid = data.data.id
                    val bundle = Bundle().apply {
                        putString("group_id", groupId)
                        putString("event", eventid)
                    }
                    Log.d("AccountViewModel", "navigate groupId: $groupId, event: $eventid")
                    bndg.root.findNavController().navigate(R.id.action_nav_account_to_nav_event_container,
                                                            bundle)
                }
            }
            else -> {}
        }
    }

    /**
     * Fills the info card from the header and desc keys put into the Bundle when the list was
     * built.
     */
    private fun onInfoBind(data: ItemData, binding: ViewDataBinding) {
        val bndg = binding as? ViewInfoBinding ?: return
        when (data.data) {
            is Bundle -> {
                bndg.image.setImageResource(R.drawable.ic_info)
                bndg.heading.text = data.data.getString("header")
                bndg.description.text = data.data.getString("desc")
            }
            else -> {}
        }
    }

    /**
     * Called for each change of the activity's auth user; setting authUser restarts the whole
     * switchMap chain.
     */
    override fun onChanged(user: FirebaseUser?) {
        authUser.value = user
    }
}
