/*
 * Clears the suggested list and moves loading from the route to the search results.
 */
package com.veltavik.ui.home.search

internal object StartSearchLoading : (SearchState) -> SearchState {

  override fun invoke(state: SearchState): SearchState =
    state.copy(
      suggested = emptyList(),
      isLoadingRoute = false,
      isLoadingSearchResults = true,
    )
}
