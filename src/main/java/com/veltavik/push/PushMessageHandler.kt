/*
 * Suspending consumer that MessagingService calls with each successfully mapped message.
 */
package com.veltavik.push

interface PushMessageHandler {
    suspend fun handle(message: PushMessage)
}
