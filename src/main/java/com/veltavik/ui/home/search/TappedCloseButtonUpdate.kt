package com.veltavik.ui.home.search

/**
 * Only hasText is cleared; copy keeps every other field.
 */
object TappedCloseButtonUpdate : (SearchBarState) -> SearchBarState {
  override fun invoke(
    currentState: SearchBarState
  ): SearchBarState {
    // UI events that affect only the current state simply update the UI
    // and do not emit any side effects.
    return currentState.copy(
      hasText = false
    )
  }
}
