/*
 * Writes and removes rows of the chat_attachment table by attachment id.
 */
package com.melvinia.beacon.internal.data.local.db

import android.net.Uri
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface AttachmentDao {
    /**
     * Saving an attachment whose id is already stored replaces the whole row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAttachment(attachment: AttachmentDB)

    @Query("DELETE FROM chat_attachment WHERE id = :id")
    suspend fun delete(id: String)

    /**
     * Only the device copy's URI changes; the row is matched on its id column.
     */
    @Query("UPDATE chat_attachment SET localUri = :localUri WHERE id = :remoteId")
    suspend fun updateLocalUri(remoteId: String, localUri: Uri?)
}
