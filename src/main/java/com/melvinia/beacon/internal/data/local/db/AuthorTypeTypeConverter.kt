package com.melvinia.beacon.internal.data.local.db

import androidx.room.TypeConverter
import com.melvinia.beacon.internal.data.remote.chat.AuthorType

/**
 * Converters used by RoomDB to store an AuthorType by its name
 */
internal class AuthorTypeTypeConverter {
    @TypeConverter
    fun fromAuthorType(value: AuthorType): String = value.name

    /**
     * Throws IllegalArgumentException for unknown names, so renaming a constant breaks stored
     * rows.
     */
    @TypeConverter
    fun toAuthorType(value: String) = enumValueOf<AuthorType>(value)
}
