package com.melvinia.beacon.internal.data.local.db

import androidx.room.TypeConverter
import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentStatus

/**
 * Converters used by RoomDB to store a ChatAttachmentStatus by its name
 */
internal class ChatAttachmentStatusConverter {
    /**
     * Stores the constant name, not its ordinal, so reordering constants keeps old rows readable.
     */
    @TypeConverter
    fun fromChatAttachmentStatus(value: ChatAttachmentStatus): String = value.name

    @TypeConverter
    fun toChatAttachmentStatus(value: String) = enumValueOf<ChatAttachmentStatus>(value)
}
