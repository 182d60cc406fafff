package com.veltavik.ui.home.search

import com.veltavik.components.HintView.HintViewStyle
import com.veltavik.core.entity.Stops
import com.veltavik.team.R
import com.veltavik.utils.AppPredicate

/**
 * Provides the list of search hints to display in the UI based on the current search step and stops
 */
class SearchHintProvider(private val predicate: AppPredicate) {

    /**
     * Returns a list of relevant hints.
     */
    fun hintsFor(step: SearchStep, stops: Stops): List<SearchHint> {
        // Only the Idle and EditingStop steps produce hints. Any other step gets an empty list.
        val startStop = stops.start
        val endStop = stops.end
        val waypoints = stops.waypoints
        // The list holds at most one hint, because each branch below adds no more than one.
        return buildList {
            if (step is SearchStep.Idle) {
                // The first matching branch wins, so the order sets priority: start location, end
                // location, start time, stops, then stop details.
                when {
                    startStop == null -> add(SearchHint.SetStartLocationHint)
                    endStop == null -> add(SearchHint.SetEndLocationHint)
                    // startStop is known to be non-null here, since the first branch caught null.
                    startStop.timeWindowEarliest == null -> add(SearchHint.SetStartTimeHint)
                    // No waypoints
                    waypoints.isEmpty() -> add(SearchHint.StartAddingStopsHint)
                    // Waypoints without details
                    !stops.hasStopDetails() -> add(SearchHint.TimeWindowsHint)
                    // Route fully configured
                    else -> add(SearchHint.AddingStopsCloseHint)
                }
            } else if (step is SearchStep.EditingStop) {
                // With exactly two waypoints no hint is shown.
                if (waypoints.size == 1) {
                    add(SearchHint.StopAddedHint)
                } else if (waypoints.size >= 3 && !predicate.hasExitedEditMode) {
                    add(SearchHint.CloseWhenDoneHint)
                }
            }
        }
    }

    /**
     * Each hint carries its message resource, a category and a display style. Several hints can
     * share one category.
     */
    sealed class SearchHint(
        val messageRes: Int,
        val category: HintCategory,
        val style: HintViewStyle
    ) {

        /**
         * Show when the user has not yet set their start location
         */
        object SetStartLocationHint :
            SearchHint(R.string.search_hint_set_start_location, HintCategory.StartLocationCategory, HintViewStyle.Default)

        /**
         * Show when the user has not yet set their end location
         */
        object SetEndLocationHint :
            SearchHint(R.string.search_hint_set_end_location, HintCategory.EndLocationCategory, HintViewStyle.Default)

        /**
         * Show when the user has set their start location, but has no start time
         */
        object SetStartTimeHint :
            SearchHint(R.string.search_hint_set_start_time, HintCategory.StartLocationCategory, HintViewStyle.Default)

        /**
         * Show when the user has no stops in their current route
         */
        object StartAddingStopsHint :
            SearchHint(R.string.search_hint_start_adding_stops, HintCategory.AddingStopsCategory, HintViewStyle.Secondary)

        /**
         * Show when the user has stops but no stop details
         */
        object TimeWindowsHint :
            SearchHint(R.string.search_hint_time_windows, HintCategory.TimeWindowsCategory, HintViewStyle.Default)

        /**
         * Show when the user has a fully configured route.
         */
        object AddingStopsCloseHint :
            SearchHint(R.string.search_hint_adding_stops_close, HintCategory.AddingStopsCategory, HintViewStyle.Default)

        /**
         * Show when the user has exactly one stop
         */
        object StopAddedHint :
            SearchHint(R.string.search_hint_stop_added, HintCategory.DoneCategory, HintViewStyle.Tertiary)

        /**
         * Show when the user has three or more stops and hasn't exited edit mode yet
         */
        object CloseWhenDoneHint :
            SearchHint(R.string.search_hint_close_when_done, HintCategory.DoneCategory, HintViewStyle.Default)
    }

    /**
     * Groups hints. StartLocationCategory covers both the start location and start time hints, and
     * DoneCategory covers both editing hints.
     */
    sealed class HintCategory {
        object StartLocationCategory : HintCategory()
        object AddingStopsCategory : HintCategory()
        object TimeWindowsCategory : HintCategory()
        object DoneCategory : HintCategory()
        object EndLocationCategory : HintCategory()
    }
}
