package com.melvinia.beacon.internal.data.local.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import java.time.OffsetDateTime

/** One stored chat event; lastModified changes when its attachments or media are saved. */
@Entity(tableName = "chat_event")
internal data class ChatEventDB(
    @PrimaryKey val id: String,
    val body: String?,
    val createdAt: OffsetDateTime,
    val status: ChatEventStatus,
    val type: ChatEventType,
    val authorId: Long?,
    val lastModified: Long = System.currentTimeMillis()
) {
    /**
     * A typing indicator row: it is replaced in place (updateIsTypingEvent) by the message it
     * announces.
     */
    fun isUpdatingATypingEvent(): Boolean = type == ChatEventType.isTypingMessage
}
