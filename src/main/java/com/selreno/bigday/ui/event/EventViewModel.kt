/*
 * Holds the editable state of one calendar event as LiveData for the event screen. It loads that
 * state from a local calendar event, a JSON string, a bookmark or a published event, and writes it
 * back through DataRepository. A calendarId of -1 marks a published event. originalCalendarId
 * remembers the calendar the event was loaded from (or last saved to), so save and delete can tell
 * whether the user moved it. The open and load methods fill the fields, and createEvent and
 * createBDPublishedEvent read them back. Repository calls run in viewModelScope and report through
 * optional callbacks.
 */
package com.selreno.bigday.ui.event

import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selreno.bigday.MainActivity
import com.selreno.bigday.PublishMode
import com.selreno.bigday.data.DataRepository
import com.selreno.bigday.data.Date
import com.selreno.bigday.data.toDate
import com.selreno.bigday.db.Event
import com.selreno.bigday.firebase.BDPublishedEvent
import java.util.TimeZone
import kotlinx.coroutines.launch
import org.json.JSONObject

private const val TAG = "EventViewModel"

class EventViewModel : ViewModel() {
    companion object {
        const val ERROR_KEY_TITLE = "title"
        const val ERROR_KEY_DESCRIPTION = "desc"
        const val ERROR_KEY_LOCATION = "loc"
        const val ERROR_KEY_OTHER = "other"
    }

    var uri: Uri? = null
    var selectedDate: Date? = null
    var publishedEvent: BDPublishedEvent? = null
    var geoLocation: Location? = null
    /**
     * Calendar the event was loaded from or last saved to; null means neither has happened yet,
     * and delete refuses in that case.
     */
    var originalCalendarId: Int? = null
    /**
     * Set only by the bookmark overload of open; while set, delete is refused and validate rejects
     * a published event.
     */
    var bookmarkId: Long? = null
    val id = MutableLiveData<Long?>()
    val calendarId = MutableLiveData<Int?>()
    val title = MutableLiveData<String?>()
    val organizer = MutableLiveData<String?>()
    val eventLocation = MutableLiveData<String?>()
    val description = MutableLiveData<String?>()
    val eventColor = MutableLiveData<Int?>()
    val dtStart = MutableLiveData<Date?>().apply { value = Date() }
    /**
     * The end starts as the same Date object the start holds.
     */
    val dtEnd = MutableLiveData<Date?>().apply { value = dtStart.value }
    /**
     * Each new dtStart value yields a fresh LiveData holding that date formatted with pattern "z",
     * or null when dtStart is null; createEvent reads this as the event time zone.
     */
    val eventTimeZone : LiveData<String?> = dtStart.switchMap { value -> MutableLiveData<String?>().apply { this.value = value?.formatDate("z") }}
    val eventEndTimeZone : LiveData<String?> = dtEnd.switchMap { value -> MutableLiveData<String?>().apply { this.value = value?.formatDate("z") }}
    val duration = MutableLiveData<String?>()
    val allDay = MutableLiveData<Boolean?>().apply { value = false }
    val rRule = MutableLiveData<String?>()
    val rDate = MutableLiveData<Date?>()
    val exRule = MutableLiveData<String?>()
    val exDate = MutableLiveData<Date?>()

    /**
     * Bundle written by validate, keyed by the ERROR_KEY_* constants; an empty bundle means no
     * errors.
     */
    val errors = MutableLiveData<Bundle?>()

    val test = MutableLiveData<String?>()


    /**
     * Start and end both take the parsed date, so a picked day gives a zero-length event until the
     * user edits it.
     */
    fun selectDate(date: String?) {
        selectedDate = date?.toDate()
        dtStart.value = selectedDate
        dtEnd.value = selectedDate
    }

    /**
     * Example: an event loaded from calendar 3 and moved to calendar 5 gets id 0, so the
     * repository stores it as a new event. afterwards originalCalendarId becomes 5.
     */
    fun save(onCompleted: ((error: String?) -> Unit)?) {
        if (originalCalendarId != calendarId.value) {
            // changing event calendar from another calendar: has to save as new event
            id.value = 0
        }
        viewModelScope.launch {
            val event = createEvent()
            Log.d(TAG, "title: ${title.value}")
            val eventId = DataRepository.getInstance().save(
                MainActivity.getInstance()!!.applicationContext, event
            )
            id.value = eventId
            // The repository's returned id of 0 is treated as a failed save.
            val error = if (id.value == 0L) "Failed to save" else null
            // Records the calendar just saved to, so a later save or delete compares against it
            // rather than the calendar at load time.
            originalCalendarId = calendarId.value
            onCompleted?.invoke(error)
        }
    }

    /**
     * Returns the number of errors, so 0 means valid. Published events (calendarId -1) also need a
     * description and a location; title is always required.
     */
    fun validate() : Int {
        val errorsBundle = Bundle()
        if (bookmarkId != null && calendarId.value == -1) {
            errorsBundle.putString(ERROR_KEY_OTHER, "Cannot republish from bookmark event")
        }
        if (title.value.isNullOrBlank()) errorsBundle.putString(ERROR_KEY_TITLE, "Title is required")
        if (calendarId.value == -1) {
            if (description.value.isNullOrBlank()) errorsBundle.putString(ERROR_KEY_DESCRIPTION, "Description is required")
            if (eventLocation.value.isNullOrBlank()) errorsBundle.putString(ERROR_KEY_LOCATION, "Location is required")
        }
        errors.value = errorsBundle
        return errorsBundle.size()
    }

    fun delete(onCompleted: ((error: String?) -> Unit)?) {
        // Deleting needs the event to still sit in the calendar it was loaded from; a null
        // originalCalendarId or a changed calendar means the stored event cannot be found there.
        if (
            originalCalendarId == null ||
            originalCalendarId != calendarId.value
        ) {
            onCompleted?.invoke("Provider has unknown reference to the event")
            return
        }
        if (bookmarkId != null) {
            onCompleted?.invoke("Cannot delete from bookmark event")
            return
        }
        viewModelScope.launch {
            // published events
            if (calendarId.value == -1) {
                val groupId = publishedEvent?.groupId
                val eventId = publishedEvent?.id
                if (groupId == null || eventId == null) {
                    onCompleted?.invoke("Failed to delete published event")
                    return@launch
                }
                val eventRef = DataRepository.getInstance().getPublishedEventsRef(groupId, eventId)
                // The callback fires later from the task listeners; the launch block returns
                // without waiting for it.
                eventRef.delete()
                    .addOnSuccessListener {
                    Log.d(TAG, "Successfully deleted published event")
                    onCompleted?.invoke(null)
                }
                    .addOnFailureListener {
                    Log.d(TAG, "failed to delete published event: ${it.message}")
                    onCompleted?.invoke("Failed to delete published event")
                }
                return@launch
            }
            // Local events are deleted by passing an Event rebuilt from the current fields,
            // including id and calendarId.
            val event = createEvent()
            DataRepository.getInstance().delete(
                MainActivity.getInstance()!!.applicationContext, event
            )
            onCompleted?.invoke(null)
        }
    }

    fun open(eventId: Long, calendarId: Long = 0) {
        // Only the pair 0/0 is skipped; for example eventId 0 with calendarId 7 still queries the
        // repository. A null result leaves the fields unchanged.
        if (eventId == 0L && calendarId == 0L) {
            return
        }
        viewModelScope.launch {
            val event = DataRepository.getInstance().getEventById(
                MainActivity.getInstance()!!.applicationContext, eventId, calendarId
            )
            if (event != null) {
                load(event)
            }
        }
    }

    /**
     * Reads the JSON keys title, desc, dtStart ("yyyy/MM/dd"), optional timeStart ("HH:mm"),
     * organizer and loc. Empty title or desc values keep the current field. On any exception the
     * error is only logged, and fields set before it stay set.
     */
    fun open(event: String?) {
        if (event.isNullOrEmpty()) {
            return
        }
        try {
            Log.d(TAG, "open event: ${event}")
            val jEvent = JSONObject(event)
            if (jEvent.has("title")) {
                jEvent.getString("title")?.let {
                    if (it.isNotEmpty()) {
                        title.value = it
                    }
                }
            }
            if (jEvent.has("desc")) {
                jEvent.getString("desc")?.let {
                    if (it.isNotEmpty()) {
                        description.value = it
                    }
                }
            }
            if (jEvent.has("dtStart")) {
                val ds = jEvent.getString("dtStart")
                val start = Date().parseDate(ds, "yyyy/MM/dd")
                if (jEvent.has("timeStart")) {
                    val ts = jEvent.getString("timeStart")
                    val time = Date().parseTime(ts, "HH:mm")
                    // timeStart is read only together with dtStart; it sets the hour and minute on
                    // the parsed day.
                    start.setTime(time.hourOfDay, time.minute)
                }
                dtStart.value = start
                // End is given the same Date object as the start.
                dtEnd.value = start
            }
            if (jEvent.has("organizer")) {
                organizer.value = jEvent.getString("organizer")
            }
            if (jEvent.has("loc")) {
                eventLocation.value = jEvent.getString("loc")
            }
        }
        catch (e: Exception) {
            Log.d(TAG, e.toString())
        }
    }

    fun open(bookmarkId: Long, onError: ((error: String?) -> Unit)? = null) {
        if (bookmarkId == 0L) {
            return
        }
        // Stored before loading, so even a bookmark that fails to open blocks delete and
        // republish.
        this.bookmarkId = bookmarkId
        viewModelScope.launch {
            val bookmark = DataRepository.getInstance().getBookmark(bookmarkId)
            if (bookmark == null) {
                onError?.invoke("Bookmark not found")
                return@launch
            }
            // Only bookmarks with data are opened. Group and event ids come from JSON in refId
            // under "groupid" and "eventid".
            if (bookmark.data != null) {
                try {
                    val jData = JSONObject(bookmark.refId)
                    val groupId = jData.getString("groupid")
                    val eventId = jData.getString("eventid")
                    openPublishedEvent(groupId, eventId) { error: String? ->
                        if (error != null) {
                            viewModelScope.launch {
                                // delete bookmark
                                DataRepository.getInstance().deleteBookmark(bookmarkId)
                            }
                            onError?.invoke(error)
                        }
                    }
                } catch (e: Exception) {
                    Log.d(TAG, "error: $e")
                    onError?.invoke("Error while opening published event")
                }
            }
        }
    }

    private fun load(event: Event) {
        id.value = event.id
        calendarId.value = event.calendarId
        // Ties the loaded event to its calendar so save and delete can detect a later calendar
        // change.
        originalCalendarId = calendarId.value
        title.value = event.title
        organizer.value = event.organizer
        eventLocation.value = event.eventLocation
        description.value = event.description
        eventColor.value = event.eventColor
        dtStart.value = if (event.dtStart == null)
            null
        else
            event.dtStart.toDate(event.eventTimeZone)
        dtEnd.value = if (event.dtEnd == null)
            null
        else event.dtEnd.toDate(event.eventEndTimeZone)
        duration.value = event.duration
        // A null or 0 allDay both mean false.
        allDay.value = (event.allDay != null && event.allDay != 0)
        rRule.value = event.rRule
        // rDate uses the start time zone, and exDate below uses the end time zone.
        rDate.value = if (event.rDate == null) null else event.rDate.toDate(event.eventTimeZone)
        exRule.value = event.exRule
        exDate.value = if (event.exDate == null) null else event.exDate.toDate(event.eventEndTimeZone)
    }

    /**
     * Builds the storage event from the current fields. A null id becomes 0, dates are formatted
     * "yyyy-MM-dd HH:mm", allDay is stored as 1 or 0, and rDate and exDate use toString.
     */
    fun createEvent() : Event {
        return Event(
            id.value ?: 0,
            calendarId.value,
            title.value,
            organizer.value,
            eventLocation.value,
            description.value,
            eventColor.value,
            dtStart.value?.formatDate("yyyy-MM-dd HH:mm"),
            dtEnd.value?.formatDate("yyyy-MM-dd HH:mm"),
            eventTimeZone.value,
            eventEndTimeZone.value,
            duration.value,
            if (allDay.value == true) 1 else 0,
            rRule.value,
            rDate.value?.toString(),
            exRule.value,
            exDate.value?.toString()
        )
    }

    /**
     * onError is called only on failure or a missing document; on success the event is loaded
     * without any callback.
     */
    fun openPublishedEvent(groupId: String, eventId: String, onError: ((error: String?) -> Unit)? = null) {
        viewModelScope.launch {
            val eventRef = DataRepository.getInstance().getPublishedEventsRef(groupId, eventId)
            eventRef.get()
                .addOnSuccessListener {
                    if (it.data != null) {
                        val event = BDPublishedEvent()
                        event.load(it)
                        // The group id is attached here from the argument, and delete needs it
                        // later.
                        event.groupId = groupId
                        publishedEvent = event
                        load(publishedEvent!!)
                    } else {
                        onError?.invoke("Event not found")
                    }
                }
                .addOnFailureListener {
                    onError?.invoke("Failed to open published event")
                }
        }
    }

    private fun load(event: BDPublishedEvent) {
        // -1 marks the event as published; validate, delete and save all branch on it.
        calendarId.value = -1
        originalCalendarId = calendarId.value
        title.value = event.title
        organizer.value = event.organizer
        eventLocation.value = event.location
        description.value = event.description
        dtStart.value = if (event.dtStart == null) null else
            event.dtStart.toDate(TimeZone.getTimeZone(event.eventTimezone))
        dtEnd.value = if (event.dtEnd == null) null else
            event.dtEnd.toDate(TimeZone.getTimeZone(event.eventEndTimezone))
        // Fields such as id, eventColor and duration are not touched here and keep their previous
        // values.
        allDay.value = event.allDay == true
        // geoLocation is a JSON string with "lat" and "lng"; a null string leaves geoLocation
        // null.
        geoLocation = event.geoLocation?.let {
            val jLocation = JSONObject(it)
            Location("bigday").apply {
                latitude = jLocation.getDouble("lat")
                longitude = jLocation.getDouble("lng")
            }
        }
    }

    /**
     * Fills a new or existing published event from the current fields. On an existing event the
     * linked calendar, linked event and publish mode are kept and filled only where null, with
     * UNPUBLISHED as the default mode. Every other field is overwritten, including setting
     * geoLocation to null when there is no location.
     */
    fun createBDPublishedEvent(oldEvent: BDPublishedEvent? = null): BDPublishedEvent {
        val jLocation = geoLocation?.let {
            val location = JSONObject()
            location.put("lat", it.latitude)
            location.put("lng", it.longitude)
            // Serializes the location to the same {"lat","lng"} JSON that load(BDPublishedEvent)
            // parses.
            return@let location.toString()
        }
        val startDate = dtStart.value?.formatDate("yyyy-MM-dd HH:mm")
        val endDate = dtEnd.value?.formatDate("yyyy-MM-dd HH:mm")
        return (oldEvent ?: BDPublishedEvent()).apply {
            linkedCalendarId = linkedCalendarId ?: this@EventViewModel.calendarId.value
            linkedEventId = linkedEventId ?: this@EventViewModel.id.value?.toInt()
            publishMode = publishMode ?: PublishMode.UNPUBLISHED.name
            title = this@EventViewModel.title.value
            description = this@EventViewModel.description.value
            organizer = this@EventViewModel.organizer.value
            location = eventLocation.value
            geoLocation = jLocation
            dtStart = startDate
            dtEnd = endDate
            allDay = this@EventViewModel.allDay.value == true
            eventTimezone = eventTimeZone.value
            eventEndTimezone = eventEndTimeZone.value
        }
    }
}
