package com.veltavik.ui.home.search

/**
 * Updates the state for the current query text.
 */
class SearchResultsUpdate(
  private val query: String,
) : (SearchBarState) -> SearchBarState {
  /**
   * An empty query clears hasText, so "" gives false and "a" gives true.
   */
  override fun invoke(currentState: SearchBarState): SearchBarState {
    // UI updates that affect only the current state simply update the UI
    // and do not emit any side effects.
    return currentState.copy(
      hasText = query.isNotEmpty()
    )
  }
}
