/*
 * Wraps each chat event, including null, in a new ValueHolder, as a Function usable where an
 * androidx Function is expected.
 */
package com.melvinia.beacon.internal.presentation.ui.chat

import androidx.arch.core.util.Function
import com.melvinia.beacon.core.domain.chat.ChatState.ChatEvent

internal object ChatEventMapper : Function<ChatEvent, shared.core.android.lifecycle.ValueHolder<ChatEvent?>> {
  override fun apply(event: ChatEvent?): shared.core.android.lifecycle.ValueHolder<ChatEvent?> {
    return shared.core.android.lifecycle.ValueHolder<ChatEvent?>(event)
  }
}
