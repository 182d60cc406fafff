/*
 * Receives Firebase push messages and token changes. Its lateinit dependencies are filled by a
 * MessagingServiceInjector taken from the application before the base onCreate runs. Each data map
 * goes first to the support chat, and otherwise through PushMessageMapper to PushMessageHandler.
 * Suspending work runs under runBlocking, which blocks the calling thread until it finishes.
 */
package com.veltavik.push

import com.veltavik.analytics.chat.ChatService
import com.veltavik.core.NavigationSource
import com.veltavik.core.repository.PreferencesRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking

class MessagingService : FirebaseMessagingService() {
    lateinit var supportChat: ChatService
    lateinit var handler: PushMessageHandler
    lateinit var userRepository: PreferencesRepository
    lateinit var pushMessageMapper: PushMessageMapper

    override fun onCreate() {
        ((application as NavigationSource).action as MessagingServiceInjector).inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        if (supportChat.handleSupportMessage(data)) {
            // Message handled by the support chat
            return
        }
        runBlocking {
            dispatchPushMessage(message.data)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        supportChat.updateToken(token)
        runBlocking {
            userRepository.removePreference(token)
        }
    }

    private suspend fun dispatchPushMessage(data: Map<String, String>) {
        val message = pushMessageMapper.convert(data)
        // A null mapping result ends dispatch without calling the handler.
        handler.handle(message ?: return)
    }
}
