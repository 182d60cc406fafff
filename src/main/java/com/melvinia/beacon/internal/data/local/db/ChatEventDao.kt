/*
 * Stores the chat's events and loads each one, with its author, attachments and unfurled media, as
 * an EventFull. The timeline is read through observeChatEventsWithAuthor, ordered by createdAt,
 * and that order holds because DateAndUriConverters writes dates as fixed-width UTC text. The
 * write methods change single columns by event id. A typing indicator row is reused:
 * updateIsTypingEvent rewrites its id and content in place, so the announced message takes its
 * slot.
 */
package com.melvinia.beacon.internal.data.local.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Embedded
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Relation
import androidx.room.Transaction
import com.melvinia.beacon.app.chat.data.repository.user.UserIds
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import java.time.OffsetDateTime

@Dao
internal abstract class ChatEventDao {

    /** An event with its author (null when it has none), attachments and unfurled media. */
    data class EventFull(
        @Embedded val event: ChatEventDB,
        @Relation(parentColumn = "authorId", entityColumn = "id")
        val author: UserDB?,
        @Relation(parentColumn = "id", entityColumn = "eventId")
        val attachments: List<AttachmentDB> = emptyList(),
        @Relation(parentColumn = "id", entityColumn = "eventId")
        val unfurledMedia: List<UnfurledMediaDB> = emptyList()
    )

    /**
     * Transaction makes each event row and its related rows one consistent read.
     */
    @Transaction
    @Query("SELECT * FROM chat_event ORDER BY createdAt ASC")
    abstract fun observeChatEventsWithAuthor(): LiveData<List<EventFull>>

    @Transaction
    @Query("SELECT * FROM chat_event WHERE id = :id")
    abstract suspend fun getEventWithAuthor(id: String): EventFull

    /**
     * A second save with the same id overwrites the whole row, lastModified included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun upsert(event: ChatEventDB)

    /**
     * The primary key is changed in place, and authorId is left as it was. For example, the id
     * AGENT_IS_TYPING_EVENT_ID becomes the message's id, the empty body becomes its text, and the
     * type changes from isTypingMessage to message. If the new id is already stored, the update
     * fails on the primary key.
     */
    @Query(
        "UPDATE chat_event SET id = :id, body = :body, createdAt = :createdAt, type = :type, " +
            "status = :status WHERE id = :previousChatEventId"
    )
    abstract suspend fun updateIsTypingEvent(
        id: String,
        body: String?,
        createdAt: OffsetDateTime,
        type: ChatEventType,
        status: ChatEventStatus,
        previousChatEventId: String
    )

    /**
     * Returns the number of rows changed, which is 0 when no event has this id.
     */
    @Query("UPDATE chat_event SET authorId = :authorId WHERE id = :id")
    abstract suspend fun updateAuthor(id: String, authorId: Long): Int

    @Query("UPDATE chat_event SET status = :status WHERE id = :id")
    abstract suspend fun updateStatus(id: String, status: ChatEventStatus)

    @Query("UPDATE chat_event SET lastModified = :lastModified WHERE id = :id")
    abstract suspend fun updateLastModified(id: String, lastModified: Long)

    /** Touching the row makes observers of the event reload its attachments and media. */
    suspend fun updateLastModified(id: String) = updateLastModified(id, System.currentTimeMillis())

    @Query("DELETE FROM chat_event WHERE id = :id")
    abstract suspend fun deleteEvent(id: String)

    /**
     * Clears events only; the user, attachment and media rows stay.
     */
    @Query("DELETE FROM chat_event")
    abstract suspend fun deleteAllRows()

    /**
     * Gives 0 or 1 because id is the primary key, so it works as an existence check.
     */
    @Query("SELECT COUNT(*) FROM chat_event WHERE id = :id")
    abstract suspend fun countWithId(id: String): Int

    /**
     * Events with one status, oldest first, without author, attachments or media.
     */
    @Query("SELECT * FROM chat_event WHERE status = :status ORDER BY createdAt ASC")
    abstract suspend fun loadChatEventsByStatus(status: ChatEventStatus): List<ChatEventDB>

    /**
     * The authorId IS NULL test keeps authorless rows, because in SQL NULL != helpBotId is not
     * true and would drop them.
     */
    @Query(
        "SELECT COUNT(*) FROM chat_event WHERE type = :type AND status IN (:statuses) " +
            "AND (authorId IS NULL OR authorId != :helpBotId)"
    )
    abstract suspend fun countMessages(
        type: ChatEventType,
        statuses: List<ChatEventStatus>,
        helpBotId: Long
    ): Int

    /**
     * For example, one sent customer message and one received agent message count 2, while a
     * helpbot message, a typing row or a row with another status count 0.
     */
    suspend fun countSendOrReceivedMessagesNotFromHelpbot(): Int = countMessages(
        ChatEventType.message,
        listOf(ChatEventStatus.SENT, ChatEventStatus.RECEIVED),
        UserIds.SYSTEM_AUTHOR_ID
    )
}
