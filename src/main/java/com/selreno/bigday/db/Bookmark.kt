/*
 * Row of the save_list table whose free-form data column holds a JSON object; title and
 * description are read out of that JSON on every call.
 */
package com.selreno.bigday.db

import android.util.Log
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.json.JSONObject

private const val TAG = "Bookmark"

@Entity(tableName = "save_list")
data class Bookmark(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo("ref_id") val refId: String,
    @ColumnInfo("type") val type: String,
    @ColumnInfo("created_date") val createdDate: Long,
    @ColumnInfo("expiry_date") val expiryDate: Long?,
    @ColumnInfo("data") val data: String?
) {
    /**
     * Parses data afresh on each call. Null data, or text that is not a JSON object, gives null
     * after logging, so the title and description getters never throw.
     */
    fun dataMap(): JSONObject? {
        if (data == null) {
            return null
        }
        try {
            return JSONObject(this.data)
        } catch (e: Exception) {
            Log.d(TAG, "error: ${e.message}")
            Log.d(TAG, "error converting to JSON: $data")
        }
        return null
    }

    fun getTitle(): String? {
        // A bookmark without "title" gives null.
        return this.dataMap()?.optString("title", null)
    }

    fun getDescription(): String? {
        return this.dataMap()?.optString("desc", null)
    }
}
