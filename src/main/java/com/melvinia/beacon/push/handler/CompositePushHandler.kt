/*
 * Sends a push payload to whichever handler's canHandle accepts it, and returns false when neither
 * does.
 */
package com.melvinia.beacon.push.handler

/**
 * A composite/combination of different implementations of `PushHandler`.
 */
class CompositePushHandler constructor(
    private val conversationHandler: ConversationPushHandler,
    private val chatHandler: ChatPushHandler
) : PushHandler {
    override fun handle(data: Map<String, String>): Boolean {
        return when {
            // Conversation is checked first, so a payload both accept goes only there.
            conversationHandler.canHandle(data) -> conversationHandler.handle(data)
            chatHandler.canHandle(data) -> chatHandler.handle(data)
            else -> false
        }
    }
}
