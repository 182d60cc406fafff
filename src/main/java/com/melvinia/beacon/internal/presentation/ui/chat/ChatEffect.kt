package com.melvinia.beacon.internal.presentation.ui.chat

import android.net.Uri
import com.melvinia.beacon.internal.domain.model.AttachmentUploadException

/** One-shot things the chat screen does for the reducer. */
internal sealed class ChatEffect {
    /** The chat runs elsewhere: close this screen. */
    object Exit : ChatEffect()
    object ScrollToBottom : ChatEffect()
    object ShowAlreadyEnded : ChatEffect()
    object ShowRatingDialog : ChatEffect()
    object LaunchAttachmentPicker : ChatEffect()
    object ShowMaxAttachments : ChatEffect()
    object AttachmentUploading : ChatEffect()
    object AttachmentDone : ChatEffect()
    data class AttachmentUploadFailed(val exception: AttachmentUploadException) : ChatEffect()
    /** Open the downloaded attachment at [uri] in an app that shows it. */
    data class OpenAttachment(val uri: Uri) : ChatEffect()
    object AttachmentNotFound : ChatEffect()
}
