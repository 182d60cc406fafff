/*
 * Decides route privileges: any route with a plan id is blocked, and a deletion is also checked
 * against locally stored routes, never fresh remote data.
 */
package com.veltavik.domain.privileges

import com.veltavik.core.entity.Route
import com.veltavik.domain.interactors.GetPagedRoutes
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.logFailure
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.unwrap

class UserPrivilegesManager(
  private val getRoutes: GetPagedRoutes,
  private val logger: LogDispatcher,
) {
  fun stateFor(route: Route): PrivilegeState {
    return when {
      route.planId != null -> Blocked
      else -> Allowed
    }
  }

  /**
   * Checks privileges based on local data only.
   */
  suspend fun canDelete(toDelete: Array<Route>): PrivilegeState {
    return when {
      toDelete.any { it.planId != null } -> Blocked
      else -> {
        // Reached only when no selected route has a plan id; read failures are logged, then
        // reported as CheckFailed.
        val result = getRoutes.get(Freshness.LOCAL)
        result.logFailure(logger)
        if (result is Err) {
          return CheckFailed
        }
        val allRoutes = result.unwrap()
        when {
          // Example: with three local routes, selecting three gives Partial, and selecting two
          // gives Allowed.
          toDelete.size >= allRoutes.size -> Partial // All routes are being deleted.
          else -> Allowed
        }
      }
    }
  }
}
