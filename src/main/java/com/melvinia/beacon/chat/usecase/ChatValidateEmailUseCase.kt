/*
 * Validates an email typed into chat. A valid address is stored in the Beacon datastore and sent
 * as a LOCAL_ONLY chat message before Valid is returned, while an invalid one changes nothing and
 * returns Invalid.
 */
package com.melvinia.beacon.chat.usecase

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.common.data.util.EmailValidator
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus

internal class ChatValidateEmailUseCase(
  private val beaconDatastore: BeaconDataStore,
  private val sendChatMessageUseCase: SendChatMessageUseCase
) {

  sealed class ValidationResult {
    object Valid : ValidationResult()
    object Invalid : ValidationResult()
  }

  suspend operator fun invoke(email: String): ValidationResult {
    return if (EmailValidator.isValid(email)) {
      beaconDatastore.setEmail(email)
      sendChatMessageUseCase(email, ChatEventStatus.LOCAL_ONLY)
      ValidationResult.Valid
    } else {
      ValidationResult.Invalid
    }
  }
}
