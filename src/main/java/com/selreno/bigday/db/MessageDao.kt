/*
 * Room data access for the messages table. Each suspend query returns a one-off snapshot, while
 * getLiveByGroupId returns LiveData that Room refreshes when the table changes.
 */
package com.selreno.bigday.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface MessageDao {

    /**
     * Returns every row, with no filter or grouping.
     */
    @Query("SELECT * FROM messages")
    suspend fun getGroupByGroupId(): List<Message>

    @Query("SELECT * FROM messages WHERE groupId = :groupId")
    suspend fun getByGroupId(groupId: String): List<Message>

    @Query("SELECT * FROM messages WHERE id = :id")
    suspend fun getById(id: Long): Message

    @Query("SELECT * FROM messages WHERE groupId = :groupId")
    fun getLiveByGroupId(groupId: String): LiveData<List<Message>>

    /**
     * Keeps rows in which every bit of status is set, the same test as Message.isStatus.
     */
    @Query("SELECT * FROM messages WHERE status & :status == :status")
    suspend fun getByStatus(status: Int): List<Message>

    @Query("SELECT * FROM messages WHERE userId = :userId")
    suspend fun getByUserId(userId: String): List<Message>

    /**
     * Rows whose primary key already exists are skipped silently.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(vararg messages: Message)

    /**
     * On conflict the existing row is replaced; the returned value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(message: Message): Long

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun update(message: Message)

    /**
     * Deletes by key alone, so no full Message object is needed.
     */
    @Query("DELETE FROM messages WHERE id = :id")
    suspend fun delete(id: Long)

    @Delete
    suspend fun delete(message: Message)
}
