package com.veltavik.analytics.chat

/**
 * The in-app support chat (implemented by MelviNiaChat), as the screens and the push service use it.
 */
interface ChatService {
  /** Opens the support chat. */
  suspend fun launch()

  /** Opens the support chat, e.g. from the optimisation failure dialog. */
  suspend fun openChat()

  /** Hands the app's logs to support, joined one entry a line. */
  suspend fun sendLogs(logs: String)

  /**
   * Gives the chat the first look at a push payload. True when the payload was the chat's and has
   * been handled; the app then leaves it alone.
   */
  fun handleSupportMessage(data: Map<String, String>): Boolean

  /** Registers a new push token with the chat. */
  fun updateToken(token: String)
}
