/*
 * Holds compile-time constants shared across the app: two calendar id values, an ad unit id, the
 * database name, and the string keys used to put event, bookmark and message fields into key-value
 * payloads and read them back.
 */
package com.selreno.bigday

/**
 * 0 marks the local calendar and -1 the published one, so code comparing calendar ids depends on
 * these two values staying different.
 */
const val CALENDAR_ID_LOCAL = 0
const val CALENDAR_ID_PUBLISHED = -1

// -------------------------------------------------------------------------------------------------------------------
// Google AdMob Ad Id
// -------------------------------------------------------------------------------------------------------------------

const val AD_UNIT_CALENDAR_EVENT = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

// -------------------------------------------------------------------------------------------------------------------
// Database name
// -------------------------------------------------------------------------------------------------------------------

const val DATABASE_NAME = "com.selreno.bigday.database"

// -------------------------------------------------------------------------------------------------------------------
// Message and data keys
// -------------------------------------------------------------------------------------------------------------------

const val KEY_EVENT_TITLE           = "title"
/**
 * Within this event group every key string is distinct, though "title" and "desc" recur in the
 * bookmark keys below.
 */
const val KEY_EVENT_ORGANIZER       = "organizer"
const val KEY_EVENT_LOCATION        = "loc"
const val KEY_EVENT_DESCRIPTION     = "desc"
const val KEY_EVENT_DATE_START      = "dtStart"
const val KEY_EVENT_TIME_START      = "timeStart"
const val KEY_APPOINTMENT_DATE      = "aptDte"
const val KEY_APPOINTMENT_TIME      = "aptTme"
const val KEY_APPOINTMENT_TYPE      = "aptType"

/**
 * The title and description keys share the strings "title" and "desc" with the event keys, so
 * writing both into one map addresses the same entries.
 */
const val KEY_BOOKMARK_TITLE        = "title"
const val KEY_BOOKMARK_DESCRIPTION  = "desc"
const val KEY_BOOKMARK_ID           = "bookmark_id"
const val KEY_GROUP_ID              = "group_id"

/**
 * "desc" is used by three constants in this file, so any of them reads the same stored
 * description.
 */
const val KEY_DESCRIPTION           = "desc"
const val KEY_EVENT                 = "event"
const val KEY_HEADER                = "header"

/**
 * These message keys are distinct from every key string above.
 */
const val KEY_MESSAGE_ID            = "message_id"
const val KEY_MESSAGE_TEXT          = "msgText"
const val KEY_REQUEST_CODE          = "reqCode"
