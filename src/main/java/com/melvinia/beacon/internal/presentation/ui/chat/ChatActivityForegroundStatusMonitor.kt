/*
 * Tracks whether a lifecycle owner sits between onResume and onPause, exposing that as a read-only
 * flag. The flag changes only after register is called.
 */
package com.melvinia.beacon.internal.presentation.ui.chat

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class ChatActivityForegroundStatusMonitor : DefaultLifecycleObserver {

  /**
   * Stays false until the first onResume; if the owner is already resumed, addObserver delivers
   * catch-up events at once.
   */
  var foreground: Boolean = false
    private set

  fun register(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.lifecycle.addObserver(this)
  }

  override fun onResume(owner: LifecycleOwner) {
    foreground = true
    timber.log.Timber.i("ChatActivity in foreground")
  }

  override fun onPause(owner: LifecycleOwner) {
    foreground = false
    timber.log.Timber.i("ChatActivity in background")
  }
}
