package com.melvinia.beacon.internal.presentation.ui.chat.item

import android.net.Uri
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import com.melvinia.beacon.internal.presentation.ui.chat.model.AttachmentEvent
import com.melvinia.beacon.internal.presentation.ui.chat.model.ChatAgent
import com.melvinia.beacon.internal.presentation.ui.chat.model.LinkEvent
import com.melvinia.beacon.internal.presentation.ui.chat.model.MessageEvent

// What the rows read from the chat items.

// region MessageEvent

internal fun MessageEvent.type(): ChatEventType = type

internal fun MessageEvent.message(): String = body

internal val MessageEvent.text: String get() = body

internal val MessageEvent.status: ChatEventStatus get() = eventStatus

internal fun MessageEvent.author(): ChatAgent = authorUi

/** No neighbour of the same author: the bubble stands alone. */
internal fun MessageEvent.isUngrouped(): Boolean =
    !hasSameAuthorAsPreviousEvent && !hasSameAuthorAsNextEvent

/** Follows an item of the same author (a line item in between breaks the group). */
internal fun MessageEvent.isGroupedWithPrevious(): Boolean =
    hasSameAuthorAsPreviousEvent && !previousIsLineItem

/** An item of the same author follows. */
internal fun MessageEvent.isPartOfGroup(): Boolean = hasSameAuthorAsNextEvent

internal val MessageEvent.isLastInGroup: Boolean get() = !hasSameAuthorAsNextEvent

// endregion

// region AttachmentEvent

/** The picture shown for the attachment: its thumbnail, or the file itself. */
internal val AttachmentEvent.imageUrl: String
    get() = thumbnailUrl?.takeIf { it.isNotBlank() } ?: url

internal fun AttachmentEvent.imageUrl(): String = imageUrl

internal val AttachmentEvent.contentDescription: String get() = name

internal fun AttachmentEvent.contentDescription(): String = name

/** The picked file on this device, while it is not uploaded. */
internal val AttachmentEvent.uri: Uri? get() = localUri

internal val AttachmentEvent.isLocal: Boolean get() = localUri != null

internal fun AttachmentEvent.isAnimated(): Boolean = mime.equals("image/gif", ignoreCase = true)

/**
 * The author is shown with another item (the message the attachment belongs to), so this row
 * shows no avatar.
 */
internal fun AttachmentEvent.isGroupedWithPrevious(): Boolean = showUserInfo

/** No later item of the same author follows. */
internal val AttachmentEvent.isLastInGroup: Boolean get() = !showConsecutiveTimestamp

internal fun AttachmentEvent.author(): ChatAgent = authorUi

// endregion

/** A link preview is the last item of its message. */
internal val LinkEvent.isLastInGroup: Boolean get() = true
