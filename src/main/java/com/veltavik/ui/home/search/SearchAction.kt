/*
 * Defines the closed set of actions the search screen can send. Actions without data are singleton
 * objects, and those that carry a Stop are data classes. Destination subtypes wrap either a plain
 * Address or a Suggestion, and both expose it the same way.
 */
package com.veltavik.ui.home.search

import com.veltavik.core.entity.Address
import com.veltavik.core.entity.search.Suggestion
import com.veltavik.core.entity.Stop

sealed class SearchAction {
    object Cancel : SearchAction()

    object Confirm : SearchAction()

    object Reset : SearchAction()

    /**
     * Either subclass yields an Address through address, so a consumer can read it without
     * checking which kind it holds.
     */
    sealed class Destination : SearchAction() {
        abstract val address: Address
        class AddressDestination(val addressField: Address) : Destination() {
            override val address: Address
                get() = addressField
        }

        class SearchResultDestination(val searchResult: Suggestion) : Destination() {
            /**
             * This is recomputed from the suggestion's tokenAddress on each read rather than
             * stored.
             */
            override val address: Address
                get() = searchResult.tokenAddress
        }
    }

    /**
     * As a data class, two TappedStop values are equal when their stops are equal.
     */
    data class TappedStop(val stop: Stop) : SearchAction()

    /** User successfully added stop */
    data class AddedSuccessfully(val stop: Stop) : SearchAction()

    object Dismiss : SearchAction()
    object ClearSearch : SearchAction()
    object Retry : SearchAction()
    object StartSearch : SearchAction()
    object Edit : SearchAction()
    object EditingStopDeleted : SearchAction()
}
