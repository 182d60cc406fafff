package com.melvinia.beacon.internal.presentation.ui.chat

import android.net.Uri
import com.melvinia.beacon.core.domain.chat.ChatState.ChatEvent
import com.melvinia.beacon.internal.data.local.db.ChatEventDao
import com.melvinia.beacon.internal.presentation.ui.chat.model.AttachmentEvent

/** What the chat screen (or the chat's stored data) asks the chat reducer to do. */
internal sealed class ChatAction {
    /** The screen opened: [isChatCreated] when it was opened for a chat already running elsewhere. */
    data class SessionCheck(val isChatCreated: Boolean) : ChatAction()
    data class EventsUpdated(val events: List<ChatEventDao.EventFull>) : ChatAction()
    data class ChatStateUpdated(val chatEvent: ChatEvent) : ChatAction()

    data class SubmitMessage(val message: String) : ChatAction()
    data class NewEmail(val email: String) : ChatAction()
    object SelectAttachment : ChatAction()
    data class OpenAttachment(val attachmentId: AttachmentEvent) : ChatAction()
    data class SelectedAttachment(val attachmentUri: Uri) : ChatAction()
    data class ResendAttachment(val attachmentId: String) : ChatAction()
    data class ResendMessage(val messageId: String) : ChatAction()
    object UserTyping : ChatAction()
    object UserStoppedTyping : ChatAction()

    object EndChatRequest : ChatAction()
    object BeaconClosed : ChatAction()
    data class EndChatAction(val sendTranscript: Boolean) : ChatAction()
    object EndChatWithoutNotice : ChatAction()
}
