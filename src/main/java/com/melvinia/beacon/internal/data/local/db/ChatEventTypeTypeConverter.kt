package com.melvinia.beacon.internal.data.local.db

import androidx.room.TypeConverter
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType

/**
 * Converters used by RoomDB to store a ChatEventType by its name
 */
internal class ChatEventTypeTypeConverter {
    @TypeConverter
    fun fromChatEventType(value: ChatEventType): String = value.name

    /**
     * Throws IllegalArgumentException for unknown names, so renaming a constant breaks stored
     * rows.
     */
    @TypeConverter
    fun toChatEventType(value: String) = enumValueOf<ChatEventType>(value)
}
