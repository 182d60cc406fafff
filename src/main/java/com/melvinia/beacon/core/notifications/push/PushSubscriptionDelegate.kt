package com.melvinia.beacon.core.notifications.push

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.internal.data.remote.ApiClient

/**
 * Registers the device's push token with the beacon's API and subscribes it to a conversation's
 * replies.
 */
internal class PushSubscriptionDelegate(
    private val dataStore: BeaconDataStore,
    private val apiClient: ApiClient
) {

    /** True when a token is known but not yet registered. */
    fun shouldRegister(): Boolean =
        dataStore.getPushToken().isNotBlank() && !dataStore.isPushTokenRegistered()

    suspend fun register() {
        val token = dataStore.getPushToken()
        if (token.isBlank()) return
        apiClient.registerPushToken(token)
        dataStore.setPushTokenRegistered(true)
    }

    /** Asks for pushes on replies to [conversationId]; without a push token there is nothing to do. */
    suspend fun subscribe(conversationId: String) {
        val token = dataStore.getPushToken()
        if (token.isBlank()) return
        if (shouldRegister()) register()
        apiClient.subscribeToConversation(conversationId, token)
    }
}
