package com.melvinia.beacon.internal.presentation.ui.chat

import androidx.arch.core.util.Function
import com.melvinia.beacon.core.data.model.chat.ChatEvent

internal object ChatEventMapper : Function<ChatEvent, e.b.a.b.c<ChatEvent?>> {
  /**
   * Every event, including null, is wrapped in a new instance.
   */
  override fun apply(event: ChatEvent?): e.b.a.b.c<ChatEvent?> {
    return e.b.a.b.c<ChatEvent?>(event)
  }
}
