/*
 * Turns a chat push data map into a typed message with NotificationFactory and routes it to the
 * matching use case, returning whether it was handled. Agent replies are launched on a background
 * scope, so handle returns before that work ends, while inactivity and chat-ended messages run on
 * the caller's thread. Errors from parsing or the synchronous use cases are logged and give false.
 */
package com.melvinia.beacon.push.handler

import com.melvinia.beacon.core.domain.chat.usecase.push.ChatAgentReplyPushUseCase
import com.melvinia.beacon.core.domain.chat.usecase.push.ChatEndedPushUseCase
import com.melvinia.beacon.core.domain.chat.usecase.push.InactivityPushUseCase
import com.melvinia.beacon.sdk.notification.push.NotificationFactory
import com.melvinia.beacon.sdk.notification.push.PushMessage.ChatEndedMessage
import com.melvinia.beacon.sdk.notification.push.PushMessage.ChatReplyMessage
import com.melvinia.beacon.sdk.notification.push.PushMessage.InactivityMessage
import com.melvinia.beacon.sdk.notification.push.PushMessage.UnsupportedMessage
import com.melvinia.beacon.internal.domain.model.BeaconNotification
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * ChatPushHandler is responsible for handle the data payloads for chat related notifications.
 */
class ChatPushHandler constructor(
    private val notificationFactory: NotificationFactory,
    private val chatAgentReplyPushUseCase: ChatAgentReplyPushUseCase,
    private val inactivityPushUseCase: InactivityPushUseCase,
    private val chatEndedPushUseCase: ChatEndedPushUseCase,
    ioContext: CoroutineContext = Dispatchers.IO,
    job: Job = SupervisorJob()
) : PushHandler {

    /**
     * ExceptionLogger sends failures in launched replies to the log instead of the caller. With
     * the default SupervisorJob, one failed reply does not cancel the scope for later ones.
     */
    private val coroutineScope = CoroutineScope(ioContext + job + ExceptionLogger())

    override fun handle(data: Map<String, String>): Boolean {
        return try {
            // create may throw for a malformed map. That, or a throw from the synchronous use
            // cases, ends in the catch below and returns false.
            val message = notificationFactory.create(data)
            when (message) {
                is ChatReplyMessage -> handleChatReply(message)
                is InactivityMessage -> handleInactivity(message)
                is ChatEndedMessage -> handleChatEnded(message)
                is UnsupportedMessage -> handleUnsupported(data)
            }
        } catch (e: Exception) {
            timber.log.Timber.i("Cannot process push payload. ${e.message}")
            false
        }
    }

    /**
     * handle does not call this itself. CompositePushHandler checks it first to pick this handler.
     */
    fun canHandle(data: Map<String, String>): Boolean =
        BeaconNotification.isChat(data)

    private fun handleChatReply(message: ChatReplyMessage): Boolean {
        // Errors thrown here never reach the catch in handle, because the work runs later on the
        // scope.
        coroutineScope.launch {
            chatAgentReplyPushUseCase.execute(message)
        }
        // True means the reply was queued, not that the use case finished or succeeded.
        return true
    }

    /**
     * This runs synchronously, so true is returned only after execute finishes without throwing.
     */
    private fun handleInactivity(message: InactivityMessage): Boolean {
        inactivityPushUseCase.execute(message)
        return true
    }

    private fun handleChatEnded(message: ChatEndedMessage): Boolean {
        chatEndedPushUseCase.execute(message)
        return true
    }

    private fun handleUnsupported(data: Map<String, String>): Boolean {
        timber.log.Timber.i("Cannot process push payload as it is unsupported at this time: $data")
        return false
    }

    /**
     * ExceptionLogger that just "logs" exception occurrences.
     */
    private class ExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * The element is keyed by CoroutineExceptionHandler, so the scope uses it for exceptions
         * left uncaught in coroutines started by launch.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            timber.log.Timber.e(exception, " ChatPushHelper CoroutineExceptionHandler Caught ${exception.message}")
        }
    }
}
