/*
 * Handles a notification broadcast carrying a chat direct reply. onReceive always tracks
 * analytics, then handles only the chat reply action. For that action it reads the notification id
 * and reply text from the intent. It sends the text through the chat use case on ioContext with
 * status TO_UPLOAD, and after that returns it tells the presenter on uiContext. Both collaborators
 * are resolved lazily from Koin.
 */
package com.melvinia.beacon.notification.reply

import android.content.Context
import android.content.Intent
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.chat.usecase.SendChatMessageUseCase
import com.melvinia.beacon.internal.presentation.common.Analytics
import com.melvinia.beacon.internal.presentation.common.KoinHolder
import com.melvinia.beacon.internal.presentation.extensions.view.getDirectReplyMessage
import com.melvinia.beacon.ui.push.notification.reply.ChatPresenter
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

internal class ChatNotificationReplyHandler(
        private val uiContext: CoroutineContext = Dispatchers.Main,
        private val ioContext: CoroutineContext = Dispatchers.IO
) : KoinHolder {

    /**
     * First read inside withContext(ioContext), so Koin resolution runs on that context;
     * SYNCHRONIZED means replies arriving together resolve one instance.
     */
    private val chatRepository: SendChatMessageUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<SendChatMessageUseCase>()
    }
    private val chatPresenter: ChatPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ChatPresenter>()
    }

    /**
     * Coroutines launched here are not tied to the caller's lifetime, and uncaught exceptions from
     * them go to ChatReplyExceptionHandler.
     */
    private val scope = GlobalScope + ChatReplyExceptionHandler()

    fun onReceive(context: Context, intent: Intent) {
        Analytics.track(context)

        if (isChatReply(intent.action)) {
            handleChatReply(intent)
        }
    }

    fun isChatReply(action: String?) = "com.melvinia.beacon.ui.ACTION_CHAT_REPLY" == action

    private fun handleChatReply(intent: Intent) {
        // A missing extra yields 0, which is then passed on as the notification id.
        val notificationId = intent.getIntExtra("android.intent.extra.NOTIFICATION_ID", 0)
        val message = intent.getDirectReplyMessage("com.melvinia.beacon.ui.NOTIFICATION_KEY_REPLY").toString()

        scope.launch(uiContext) {
            withContext(ioContext) {
                chatRepository(
                        message,
                        status = ChatEventStatus.TO_UPLOAD
                )
            }

            // Runs only after the send returns, because withContext rethrows any failure first;
            // the handler then logs it and the presenter is never called.
            chatPresenter.onReplySent(notificationId, message)
        }
    }

    private class ChatReplyExceptionHandler : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception, "ChatNotificationReplyHandler CoroutineExceptionHandler caught: $exception")
        }
    }
}
