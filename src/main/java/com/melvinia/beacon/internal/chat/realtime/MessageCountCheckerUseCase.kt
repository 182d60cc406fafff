/*
 * Compares the server's message event count with the local count of sent or received messages not
 * from the helpbot, and runs a full event refresh only when the server has more. Errors from the
 * count call are not caught here and reach the caller.
 */
package com.melvinia.beacon.internal.chat.realtime

import com.melvinia.beacon.app.chat.repository.ChatEventRepository
import com.melvinia.beacon.chat.usecase.RefreshEventsUseCase
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.ChatApiThrowable
import logging.util.Logger

internal class MessageCountCheckerUseCase(
    private val chatApiClient: ChatApiClient,
    private val eventsRepository: ChatEventRepository,
    private val refreshEventsUseCase: RefreshEventsUseCase

) {

    @Throws(ChatApiThrowable::class)
    suspend operator fun invoke() {
        val remoteCount = chatApiClient.getMessageEventCount().toLong()
        val localCount = eventsRepository.countSendOrReceivedMessagesNotFromHelpbot()

        // Remote 5 and local 3 refreshes; remote 3 and local 5, or a remote count of zero, only
        // logs.
        if (remoteCount > 0 && remoteCount > localCount) {
            Logger.log("Event refreshing as CountAPI: $remoteCount is more than CountDB: $localCount")
            refreshEventsUseCase()
        } else {
            Logger.log("Event refresh not needed. CountAPI: $remoteCount CountDB: $localCount")
        }
    }
}
