package com.melvinia.beacon.internal.data.local.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

/** The cached chat: its customer and agent, and the realtime channels it is published on. */
@Entity(tableName = "chat_envelope")
internal data class ChatEnvelopeDB(
    @PrimaryKey val id: String,
    val customerId: Long,
    val agentId: Long?,
    val createdAt: OffsetDateTime,
    val updatedAt: OffsetDateTime?,
    val lastDeliveredAt: OffsetDateTime?,
    val lastDeliveredEventId: String? = null,
    val pusherPresence: String,
    val pusherPrivate: String,
    val isEnded: Boolean = false
)
