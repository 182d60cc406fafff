/*
 * Routes realtime chat events to use cases, the help bot and chat state. handle asks the parser to
 * turn an event name and raw data into a RealtimeEventData, then dispatches on its type. Each
 * handler does its work in a coroutine on backgroundScope, so handle returns before that work
 * finishes. Events tied to a chat id are dropped unless chatDatastore reports it as the current
 * chat, checked on the caller's thread before launching. Typing updates are chained through
 * typingJob so they apply in arrival order, while other launched work has no ordering between
 * events.
 */
package com.melvinia.beacon.internal.data.realtime

import com.melvinia.beacon.app.chat.repository.ChatDatastore
import com.melvinia.beacon.app.model.chat.state.ChatEndReason
import com.melvinia.beacon.app.chat.repository.ChatRepository
import com.melvinia.beacon.core.domain.chat.ChatState
import com.melvinia.beacon.core.domain.chat.HelpBot
import com.melvinia.beacon.chat.usecase.StartChatUseCase
import com.melvinia.beacon.core.domain.usecase.chat.realtime.AgentTypingUseCase
import com.melvinia.beacon.internal.chat.realtime.EventRemovalUseCase
import com.melvinia.beacon.internal.chat.realtime.MessageAddedUseCase
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

internal class RealtimeEventHandler(
    private val chatRepository: ChatRepository,
    private val parser: RealtimeEventParser,
    private val chatState: ChatState,
    private val helpBot: HelpBot,
    private val agentTypingUseCase: AgentTypingUseCase,
    private val messageAddedUseCase: MessageAddedUseCase,
    private val messageUpdatedUseCase: EventRemovalUseCase,
    private val chatDatastore: ChatDatastore,
    private val startChatUseCase: StartChatUseCase,
    ioContext: CoroutineContext = Dispatchers.IO
) {

    private val job = Job()
    /**
     * Any exception a launched block does not catch reaches this handler and is logged through
     * Timber.e instead of going to the thread's default uncaught-exception handler.
     */
    private val logExceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            Timber.e(
                exception,
                " RealtimeEventHandler CoroutineExceptionHandler Caught ${exception.message}"
            )
        }
    }

    /**
     * Combines the injected context (Dispatchers.IO unless another is passed), the shared job and
     * the logging handler; every handler below launches here.
     */
    private val backgroundScope =
        CoroutineScope(ioContext + job + logExceptionHandler)

    /**
     * Unlike the message and chat-end handlers, this one does not check isCurrentChat before
     * starting the chat with the joined agent.
     */
    private fun handleAgentAdded(agent: UserApi) {
        backgroundScope.launch {
            Timber.d("Agent added $agent")

            startChatUseCase(agent)
        }
    }

    private fun handleAgentLeftChat(chatId: String) {
        if (chatDatastore.isCurrentChat(chatId)) {
            backgroundScope.launch {
                val agent = chatRepository.getAssignedAgent()
                Timber.i("Agent left $agent")

                // When getAssignedAgent gives null, the help bot is still notified, with an empty
                // name, rather than skipped.
                val agentName = agent?.displayName ?: ""
                helpBot.onAgentLeft(agentName)

                // Runs after the help bot call in the same coroutine, so the bot is notified
                // before the state records the departure.
                chatState.markAgentLeft()
            }
        }
    }

    // Typing updates wait for the previous one so they apply in the order received.
    private var typingJob: Job? = null

    /**
     * Example: true then false arrive back to back; the second coroutine joins the first, so
     * setTyping(false) runs last. join returns once the previous job completes, even if it failed
     * or was cancelled.
     */
    private fun setTypingInOrder(typing: Boolean) {
        val previous = typingJob
        typingJob = backgroundScope.launch {
            previous?.join()
            agentTypingUseCase.setTyping(typing)
        }
    }

    private fun handleAgentTyping(isNote: Boolean) {
        // Typing events flagged as notes never change the typing indicator; the same holds for the
        // stop event below.
        if (!isNote) {
            setTypingInOrder(true)
        }
    }

    private fun handleAgentTypingStopped(isNote: Boolean) {
        if (!isNote) {
            setTypingInOrder(false)
        }
    }

    /**
     * isAgentAssigned is read inside the coroutine, so it reflects state when the coroutine runs,
     * not when the event arrived.
     */
    private fun handleChatEnded(realtimeEventData: RealtimeEventData.EndChat) {
        if (chatDatastore.isCurrentChat(realtimeEventData.chatId)) {
            backgroundScope.launch {
                // A chat that ends before any agent was assigned is reported as stale
                val reason = if (chatState.isAgentAssigned()) {
                    realtimeEventData.reason
                } else {
                    ChatEndReason.STALE_UNASSIGNED
                }

                chatState.endChat(reason)
            }
        }
    }

    /**
     * Not filtered by chat id; every inactivity event reaches the help bot.
     */
    private fun handleInactivityCustomer() {
        backgroundScope.launch {
            helpBot.onCustomerInactive()
        }
    }

    private fun handleMessageUpdated(eventId: String, chatId: String) {
        // The use case receives only the event id; chatId is used only for the current-chat check,
        // as in the added-message handler.
        if (chatDatastore.isCurrentChat(chatId)) {
            backgroundScope.launch {
                messageUpdatedUseCase(eventId)
            }
        }
    }

    private fun handleMessagedAdded(eventId: String, chatId: String) {
        if (chatDatastore.isCurrentChat(chatId)) {
            backgroundScope.launch {
                messageAddedUseCase(eventId)
            }
        }
    }

    /**
     * Called once per incoming event; it returns after parsing and dispatching, without waiting
     * for any launched work.
     */
    fun handle(eventName: String, data: String) {
        val realtimeEvent = parser.parse(
            eventName,
            data
        )

        when (realtimeEvent) {
            is RealtimeEventData.AddMessage -> {
                handleMessagedAdded(
                    realtimeEvent.eventId,
                    realtimeEvent.chatId
                )
            }
            is RealtimeEventData.UpdateMessage -> {
                handleMessageUpdated(
                    realtimeEvent.eventId,
                    realtimeEvent.chatId
                )
            }
            is RealtimeEventData.InactivityCustomer -> {
                handleInactivityCustomer()
            }
            is RealtimeEventData.AgentJoined -> {
                handleAgentAdded(realtimeEvent.agent)
            }
            is RealtimeEventData.EndChat -> {
                handleChatEnded(realtimeEvent)
            }
            is RealtimeEventData.AgentLeft -> {
                handleAgentLeftChat(realtimeEvent.chatId)
            }
            is RealtimeEventData.AgentTyping -> {
                handleAgentTyping(realtimeEvent.isNote)
            }
            is RealtimeEventData.AgentTypingStopped -> {
                handleAgentTypingStopped(realtimeEvent.isNote)
            }
            else -> {
                // Any parse result not matched by a branch above is logged at verbose level and
                // dropped.
                Timber.v("Ignoring realtime Event $realtimeEvent")
            }
        }
    }
}
