/*
 * Room queries over event_list whose date lookups compare dt_start as text, so they depend on it
 * starting with the date.
 */
package com.selreno.bigday.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface EventDao {
    /**
     * Gives the largest id now in the table; the query adds nothing to it.
     */
    @Query("select max(id) as next_id from event_list")
    suspend fun getNextId(): Int

    @Query("select * from event_list where id = :id")
    suspend fun getById(id: Long): Event

    /**
     * Prefix match on the stored text, so a date-only argument finds every event starting that
     * day.
     */
    @Query("select * from event_list where dt_start like :date || '%'")
    suspend fun getByDate(date: String): List<Event>

    /**
     * between is inclusive and compares strings, so both bounds must use dt_start's text layout.
     */
    @Query("select * from event_list where dt_start between :startDate and :endDate")
    suspend fun getByDate(startDate: String, endDate: String): List<Event>

    @Insert
    suspend fun insertAll(vararg events: Event)

    @Insert
    suspend fun insert(event: Event): Long

    @Update
    suspend fun update(event: Event)

    @Delete
    suspend fun deleteEvent(event: Event)
}
