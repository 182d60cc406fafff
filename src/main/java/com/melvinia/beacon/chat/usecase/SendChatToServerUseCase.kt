/*
 * Opens a chat on the server and returns the server's envelope. It sends the given timeline
 * events, the caller's chat id, a freshly generated id, the stored custom data, and the stored
 * subject event's body as the subject.
 */
package com.melvinia.beacon.chat.usecase

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.app.chat.repository.ChatEventRepository
import com.melvinia.beacon.app.chat.repository.ChatIdGenerator
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.ChatEnvelopeApi
import com.melvinia.beacon.internal.domain.model.TimelineEvent

/**
 * Starts the chat on the server with the given events, using the body of the
 * subject event as subject.
 */
internal class SendChatToServerUseCase(
    private val chatApiClient: ChatApiClient,
    private val chatIdGenerator: ChatIdGenerator,
    private val eventRepository: ChatEventRepository,
    private val beaconDatastore: BeaconDataStore
) {

    suspend operator fun invoke(events: List<TimelineEvent>, chatId: String): ChatEnvelopeApi {
        val subjectEvent = eventRepository.getSubjectEvent()
        // With no subject event, the subject is sent as an empty string. The generated id is new
        // on every call and is passed alongside chatId, not in place of it.
        return chatApiClient.startChat(
            chatIdGenerator.generateId(),
            subjectEvent?.body ?: "",
            events,
            chatId,
            beaconDatastore.customData()
        )
    }
}
