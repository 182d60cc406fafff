/*
 * Imports a shared route by resolving it in the current user's route collection, read from local
 * user data, and then refreshing the active route with it; each step needs the value from the step
 * before.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.RouteId
import com.veltavik.core.repository.RouteRepository
import com.veltavik.domain.utils.UserUtils
import com.veltavik.kit.repository.Freshness
import com.github.michaelbull.result.get

class ImportSharedRoute(
  private val routeRepository: RouteRepository,
  private val updateActiveRoute: RouteRefresher,
  private val getUser: GetUser,
  private val userUtils: UserUtils
) {

  suspend operator fun invoke(id: RouteId) {
    val user = getUser(Freshness.LOCAL).get()
    val routeCollection = userUtils.routeCollectionFor(user)
    val route = routeRepository.findRouteInCollection(id, routeCollection)
    // Uses the id of the route the repository found rather than the id passed in.
    updateActiveRoute.refresh(route.id, null)
  }
}
