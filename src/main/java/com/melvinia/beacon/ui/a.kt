package com.melvinia.beacon.ui

import android.app.Application
import com.melvinia.beacon.internal.domain.model.BeaconNotification
import com.melvinia.beacon.internal.presentation.common.BeaconKoin
import com.melvinia.beacon.push.handler.PushHandler

/**
 * The SDK's push processor (shrunk name kept): [a] tells whether a payload is the SDK's, [b] hands
 * it to the SDK's push handlers, which show the chat event or the conversation reply.
 */
class a {

    fun b(application: Application, data: Map<String, String>) {
        BeaconKoin.koin.get<PushHandler>().handle(data)
    }

    companion object {
        /** True when the payload is one of the SDK's (a chat event or a conversation reply). */
        @JvmStatic
        fun a(data: Map<String, String>): Boolean =
            BeaconNotification.isChat(data) || BeaconNotification.isConversation(data)
    }
}
