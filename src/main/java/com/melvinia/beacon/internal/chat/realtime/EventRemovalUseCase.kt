/*
 * Handles a realtime removal notice by having the repository fetch the event by id and save it
 * again.
 */
package com.melvinia.beacon.internal.chat.realtime

import com.melvinia.beacon.app.chat.repository.ChatEventRepository

internal class EventRemovalUseCase(
    private val eventRepository: ChatEventRepository
) {
    suspend operator fun invoke(eventId: String) {
        eventRepository.fetchAndSaveEvent(eventId)
    }
}
