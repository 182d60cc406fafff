/*
 * Effects that the search state machine emits for work outside its state. The data classes carry a
 * destination with its stop type, a stop or an address, and the objects are payload-free signals
 * whose emissions all compare equal.
 */
package com.veltavik.ui.home.search

import com.veltavik.core.entity.Address
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopType

/**
 * Side effects of the search state machine in SearchViewModel, handled by handleEffect.
 */
sealed class SearchSideEffect {
    data class AddStop(val destination: SearchAction.Destination, val type: StopType) : SearchSideEffect()
    data class ResultForStop(val stop: Stop) : SearchSideEffect()
    data class ReturnResult(val address: Address) : SearchSideEffect()
    object Close : SearchSideEffect()
    object DismissEditingStop : SearchSideEffect()
    object DismissEditingStopWithSnackBar : SearchSideEffect()
    object StopAdded : SearchSideEffect()
    object Retry : SearchSideEffect()
}
