/*
 * Converts chat envelopes, events, users, attachments and link previews between the remote API
 * models, the local database rows and the UI items the chat list renders. The API-to-database
 * methods flatten nested objects into rows keyed by ids from UserIds and by an event id the caller
 * passes in. toEventApi, toUserApi and toAttachmentApi rebuild API models from stored rows.
 * toEventUiItems builds the chat list: for one event and its neighbours it emits a message item,
 * then attachment items, then link-preview items, and compares authors with the neighbours to set
 * the grouping flags. The class holds no state, so its methods can be called in any order.
 */
package com.melvinia.beacon.app.chat.repository

import com.melvinia.beacon.app.chat.data.repository.user.UserIds
import com.melvinia.beacon.internal.data.extensions.formatToApi
import com.melvinia.beacon.internal.data.extensions.parseToOffsetDateTime
import com.melvinia.beacon.internal.data.local.db.AttachmentDB
import com.melvinia.beacon.internal.data.local.db.ChatEnvelopeDB
import com.melvinia.beacon.internal.data.local.db.ChatEventDB
import com.melvinia.beacon.internal.data.local.db.ChatEventDao
import com.melvinia.beacon.internal.data.local.db.DefaultUsers
import com.melvinia.beacon.internal.data.local.db.UnfurledMediaDB
import com.melvinia.beacon.internal.data.local.db.UserDB
import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEnvelopeApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import com.melvinia.beacon.internal.data.remote.chat.ThumbnailUrl
import com.melvinia.beacon.internal.data.remote.chat.UnfurledMediaApi
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import com.melvinia.beacon.internal.presentation.extensions.isImage
import com.melvinia.beacon.internal.presentation.ui.chat.model.AttachmentEvent
import com.melvinia.beacon.internal.presentation.ui.chat.model.ChatAgent
import com.melvinia.beacon.internal.presentation.ui.chat.model.ChatItem
import com.melvinia.beacon.internal.presentation.ui.chat.model.LinkEvent
import com.melvinia.beacon.internal.presentation.ui.chat.model.MessageEvent

/**
 * Maps chat models between their API, database and UI representations.
 */
internal class ChatMapper {

    // region Envelope/Event/Author/Attachment conversions

    fun toEnvelopeDb(chatEnvelopeApi: ChatEnvelopeApi): ChatEnvelopeDB =
        ChatEnvelopeDB(
            id = chatEnvelopeApi.id,
            customerId = UserIds.apiId(chatEnvelopeApi.customer),
            agentId = chatEnvelopeApi.agent?.id?.toLong(),
            createdAt = chatEnvelopeApi.createdAt.parseToOffsetDateTime(),
            updatedAt = chatEnvelopeApi.updatedAt?.parseToOffsetDateTime(),
            lastDeliveredAt = null,
            pusherPresence = chatEnvelopeApi.pusher[1],
            pusherPrivate = chatEnvelopeApi.pusher[0]
        )

    /**
     * Rebuilds the API form of a stored event: a null body becomes an empty string, and the
     * timestamp is formatted back to API text. The author goes through toUserApi with allowFail
     * set, so an author whose id UserIds.dbId cannot resolve becomes a null author instead of a
     * UserApi.
     */
    fun toEventApi(eventFull: ChatEventDao.EventFull): ChatEventApi {
        val e = eventFull.event
        return ChatEventApi(
            id = e.id,
            type = e.type,
            body = e.body ?: "",
            createdAt = e.createdAt.formatToApi(),
            author = eventFull.author?.let { toUserApi(it, true) },
            attachments = eventFull.attachments.map(::toAttachmentApi)
        )
    }

    /**
     * The delivery status comes from the caller, not the API model, and only the author's id is
     * stored. That id comes from UserIds.apiId, the same function toUserDb uses for the UserDB id,
     * so the two line up.
     */
    fun toEventDb(event: ChatEventApi, status: ChatEventStatus): ChatEventDB =
        ChatEventDB(
            id = event.id,
            body = event.body,
            createdAt = event.createdAt.parseToOffsetDateTime(),
            status = status,
            type = event.type,
            authorId = event.author?.let { UserIds.apiId(it) }
        )

    // Author mapping
    fun toUserApi(user: UserDB, allowFail: Boolean): UserApi? {
        val id = UserIds.dbId(user)
        // With allowFail, an unresolved id yields null rather than a UserApi; without it, the
        // UserApi is built even when the id is null.
        if (allowFail && id == null) return null
        return UserApi(
            id = id,
            type = user.type,
            displayName = user.displayName,
            initials = user.initials,
            photo = user.photo
        )
    }

    fun toUserDb(author: UserApi): UserDB = UserDB(
        id = UserIds.apiId(author),
        type = author.type,
        displayName = author.displayName,
        initials = author.initials,
        photo = author.photo
    )

    /**
     * Uses the stored row id as it is, while toAuthorUiFromApi derives it through UserIds.apiId;
     * for a user stored by toUserDb, both give the same ChatAgent id.
     */
    fun toAuthorUi(user: UserDB): ChatAgent =
        ChatAgent(
            id = user.id,
            type = user.type,
            displayName = user.displayName,
            initials = user.initials,
            photo = user.photo
        )

    fun toAuthorUiFromApi(user: UserApi): ChatAgent =
        ChatAgent(
            id = UserIds.apiId(user),
            type = user.type,
            displayName = user.displayName,
            initials = user.initials,
            photo = user.photo
        )

    // Attachments mapping
    fun toAttachmentApi(attachmentDB: AttachmentDB): ChatAttachmentApi =
        ChatAttachmentApi(
            id = attachmentDB.id,
            name = attachmentDB.name ?: "",
            url = attachmentDB.url ?: "",
            size = attachmentDB.size ?: 1L,
            mime = attachmentDB.mime ?: "",
            thumbnailUrl = ThumbnailUrl(large = attachmentDB.thumbnailUrl ?: ""),
            localUri = attachmentDB.localUri,
            attachmentStatus = attachmentDB.status
        )

    /**
     * Ties the attachment to its event through the given eventId and keeps only the large
     * thumbnail URL, which toAttachmentApi later wraps back into a ThumbnailUrl; a null
     * thumbnailUrl object stores null.
     */
    fun toAttachmentDb(eventId: String, attachmentApi: ChatAttachmentApi): AttachmentDB =
        AttachmentDB(
            id = attachmentApi.id,
            eventId = eventId,
            name = attachmentApi.name,
            url = attachmentApi.url,
            size = attachmentApi.size,
            mime = attachmentApi.mime,
            thumbnailUrl = attachmentApi.thumbnailUrl?.large,
            localUri = attachmentApi.localUri,
            status = attachmentApi.attachmentStatus
        )

    /**
     * Stores a link preview under its event id, copying every field unchanged, nulls included.
     */
    fun toUnfurledMediaDb(eventId: String, unfurledMediaApi: UnfurledMediaApi) =
        UnfurledMediaDB(
            eventId = eventId,
            url = unfurledMediaApi.url,
            type = unfurledMediaApi.type,
            title = unfurledMediaApi.title,
            description = unfurledMediaApi.description,
            thumbnailUrl = unfurledMediaApi.thumbnailUrl,
            mime = unfurledMediaApi.mime,
            html = unfurledMediaApi.html
        )

    // endregion

    // region ChatUi mapping

    fun toUnfurledMediaUi(
        eventId: String,
        eventStatus: ChatEventStatus,
        authorUi: ChatAgent,
        unfurledMediaDB: UnfurledMediaDB
    ): ChatItem {
        // A null mime is treated as empty, so isImage is tested on the empty string.
        val mime = unfurledMediaDB.mime.orEmpty()
        // An image mime with a null or empty description becomes an image item; anything else,
        // such as an image mime with the description "A cat", becomes a link preview item.
        return if (isImageWithoutDescription(mime, unfurledMediaDB.description)) {
            buildImageItem(
                eventId = eventId,
                eventStatus = eventStatus,
                authorUi = authorUi,
                unfurledMediaDB = unfurledMediaDB,
                mime = mime
            )
        } else {
            buildLinkItem(
                eventStatus = eventStatus,
                authorUi = authorUi,
                unfurledMediaDB = unfurledMediaDB,
                mime = mime
            )
        }
    }

    /**
     * Shows an image preview like an attachment: the preview title becomes its name, size is fixed
     * at 1L, localUri is null, user info is shown, and isOnline is true, where toAttachmentUi sets
     * false.
     */
    private fun buildImageItem(
        eventId: String,
        eventStatus: ChatEventStatus,
        authorUi: ChatAgent,
        unfurledMediaDB: UnfurledMediaDB,
        mime: String
    ): AttachmentEvent = AttachmentEvent(
        id = unfurledMediaDB.id(),
        eventId = eventId,
        eventStatus = eventStatus,
        authorUi = authorUi,
        name = unfurledMediaDB.title.orEmpty(),
        url = unfurledMediaDB.url,
        size = 1L,
        mime = mime,
        thumbnailUrl = unfurledMediaDB.thumbnailUrl,
        showUserInfo = true,
        localUri = null,
        isOnline = true
    )

    /**
     * Builds a link preview card with every nullable text field turned into an empty string;
     * unlike the image item, it carries no event id.
     */
    private fun buildLinkItem(
        eventStatus: ChatEventStatus,
        authorUi: ChatAgent,
        unfurledMediaDB: UnfurledMediaDB,
        mime: String
    ): LinkEvent = LinkEvent(
        id = unfurledMediaDB.id(),
        eventStatus = eventStatus,
        authorUi = authorUi,
        url = unfurledMediaDB.url,
        type = unfurledMediaDB.type.orEmpty(),
        title = unfurledMediaDB.title.orEmpty(),
        description = unfurledMediaDB.description.orEmpty(),
        thumbnailUrl = unfurledMediaDB.thumbnailUrl.orEmpty(),
        mime = mime,
        html = unfurledMediaDB.html.orEmpty()
    )

    // endregion

    // region Event mapper EventUi

    fun toEventUiItems(
        prevEvent: ChatEventDao.EventFull?,
        nextEvent: ChatEventDao.EventFull?,
        curEvent: ChatEventDao.EventFull
    ): List<ChatItem> {
        // Items are appended in a fixed order: the message bubble, then attachments, then link
        // previews.
        val messageListItems = mutableListOf<ChatItem>()
        val event = curEvent.event
        val prevUser: UserDB? = prevEvent?.author
        val nextUser: UserDB? = nextEvent?.author
        // An event without an author is attributed to the system author, so every event has an
        // author for the UI.
        val user: UserDB = curEvent.author ?: toUserDb(DefaultUsers.SYSTEM_AUTHOR_API)
        // Compared with ==, so when the previous event has no author, prevUser is null and never
        // equals the substituted system author; two consecutive authorless events are therefore
        // not grouped.
        val hasSameAuthorAsPrevious = prevUser == user
        val hasSameAuthorAsNext = nextUser == user
        // False when there is no previous event, since the null type never equals lineItem.
        val previousIsLineItem = prevEvent?.event?.type == ChatEventType.lineItem
        val authorUi = toAuthorUi(user)

        // An event with text shows its author on the message bubble, and mapAttachments uses this
        // flag to decide whether the first attachment shows user info.
        val showAuthor = hasBody(event)
        val attachmentList = mapAttachments(
            event = curEvent,
            eventStatus = event.status,
            authorUi = authorUi,
            showAuthor = showAuthor,
            hasSameAuthorAsPreviousEvent = hasSameAuthorAsPrevious,
            hasSameAuthorAsNextEvent = hasSameAuthorAsNext
        )

        val unfurledMediaList = mapUnfurledMedia(
            event = curEvent,
            eventStatus = event.status,
            authorUi = authorUi
        )

        // A typing event gets a bubble even without text, with its body defaulting to an empty
        // string.
        if (hasBody(event) || event.type == ChatEventType.isTypingMessage) {
            messageListItems.add(
                MessageEvent(
                    id = event.id,
                    type = event.type,
                    eventStatus = event.status,
                    body = event.body ?: "",
                    dateTime = event.createdAt.formatToApi(),
                    hasSameAuthorAsPreviousEvent = hasSameAuthorAsPrevious,
                    hasSameAuthorAsNextEvent = hasSameAuthorAsNext,
                    previousIsLineItem = previousIsLineItem,
                    authorUi = authorUi,
                    typingTimestampUpdate = event.isUpdatingATypingEvent()
                )
            )
        }
        messageListItems.addAll(attachmentList)
        messageListItems.addAll(unfurledMediaList)
        return messageListItems
    }

    private fun mapAttachments(
        event: ChatEventDao.EventFull,
        eventStatus: ChatEventStatus,
        authorUi: ChatAgent,
        showAuthor: Boolean,
        hasSameAuthorAsPreviousEvent: Boolean,
        hasSameAuthorAsNextEvent: Boolean
    ): List<AttachmentEvent> {
        val list = mutableListOf<AttachmentEvent>()
        // The status check does not depend on the attachment, so for any status other than
        // RECEIVED, SENT or FAILED the list is empty, while the message bubble is still emitted.
        event.attachments.forEachIndexed { index, attachmentDB ->
            if (isDisplayableStatus(eventStatus)) {
                // This is true only for the first attachment of an event that has no text and
                // whose author differs from the previous event's, and showUserInfo gets its
                // negation. For such an event with two attachments, index 0 gets showUserInfo
                // false and index 1 gets true; in every other case showUserInfo is true.
                val resolvedShowAuthor = !hasSameAuthorAsPreviousEvent && !showAuthor && index == 0
                val attachmentItem = toAttachmentUi(
                    eventId = event.event.id,
                    eventStatus = eventStatus,
                    authorUi = authorUi,
                    attachmentDB = attachmentDB,
                    showAuthor = !resolvedShowAuthor,
                    showConsecutiveTimestamp = hasSameAuthorAsNextEvent
                )
                list.add(attachmentItem)
            }
        }
        return list
    }

    /**
     * A null body and an empty body both count as having no body.
     */
    private fun hasBody(event: ChatEventDB): Boolean = !event.body.isNullOrEmpty()

    private fun isImageWithoutDescription(mime: String, description: String?): Boolean =
        mime.isImage() && description.isNullOrEmpty()

    /**
     * Chooses which previews are shown. A null mime drops the preview. A non-null description
     * keeps it only when non-empty, whatever the mime, and a null description keeps it only for an
     * image mime. For example, a description of "" is dropped, while a null description with an
     * image mime passes and becomes an image item in toUnfurledMediaUi.
     */
    private fun isImageMedia(unfurledMediaDB: UnfurledMediaDB): Boolean {
        val mime = unfurledMediaDB.mime ?: return false
        return if (unfurledMediaDB.description != null) {
            unfurledMediaDB.description.isNotEmpty()
        } else {
            mime.isImage()
        }
    }

    /**
     * Only these three statuses let attachments appear.
     */
    private fun isDisplayableStatus(eventStatus: ChatEventStatus): Boolean {
        return eventStatus == ChatEventStatus.RECEIVED ||
            eventStatus == ChatEventStatus.SENT ||
            eventStatus == ChatEventStatus.FAILED
    }

    /**
     * Each kept preview takes the parent event's id, status and author.
     */
    private fun mapUnfurledMedia(
        event: ChatEventDao.EventFull,
        eventStatus: ChatEventStatus,
        authorUi: ChatAgent
    ): List<ChatItem> {
        return event.unfurledMedia
            .filter(::isImageMedia)
            .map { toUnfurledMediaUi(event.event.id, eventStatus, authorUi, it) }
    }

    /**
     * Null text fields become empty strings, a missing size becomes 1L, and isOnline is false,
     * where buildImageItem sets true; the caller decides showUserInfo and the
     * consecutive-timestamp flag.
     */
    fun toAttachmentUi(
        eventId: String,
        eventStatus: ChatEventStatus,
        authorUi: ChatAgent,
        attachmentDB: AttachmentDB,
        showAuthor: Boolean,
        showConsecutiveTimestamp: Boolean
    ): AttachmentEvent =
        AttachmentEvent(
            id = attachmentDB.id,
            eventId = eventId,
            eventStatus = eventStatus,
            authorUi = authorUi,
            name = attachmentDB.name ?: "",
            url = attachmentDB.url ?: "",
            size = attachmentDB.size ?: 1L,
            mime = attachmentDB.mime ?: "",
            thumbnailUrl = attachmentDB.thumbnailUrl,
            showUserInfo = showAuthor,
            showConsecutiveTimestamp = showConsecutiveTimestamp,
            localUri = attachmentDB.localUri,
            status = attachmentDB.status,
            isOnline = false
        )

    // endregion
}
