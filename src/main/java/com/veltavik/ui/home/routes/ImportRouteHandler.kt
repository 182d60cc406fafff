/*
 * Loads the deep-linked route, preferring the server with a fallback, and on success selects it
 * and shows its title.
 */
package com.veltavik.ui.home.routes

import com.veltavik.core.DeepLink
import com.veltavik.kit.repository.Freshness
import com.github.michaelbull.result.Ok

internal class ImportRouteHandler(
  private val model: RoutesViewModel
) {

  suspend operator fun invoke(event: DeepLink.ImportRoute) {
    val result = model.routeRepository
      .getRoute(routeId = event.routeId, Freshness.SERVER_OR_FALLBACK)
    // Any non-Ok result is dropped with no selection change and no effect.
    if (result is Ok) {
      val route = result.value
      model.selectedRouteId.setValue(route.id)
      model.sendEffect(ShowRouteTitle(route.title))
    }
  }
}
