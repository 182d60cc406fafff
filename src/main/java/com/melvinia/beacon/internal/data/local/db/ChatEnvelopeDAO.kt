/*
 * Reads, writes and updates the cached chat envelope row, keyed by chat id.
 */
package com.melvinia.beacon.internal.data.local.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface ChatEnvelopeDAO {
    /**
     * Not suspending, so callers must stay off the main thread; returns null when the chat is not
     * cached.
     */
    @Query("SELECT * FROM chat_envelope WHERE id = :chatId")
    fun loadChatDB(chatId: String): ChatEnvelopeDB?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(chat: ChatEnvelopeDB)

    /**
     * Changes only the agent; a chat id with no row updates nothing.
     */
    @Query("UPDATE chat_envelope SET agentId = :agentId WHERE id = :chatId")
    suspend fun updateAgent(agentId: Long, chatId: String)
}
