/*
 * Puts the matching stops and result suggestions into the state and ends route loading.
 */
package com.veltavik.ui.home.search

import com.veltavik.core.entity.search.SearchResults
import com.veltavik.core.entity.Stop

internal class ShowSearchResults(
  private val results: SearchResults,
  private val query: String,
  private val stops: List<Stop>,
) : (SearchState) -> SearchState {

  /**
   * Search results stay marked as loading only while the query is empty, and any typed text clears
   * that flag.
   */
  override fun invoke(state: SearchState) =
    state.copy(
      matchingStops = stops,
      searchResults = results.suggestions,
      isLoadingRoute = false,
      isLoadingSearchResults = query.isEmpty(),
    )
}
