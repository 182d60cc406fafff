/*
 * Answers every idle push by calling the model's performOptimise with REMAINING_KEEP_NEXT_STOPS
 * and personalizing on, ignoring the event's contents.
 */
package com.veltavik.ui.home.navigate

import com.veltavik.core.entity.OptimizeType
import com.veltavik.utils.PushEvent

internal class IdlePushHandler(private val model: NavigateViewModel) {
    suspend operator fun invoke(event: PushEvent.Idle) {
        model.performOptimise(
            type = OptimizeType.REMAINING_KEEP_NEXT_STOPS,
            personalizing = true
        )
    }
}
