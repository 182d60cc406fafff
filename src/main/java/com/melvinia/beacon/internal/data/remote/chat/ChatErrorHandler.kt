/*
 * Maps chat failures onto ChatState and HelpBot: ChatApiThrowable errors are classified by status,
 * IOException shows the HelpBot general error, and anything else is either handed to a callback or
 * ignored depending on the method.
 */
package com.melvinia.beacon.internal.data.remote.chat

import com.melvinia.beacon.app.model.chat.state.ChatEndReason
import com.melvinia.beacon.core.domain.chat.ChatState
import com.melvinia.beacon.core.domain.chat.HelpBot

import java.io.IOException

import timber.log.Timber

internal class ChatErrorHandler(
  private val chatState: ChatState,
  private val helpBot: HelpBot
) {

  suspend fun handleChatCreationError(
    e: Throwable,
    onUnhandled: (Throwable) -> Unit
  ) {
    if (e is ChatApiThrowable) {
      when {
        // During creation a 401 clears the stored chat state instead of showing an error.
        e.isUnauthorized() -> {
          chatState.clear()
        }
        else -> {
          handleGeneralErrorWithHelpBot()
        }
      }
    } else if (e is IOException) {
      handleGeneralErrorWithHelpBot()
    } else {
      // Only errors that are neither API nor I/O errors reach onUnhandled.
      onUnhandled(e)
    }
  }

  /**
   * True only for a 404, which ends the chat as ended by the agent; every other error goes to Timber.e
   * and gives false.
   */
  fun handleChatMissingOrIgnore(exception: Throwable): Boolean {
    return if (exception is ChatApiThrowable && exception.isMissing()) {
      chatState.endChat(ChatEndReason.AGENT_END_CHAT)
      return true
    } else {
      Timber.e(exception, "Ignored Error ${exception.message}")
      return false
    }
  }

  suspend fun handleError(e: Throwable) {
    if (e is ChatApiThrowable) {
      if (e.isMissing()) {
        chatState.endChat(ChatEndReason.AGENT_END_CHAT)
      } else {
        handleGeneralErrorWithHelpBot()
      }
    } else if (e is IOException) {
      // Other throwables are dropped silently here, unlike in handleChatCreationError.
      handleGeneralErrorWithHelpBot()
    }
  }

  private suspend fun handleGeneralErrorWithHelpBot() {
    helpBot.showGeneralError()
  }
}
