/*
 * On a dismissed push, sets the model's pendingScrollToLastStop flag and ignores the event's
 * contents.
 */
package com.veltavik.ui.home.navigate

import com.veltavik.utils.PushEvent

internal class DismissedPushHandler(private val model: NavigateViewModel) {
    suspend operator fun invoke(event: PushEvent.Dismissed) {
        model.pendingScrollToLastStop = true
    }
}
