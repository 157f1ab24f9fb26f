/*
 * Converts nullable epoch millis and "yyyy-MM-dd HH:mm" strings into Date, passing null through;
 * Java sees these functions as DateKt.
 */
@file:JvmName("DateKt")

package com.selreno.bigday.data

import java.util.TimeZone

fun Long?.toDate(timeZone: TimeZone = TimeZone.getDefault()): Date?{
    return this?.let { Date(timeZone).setDate(it) }
}

fun Long?.toDateString(timeZone: TimeZone = TimeZone.getDefault()): String?{
    return this?.let { it.toDate(timeZone).toString() }
}

fun String?.toDate(timeZone: TimeZone = TimeZone.getDefault()): Date?{
    return this?.let { Date(timeZone).parse(it, Date.DATETIME_SQL_FORMAT) }
}
