package com.melvinia.beacon.internal.presentation.ui.chat.model

import android.net.Uri
import com.melvinia.beacon.internal.data.remote.chat.ChatAttachmentStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus

/** A file row: an attachment, or an image found in a message (isOnline). */
internal data class AttachmentEvent(
    override val id: String,
    val eventId: String,
    override val eventStatus: ChatEventStatus,
    val authorUi: ChatAgent,
    val name: String,
    val url: String,
    val size: Long,
    val mime: String,
    val thumbnailUrl: String?,
    val showUserInfo: Boolean,
    val showConsecutiveTimestamp: Boolean = false,
    val localUri: Uri?,
    val status: ChatAttachmentStatus = ChatAttachmentStatus.UPLOADED,
    val isOnline: Boolean
) : ChatItem {
    /** Picked on this device and not uploaded yet: the file is only at its local uri. */
    fun isLocal(): Boolean = localUri != null
}
