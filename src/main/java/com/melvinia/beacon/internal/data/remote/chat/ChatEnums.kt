package com.melvinia.beacon.internal.data.remote.chat

/** Who wrote a chat event; the names are the API's. */
internal enum class AuthorType { agent, customer }

/** The kind of a chat event; the names are the API's. */
internal enum class ChatEventType { message, lineItem, isTypingMessage }

/** Where a chat attachment stands on its way to the server. */
internal enum class ChatAttachmentStatus { TO_UPLOAD, UPLOADING, UPLOADED, FAILED }

/** Where a chat event stands locally and on its way to the server. */
internal enum class ChatEventStatus {
    RECEIVED,
    SENT,
    FAILED,
    TO_UPLOAD,
    WAITING_CHAT_CREATION,
    LOCAL_ONLY,
    SUBJECT
}
