/*
 * Sends route snapshots, gated by whenResumed on the model's lifecycle, to updateState, and
 * repeats the latest one on each refresh signal.
 */
package com.veltavik.ui.home.navigate

import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.kit.ui.viewmodel.whenResumed
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.consumeAsFlow

private class RouteSnapshotObserver(
    private val snapshot: GetActiveRouteSnapshot,
    private val model: NavigateViewModel
) {
    suspend fun run() {
        // Nothing is updated until the refresh channel has sent at least once, and consumeAsFlow
        // permits only one collection, so run works only once.
        snapshot
            .observe()
            .whenResumed(model.lifecycle)
            .combine(model.refreshChannel.consumeAsFlow()) { route, _ -> route }
            .collect(model::updateState)
    }
}
