/*
 * Records an agent assignment. It first updates the repository, then saves an agent-assigned line
 * item naming the agent, using the default agent name when displayName is null, and only then
 * updates the chat state.
 */
package com.melvinia.beacon.chat.usecase

import com.melvinia.beacon.app.chat.repository.ChatRepository
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import com.melvinia.beacon.core.domain.chat.ChatState
import com.melvinia.beacon.internal.presentation.common.ChatStrings

internal class StartChatUseCase(
    private val chatState: ChatState,
    private val chatRepository: ChatRepository,
    private val stringResolver: ChatStrings,
    private val saveLineItemUseCase: SendLineItemUseCase
) {

    suspend operator fun invoke(
        user: UserApi
    ) {
        chatRepository.updateAssignedAgent(user)
        val userName = stringResolver.agentAssigned(user.displayName ?: stringResolver.defaultAgentName())
        saveLineItemUseCase(userName)
        chatState.setAssignedAgent(user)
    }
}
