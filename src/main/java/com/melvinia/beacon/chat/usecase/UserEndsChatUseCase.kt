/*
 * Ends the chat for the user by ending the local chat state first, then telling the server. The
 * end reason depends on whether an agent was assigned.
 */
package com.melvinia.beacon.chat.usecase

import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.app.model.chat.state.ChatEndReason
import com.melvinia.beacon.core.domain.chat.ChatState

internal class UserEndsChatUseCase(
    private val chatState: ChatState,
    private val chatApiClient: ChatApiClient
) {

    private fun endChatType(): ChatEndReason {
        return if (chatState.isChatAssigned()) {
            ChatEndReason.USER_END_CHAT
        } else {
            ChatEndReason.USER_END_CHAT_UNASSIGNED
        }
    }

    suspend operator fun invoke() {
        chatState.endChat(endChatType())
        // API failures are only logged, so the chat stays ended locally even when the server call
        // fails.
        try {
            chatApiClient.endChat()
        } catch (throwable: Throwable) {
            timber.log.Timber.i("Ignoring error ending chat via API: ${throwable.message}")
        }
    }
}
