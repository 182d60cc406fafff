/*
 * Classifies a chat's event list as Sparse or Full history by counting the attachment events that
 * are not local and whose status is RECEIVED or SENT, then comparing that count with a fixed
 * threshold.
 */
package com.melvinia.beacon.chat.usecase

import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.presentation.ui.chat.model.AttachmentEvent
import com.melvinia.beacon.internal.presentation.ui.chat.model.ChatItem

internal class ChatHistoryStateUseCase {

  private val MIN_MESSAGES_FOR_HISTORY: Int = 20

  private fun countMessages(list: List<ChatItem>): Int {
    return list
      .filterIsInstance<AttachmentEvent>()
      .filter { it.eventStatus == ChatEventStatus.RECEIVED || it.eventStatus == ChatEventStatus.SENT }
      .filter { it.isLocal().not() }
      .size
  }

  sealed class HistoryState {
    object Sparse : HistoryState()
    object Full : HistoryState()
  }

  fun getHistoryState(chatEvents: List<ChatItem>): HistoryState {
    val count = countMessages(chatEvents)

    // Example: 19 qualifying events gives Sparse, while 20 or more gives Full; an empty list
    // counts 0 and is Sparse.
    return if (count >= MIN_MESSAGES_FOR_HISTORY) {
      HistoryState.Full
    } else {
      HistoryState.Sparse
    }
  }
}
