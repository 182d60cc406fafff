/*
 * Fetches a chat token: identified users get one requested with their stored name, and others get
 * an anonymous token.
 */
package com.melvinia.beacon.chat.usecase

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.internal.data.remote.ApiClient

internal class GetChatTokenUseCase(
  private val beaconApiClient: ApiClient,
  private val beaconDatastore: BeaconDataStore
) {

  suspend operator fun invoke(): String {
    return if (beaconDatastore.isIdentified()) {
      // A null name is sent as an empty string.
      beaconApiClient.getChatTokenForUser(beaconDatastore.getName() ?: "")
    } else {
      beaconApiClient.getAnonymousChatToken()
    }
  }
}
