/*
 * Room queries over save_list that find rows by id or by type string; insert returns the generated
 * row id.
 */
package com.selreno.bigday.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface BookmarkDao {
    @Query("select * from save_list")
    suspend fun getAll(): List<Bookmark>

    @Query("select * from save_list where id = :id")
    suspend fun getById(id: Long): Bookmark

    @Query("select * from save_list where type = :type")
    suspend fun getByType(type: String): List<Bookmark>

    @Insert
    suspend fun insert(bookmark: Bookmark): Long

    @Update
    suspend fun update(bookmark: Bookmark)

    /**
     * Deletes by id alone, so no Bookmark object is needed; the overload below matches rows on the
     * entity's primary key.
     */
    @Query("delete from save_list where id = :bookmarkId")
    suspend fun delete(bookmarkId: Long)

    @Delete
    suspend fun delete(bookmark: Bookmark)
}
