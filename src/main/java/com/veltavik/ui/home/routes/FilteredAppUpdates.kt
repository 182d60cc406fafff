/*
 * A cold Flow wrapper that passes on only those app updates the view model's predicate says should
 * prompt an optional update, and drops the rest.
 */
package com.veltavik.ui.home.routes

import com.veltavik.domain.interactors.GetAppUpdates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredAppUpdates(
  private val upstream: Flow<GetAppUpdates.AppUpdate>,
  private val model: RoutesViewModel
) : Flow<GetAppUpdates.AppUpdate> {
  override suspend fun collect(collector: FlowCollector<GetAppUpdates.AppUpdate>) {
    upstream.collect {
      // model.predicate is looked up again for each update rather than captured once, and each
      // collect starts a new upstream collection.
      if (model.predicate.shouldPromptOptionalUpdate(it)) {
        collector.emit(it)
      }
    }
  }
}
