/*
 * Stores link previews in chat_unfurled_media. Inserting a row with an existing event id and url
 * replaces the stored row.
 */
package com.melvinia.beacon.internal.data.local.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
internal interface UnfurledMediaDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(unfurledMedia: UnfurledMediaDB)
}
