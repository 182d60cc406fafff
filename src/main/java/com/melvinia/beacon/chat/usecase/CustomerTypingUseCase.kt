/*
 * Sends the customer's typing state over the presence channels, using the customer from the
 * repository as the user; when those channels are not ready, the update is dropped.
 */
package com.melvinia.beacon.chat.usecase

import com.melvinia.beacon.app.chat.repository.ChatRepository
import com.melvinia.beacon.internal.data.realtime.pusher.PusherService

internal class CustomerTypingUseCase(
    private val chatRepository: ChatRepository,
    private val pusherService: PusherService
) {

    suspend operator fun invoke(isTyping: Boolean) {
        if (pusherService.isPresenceChannelsReady()) {
            val user = chatRepository.getCustomerAsUserApi()
            pusherService.sendUserTyping(user, isTyping)
        }
    }
}
