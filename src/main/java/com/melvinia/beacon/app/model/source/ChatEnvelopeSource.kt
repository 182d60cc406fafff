package com.melvinia.beacon.app.model.source

/** Where ChatRepository.getChat reads the chat from: the local cache or the chat API. */
internal enum class ChatEnvelopeSource { CACHE, REMOTE }
