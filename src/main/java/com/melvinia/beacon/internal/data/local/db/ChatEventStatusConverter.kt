package com.melvinia.beacon.internal.data.local.db

import androidx.room.TypeConverter
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus

/**
 * Converters used by RoomDB to store a ChatEventStatus by its name
 */
internal class ChatEventStatusConverter {
    @TypeConverter
    fun fromChatEventStatus(value: ChatEventStatus): String = value.name

    @TypeConverter
    fun toChatEventStatus(value: String) = enumValueOf<ChatEventStatus>(value)
}
