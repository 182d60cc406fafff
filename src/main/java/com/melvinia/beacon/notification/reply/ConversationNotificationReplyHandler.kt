/*
 * Handles a notification broadcast carrying a reply to a conversation. onReceive always tracks
 * analytics, then acts only on the reply action. The intent must carry a conversation id. The
 * reply is sent through SendReplyUseCase with an empty list on ioContext, and the presenter hears
 * of it on uiContext only after the send returns. Both collaborators come lazily from Koin, and
 * the private exception handler logs failures from the launched coroutine.
 */
package com.melvinia.beacon.notification.reply

import android.content.Context
import android.content.Intent
import com.melvinia.beacon.internal.domain.usecase.conversation.SendReplyUseCase
import com.melvinia.beacon.internal.presentation.common.Analytics
import com.melvinia.beacon.internal.presentation.common.KoinHolder
import com.melvinia.beacon.internal.presentation.extensions.view.getDirectReplyMessage
import com.melvinia.beacon.ui.push.notification.reply.ConversationPresenter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlin.LazyThreadSafetyMode
import timber.log.Timber

internal class ConversationNotificationReplyHandler(
        private val uiContext: CoroutineContext = Dispatchers.Main,
        private val ioContext: CoroutineContext = Dispatchers.IO
) : KoinHolder {

    /**
     * Resolved on first use inside withContext(ioContext); SYNCHRONIZED ensures concurrent replies
     * share a single resolution.
     */
    private val conversationRepository: SendReplyUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<SendReplyUseCase>()
    }
    private val conversationPresenter: ConversationPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ConversationPresenter>()
    }

    /**
     * Launched coroutines live beyond the caller, and any exception they throw is routed to
     * ConversationReplyExceptionHandler and logged.
     */
    private val scope = GlobalScope + ConversationReplyExceptionHandler()

    fun onReceive(context: Context, intent: Intent) {
        Analytics.track(context)

        if (isConversationReply(intent.action)) {
            handleConversationReply(intent)
        }
    }

    fun isConversationReply(action: String?) = "com.melvinia.beacon.ui.ACTION_REPLY" == action

    private fun handleConversationReply(intent: Intent) {
        // Defaults to 0 when the intent lacks the extra.
        val notificationId = intent.getIntExtra("android.intent.extra.NOTIFICATION_ID", 0)
        // Without a conversation id the reply is dropped silently, but analytics were already
        // tracked in onReceive.
        val conversationId = intent.getStringExtra("com.melvinia.beacon.ui.EXTRA_CONVERSATION_ID") ?: return
        val message = intent.getDirectReplyMessage("com.melvinia.beacon.ui.NOTIFICATION_KEY_REPLY").toString()

        scope.launch(uiContext) {
            withContext(ioContext) {
                conversationRepository.sendReply(
                        conversationId,
                        message,
                        emptyList()
                )
            }

            // Skipped when sendReply throws, since withContext propagates the exception before
            // this line and the scope's handler only logs it.
            conversationPresenter.onReplySent(notificationId, conversationId, message)
        }
    }

    private class ConversationReplyExceptionHandler : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception, "ConversationNotificationReplyHandler CoroutineExceptionHandler caught $exception")
        }
    }
}
