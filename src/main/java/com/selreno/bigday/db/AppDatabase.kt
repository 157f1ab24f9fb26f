/*
 * Room database at schema version 1 over the event, message and bookmark tables, with Converters
 * applied to column types; Room generates each DAO getter.
 */
package com.selreno.bigday.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [
        Event::class,
        Message::class,
        Bookmark::class
    ],
    version = 1,
    exportSchema = false
)

@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao
    abstract fun messageDao(): MessageDao
    abstract fun bookmarkDao(): BookmarkDao
}
