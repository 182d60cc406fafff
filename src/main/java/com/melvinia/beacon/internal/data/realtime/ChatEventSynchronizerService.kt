/*
 * Starts and stops live chat sync. start launches the message count polling with a callback that
 * refreshes the Pusher connection, then connects Pusher. stop reverses that order.
 */
package com.melvinia.beacon.internal.data.realtime

import com.melvinia.beacon.internal.data.realtime.pusher.PusherService

/**
 * Service to handle when to perform live sync with Pusher and MessageCountChecker
 **/
internal class ChatEventSynchronizerService(
    private val messageCountChecker: MessageCountChecker,
    private val pusherService: PusherService
) {

    fun start() {
        messageCountChecker.start(
            pusherRefresh = {
                pusherService.refreshConnectionIfNeeded()
            }
        )
        pusherService.connect()
    }

    fun stop() {
        pusherService.disconnect()
        messageCountChecker.stop()
    }
}
