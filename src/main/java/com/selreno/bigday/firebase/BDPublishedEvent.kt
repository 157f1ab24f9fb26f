/*
 * Models an event published into a group's Firestore subcollection, converting it to and from a
 * field map, a document snapshot and a JSON object. map() and load(DocumentSnapshot) share the
 * FIELD_ constants as keys, so a document written by one is read back by the other, with the
 * document id set only on load. The companion builds references under BDGroup documents or fetches
 * the whole subcollection, and time() turns the stored start and end strings into display text.
 */
package com.selreno.bigday.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.selreno.bigday.data.Date
import org.json.JSONObject

data class BDPublishedEvent(var linkedCalendarId: Int? = null,
                            var linkedEventId: Int? = null,
                            var publishMode: String? = null,

                            var title: String? = null,
                            var description: String? = null,
                            var organizer: String? = null,
                            var location: String? = null,
                            var geoLocation: String? = null,

                            var dtStart: String? = null,
                            var dtEnd: String? = null,
                            var allDay: Boolean? = null,
                            var eventTimezone: String? = null,
                            var eventEndTimezone: String? = null) : BDEntity()
{
    /**
     * Neither map() nor either load sets or writes this, so it lives only in memory, held by
     * whoever assigns it.
     */
    var groupId: String? = null

    override val collectionPath: String get()
    {
        return COLLECTION_PATH
    }

    /**
     * The id and groupId are left out, so the document id is carried only by the reference, and
     * null properties are stored as explicit null fields.
     */
    override fun map(): HashMap<String, Any?>
    {
        return hashMapOf(FIELD_LINKED_CALENDAR_ID to linkedCalendarId,
                FIELD_LINKED_EVENT_ID to linkedEventId,
                FIELD_PUBLISH_MODE to publishMode,
                FIELD_TITLE to title,
                FIELD_DESCRIPTION to description,
                FIELD_ORGANIZER to organizer,
                FIELD_LOCATION to location,
                FIELD_GEOLOCATION to geoLocation,
                FIELD_DATE_START to dtStart,
                FIELD_DATE_END to dtEnd,
                FIELD_ALL_DAY to allDay,
                FIELD_TIMEZONE to eventTimezone,
                FIELD_ENDTIMEZONE to eventEndTimezone
        )
    }

    override fun load(documentSnapshot: DocumentSnapshot)
    {
        id = documentSnapshot.id

        // Asking for the boxed Integer class lets a missing field come back as null rather than
        // failing a non-null Int conversion.
        linkedCalendarId = documentSnapshot.get(FIELD_LINKED_CALENDAR_ID, Int::class.javaObjectType)
        linkedEventId = documentSnapshot.get(FIELD_LINKED_EVENT_ID, Int::class.javaObjectType)
        publishMode = documentSnapshot.getString(FIELD_PUBLISH_MODE)

        title = documentSnapshot.getString(FIELD_TITLE)
        description = documentSnapshot.getString(FIELD_DESCRIPTION)
        organizer = documentSnapshot.getString(FIELD_ORGANIZER)
        location = documentSnapshot.getString(FIELD_LOCATION)
        geoLocation = documentSnapshot.getString(FIELD_GEOLOCATION)

        dtStart = documentSnapshot.getString(FIELD_DATE_START)
        dtEnd = documentSnapshot.getString(FIELD_DATE_END)
        allDay = documentSnapshot.getBoolean(FIELD_ALL_DAY)
        eventTimezone = documentSnapshot.getString(FIELD_TIMEZONE)
        eventEndTimezone = documentSnapshot.getString(FIELD_ENDTIMEZONE)

    }

    /**
     * Fills only the display fields, and the linked ids, publish mode and id stay as they were.
     * Each getString or getBoolean throws JSONException when its key is absent, so the object must
     * carry all ten keys.
     */
    fun load(data: JSONObject)
    {
        title = data.getString(FIELD_TITLE)
        description = data.getString(FIELD_DESCRIPTION)
        dtStart = data.getString(FIELD_DATE_START)
        dtEnd = data.getString(FIELD_DATE_END)
        allDay = data.getBoolean(FIELD_ALL_DAY)
        eventTimezone = data.getString(FIELD_TIMEZONE)
        eventEndTimezone = data.getString(FIELD_ENDTIMEZONE)
        location = data.getString(FIELD_LOCATION)
        geoLocation = data.getString(FIELD_GEOLOCATION)
        organizer = data.getString(FIELD_ORGANIZER)

    }

    /**
     * Returns "All day" when allDay is true, and a null allDay takes the timed branch. Otherwise
     * both strings are parsed and joined as start time, a dash, end time, then the start's date,
     * whose pattern begins with a space to set it apart from the end time.
     */
    fun time(): String
    {
        if(allDay == true)
            return "All day"

        val start = Date().parse(dtStart)
        val end = Date().parse(dtEnd)

        return "${start.formatTime("hh:mm a")} - " +
                "${end.formatTime("hh:mm a")}" +
                "${start.formatDate(" MMM, dd yyyy")}"
    }

    /**
     * Stores JSON text such as {"groupId":"abc"} in organizer, and the groupId property itself is
     * left unchanged.
     */
    fun setJSONOrganizer(groupId: String)
    {
        val obj = JSONObject()
        obj.put("groupId", groupId)
        organizer = obj.toString()
    }

    companion object
    {
        const val COLLECTION_PATH = "pubEvents"

        const val FIELD_LINKED_CALENDAR_ID = "lnkCalId"
        const val FIELD_LINKED_EVENT_ID = "lnkEventId"
        const val FIELD_PUBLISH_MODE = "pubMode"

        const val FIELD_TITLE = "title"
        const val FIELD_DESCRIPTION = "desc"
        const val FIELD_ORGANIZER = "organizer"
        const val FIELD_LOCATION = "location"
        const val FIELD_GEOLOCATION = "_geoloc"

        const val FIELD_DATE_START = "dtStart"
        const val FIELD_DATE_END = "dtEnd"
        const val FIELD_ALL_DAY = "allDay"
        const val FIELD_TIMEZONE = "Tz"
        const val FIELD_ENDTIMEZONE = "endTz"

        // Gives a reference with a generated id under the given group document, and nothing is
        // written until the caller uses it.
        fun documentReference(groupDocumentReference: DocumentReference): DocumentReference
        {
            return groupDocumentReference.collection(COLLECTION_PATH).document()
        }

        // A null eventId yields a newly generated id, otherwise the existing event document with
        // that id.
        fun documentReference(groupId: String, eventId: String?): DocumentReference
        {
            return BDGroup.document(groupId).collection(COLLECTION_PATH).let {
                when(eventId)
                {
                    null -> it.document()
                    else -> it.document(eventId)
                }
            }

        }

        // Starts an asynchronous read of every published event in the group, and the results
        // arrive through the returned Task.
        fun collection(groupId: String): Task<QuerySnapshot>
        {
            return BDGroup.document(groupId).collection(COLLECTION_PATH).get()
        }
    }

}
