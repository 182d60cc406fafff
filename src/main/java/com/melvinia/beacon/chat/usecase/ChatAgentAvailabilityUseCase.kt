package com.melvinia.beacon.chat.usecase

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import kotlin.coroutines.cancellation.CancellationException

internal class ChatAgentAvailabilityUseCase(
  private val datastore: BeaconDataStore,
  private val chatApiClient: ChatApiClient
) {

  suspend operator fun invoke(): Boolean {
    if (datastore.getConfig().messaging.chatEnabled.not()) {
      return false
    }

    // Any failure while fetching agents, network or otherwise, other than cancellation, is treated as no agents available
    // instead of propagating.
    return try {
      return chatApiClient.getAvailableAgents().isNotEmpty()
    } catch (ex: CancellationException) {
      throw ex
    } catch (ex: Throwable) {
      false
    }
  }
}
