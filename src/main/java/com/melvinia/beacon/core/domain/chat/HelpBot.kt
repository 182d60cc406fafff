package com.melvinia.beacon.core.domain.chat

import com.melvinia.beacon.app.chat.repository.ChatEventRepository
import com.melvinia.beacon.app.chat.repository.ChatIdGenerator
import com.melvinia.beacon.internal.data.local.db.DefaultUsers
import com.melvinia.beacon.internal.data.remote.chat.ChatEventApi
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import com.melvinia.beacon.internal.presentation.common.ChatStrings

/**
 * The chat's help bot: messages from the system author, kept only on the device.
 */
internal class HelpBot(
    private val chatIdGenerator: ChatIdGenerator,
    private val chatEventRepository: ChatEventRepository,
    private val strings: ChatStrings
) {

    /** Tells the customer that something went wrong talking to the server. */
    suspend fun showGeneralError() = say(strings.generalError())

    /** Tells the customer that the agent [agentName] left the chat (the default name when blank). */
    suspend fun onAgentLeft(agentName: String) =
        say(strings.agentLeft(agentName.ifBlank { strings.defaultAgentName() }))

    /** Warns the customer that the chat ends soon when they stay inactive. */
    suspend fun onCustomerInactive() = say(strings.customerInactive())

    /** Greets the customer when the chat starts, while an agent is found. */
    suspend fun onSessionStarted() = say(strings.sessionStarted())

    /** Asks the customer for the email that the chat needs. */
    suspend fun onEmailRequested() = say(strings.emailRequested())

    /** Asks again when the email given was not valid. */
    suspend fun onEmailProvided() = say(strings.emailInvalid())

    /** Tells the customer the chat is connected again. */
    suspend fun onReconnected() = say(strings.reconnected())

    private suspend fun say(text: String) {
        val event = ChatEventApi(
            id = chatIdGenerator.generateId(),
            type = ChatEventType.message,
            body = text,
            author = DefaultUsers.SYSTEM_AUTHOR_API
        )
        chatEventRepository.saveEvent(event, ChatEventStatus.LOCAL_ONLY)
    }
}
