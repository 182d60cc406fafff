package com.melvinia.beacon.internal.presentation.ui.reply

import com.melvinia.beacon.internal.presentation.mvi.legacy.ReplyResult

/** The outcome of replying to a conversation. */
internal sealed interface ReplyUiState : ReplyResult {
    object Sent : ReplyUiState

    class Failure(error: Throwable) : ReplyResult.ErrorState(error), ReplyUiState
}
