/*
 * Holds the search screen's UI state as one immutable value, so a new state needs copy() with
 * changed fields. Only args is required, and showEmptyWaitingScreen defaults to args.returnResult,
 * so a result-returning search starts on the empty waiting screen.
 */
package com.veltavik.ui.home.search

import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.search.Suggestion
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.Stops

data class SearchState(
    val args: SearchStateArgs,
    val route: Route? = null,
    val stops: Stops = Stops(RouteId.empty),
    val step: SearchStep = SearchStep.Idle,
    val suggested: List<SearchHistory> = emptyList(),
    val expandSearchBar: Boolean = false,
    val matchingStops: List<Stop> = emptyList(),
    val searchResults: List<Suggestion> = emptyList(),
    val isLoadingSearchResults: Boolean = false,
    val showWaitingToType: Boolean = true,
    val showEmptyWaitingScreen: Boolean = args.returnResult,
    val hints: List<SearchHintProvider.SearchHint> = emptyList(),
    val showEditingScreen: Boolean = false,
    val isLoadingRoute: Boolean = true,
    val hasEncounteredError: Boolean = false,
    val query: String = "",
) {
    /**
     * Passes a null route so every other field takes its default.
     */
    constructor(args: SearchStateArgs) : this(args, null)
}
