/*
 * Lists the states of the search flow as a sealed hierarchy, so a when over them can be
 * exhaustive. Most states are singletons, titled steps carry a heading resource, and EditingStop
 * holds the stop plus two flags.
 */
package com.veltavik.ui.home.search

import androidx.annotation.StringRes
import com.veltavik.core.entity.Stop
import com.veltavik.team.R

sealed class SearchStep {
    object Idle : SearchStep()
    /**
     * The title is an Android string resource id that each subclass fixes through its constructor
     * argument.
     */
    sealed class TitledStep(@StringRes val title: Int) : SearchStep() {
        object EndLocationTitle : TitledStep(R.string.search_choose_end_location_title)
        object StartLocationTitle : TitledStep(R.string.search_choose_start_location_title)
        object EmptyStateTitle : TitledStep(R.string.search_empty_state)
    }
    object Searching : SearchStep()
    object Browsing : SearchStep()
    data class EditingStop(
        val stop: Stop,
        val newStop: Boolean,
        val fromSearch: Boolean,
    ) : SearchStep()

    /** A chosen destination is being added as a stop. */
    object Adding : SearchStep()
}
