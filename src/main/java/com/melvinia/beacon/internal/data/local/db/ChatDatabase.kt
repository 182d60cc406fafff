/*
 * Declares the Room database that caches the chat, with one DAO for each of its entity tables.
 * reset clears the whole cache at once.
 */
package com.melvinia.beacon.internal.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Schema version 1 with no exported schema; if an entity changes without a version change, Room
 * refuses to open an existing database.
 */
@Database(
    entities = [
        ChatEnvelopeDB::class,
        ChatEventDB::class,
        UserDB::class,
        AttachmentDB::class,
        UnfurledMediaDB::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * These converters let Room store the enum, date and URI fields of the entities as column values.
 */
@TypeConverters(
    AuthorTypeTypeConverter::class,
    ChatEventTypeTypeConverter::class,
    ChatEventStatusConverter::class,
    ChatAttachmentStatusConverter::class,
    DateAndUriConverters::class
)
internal abstract class ChatDatabase : RoomDatabase() {
    abstract fun chatEnvelopeDao(): ChatEnvelopeDAO
    abstract fun chatEventDao(): ChatEventDao
    abstract fun userDao(): UserDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun unfurledMediaDao(): UnfurledMediaDao

    /** Empties every chat table. */
    fun reset() = clearAllTables()

    companion object {
        // The database's file name on the device.
        const val NAME = "beacon_chat.db"
    }
}
