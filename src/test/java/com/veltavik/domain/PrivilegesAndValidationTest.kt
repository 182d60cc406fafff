/*
 * Checks userPrivilegesManager's verdicts on deleting routes and validateActiveRoute's choice of
 * active route. The checks cover a user with no routes, a user with several routes, and a user
 * whose active route's document has been deleted.
 */
package com.veltavik.domain

import com.github.michaelbull.result.unwrap
import com.veltavik.domain.interactors.CreateRoute
import com.veltavik.domain.privileges.Allowed
import com.veltavik.domain.privileges.Blocked
import com.veltavik.domain.privileges.Partial
import com.veltavik.kit.repository.Freshness
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Test

/** The privilege checks on deleting routes, and the validation of the active route. */
class PrivilegesAndValidationTest : SessionTest() {

  /**
   * Reads the user from the server, so the latest activeRouteId is seen.
   */
  private suspend fun activeRouteId() =
    app.userSessionManager.sessionComponent.getUser(Freshness.SERVER_OR_FAIL).unwrap().activeRouteId

  @Test
  fun plannedRoutesAreBlockedAndDeletingEveryRouteIsPartial() = run {
    val a = data.createRoute(CreateRoute.Params("A", makeActive = true))
    val b = data.createRoute(CreateRoute.Params("B", makeActive = false))
    val privileges = data.userPrivilegesManager
    // Deleting both routes is Partial, while deleting the active route A on its own is Allowed.
    assertEquals(Partial, privileges.canDelete(arrayOf(a, b)))
    assertEquals(Allowed, privileges.canDelete(arrayOf(a)))

    // Gives B a plan reference, then reloads it so the checked route carries the plan.
    userDoc.collection("routes").document(b.id.id).update("plan", firestore.collection("plans").document("p1")).result
    val planned = data.getPagedRoutes.get(Freshness.SERVER_OR_FAIL).unwrap().single { it.id == b.id }
    assertEquals(Blocked, privileges.stateFor(planned))
    assertEquals(Allowed, privileges.stateFor(a))
    // One Blocked route blocks the whole set, even when the other route is Allowed.
    assertEquals(Blocked, privileges.canDelete(arrayOf(a, planned)))
  }

  @Test
  fun validationCreatesAFirstRouteOrActivatesTheNewestOther() = run {
    // With no routes, validation creates one titled with the first_route_name string and makes it
    // active.
    data.validateActiveRoute(emptyArray()).unwrap()
    val first = data.routeRepository.getRoute(activeRouteId()!!, Freshness.SERVER_OR_FAIL).unwrap()
    assertEquals(app.getString(R.string.first_route_name), first.title)

    val older = data.createRoute(CreateRoute.Params("Older", makeActive = false))
    delay(10) // edited at a later millisecond
    val newer = data.createRoute(CreateRoute.Params("Newer", makeActive = false))
    // Although first.id is passed, the newest of the other routes becomes active.
    data.validateActiveRoute(arrayOf(first.id)).unwrap()
    assertEquals(newer.id, activeRouteId())

    // An active route whose document is gone is replaced
    firestore.batch().delete(userDoc.collection("routes").document(newer.id.id)).commit().result
    data.validateActiveRoute(emptyArray()).unwrap()
    // older is the most recently created of the routes that remain, and it becomes active.
    assertEquals(older.id, activeRouteId())
  }
}
