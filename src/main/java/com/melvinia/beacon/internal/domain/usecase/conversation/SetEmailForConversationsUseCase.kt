/*
 * Checks an email address and, only when it passes, saves it and runs ShowPreviousMessagesUseCase.
 * The result of that use case becomes the answer.
 */
package com.melvinia.beacon.internal.domain.usecase.conversation

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.common.data.util.EmailValidator
import com.melvinia.beacon.common.state.email.SetEmailResult
import com.melvinia.beacon.message.usecase.ShowPreviousMessagesUseCase

internal class SetEmailForConversationsUseCase(
    private val dataStore: BeaconDataStore,
    private val showPreviousMessagesUseCase: ShowPreviousMessagesUseCase
) {

    suspend fun setEmail(email: String): SetEmailResult {
        return when {
            // Blank input, including whitespace only, is reported as EmptyEmail before validation
            // and never reaches storage.
            email.isBlank() -> SetEmailResult.EmptyEmail
            EmailValidator.isValid(email) -> storeEmail(email)
            else -> SetEmailResult.InvalidEmail
        }
    }

    private suspend fun storeEmail(email: String): SetEmailResult {
        dataStore.saveEmail(email)
        return showPreviousMessagesUseCase()
    }
}
