/*
 * Checks route jobs through the session's data: creating, listing, renaming, duplicating, sharing,
 * importing and deleting routes. The tests read back route and stop documents and the user's
 * activeRouteId to see each job's effect.
 */
package com.veltavik.domain

import com.github.michaelbull.result.unwrap
import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopType
import com.veltavik.domain.interactors.CreateRoute
import com.veltavik.kit.repository.Freshness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** List, create, rename, duplicate, delete, share and import routes. */
class RouteJobsTest : SessionTest() {

  private suspend fun activeRouteId() = app.userSessionManager.sessionComponent.getUser(Freshness.SERVER_OR_FAIL).unwrap().activeRouteId

  @Test
  fun aCreatedRouteIsActiveHasItsStartAndEndAndIsListedNewestFirst() = run {
    // This route is not made active, so the route created next becomes the active one.
    val first = data.createRoute(CreateRoute.Params("Sunday", makeActive = false))
    val route = createRouteFromBakerStreet("Monday")

    assertEquals(route.id, activeRouteId())
    val stops = data.stopRepository.getStops(route.id, Freshness.SERVER_OR_FAIL)
    // createRouteFromBakerStreet leaves exactly a START and an END stop, both at 12 Baker Street.
    assertEquals(setOf(StopType.START, StopType.END), stops.map { it.type }.toSet())
    assertTrue(stops.all { it.address.line1 == "12 Baker Street" })

    // Routes are listed newest first, so Monday comes before the earlier Sunday.
    val listed = data.getPagedRoutes.get(Freshness.SERVER_OR_FALLBACK).unwrap()
    assertEquals(listOf(route.id, first.id), listed.map { it.id })
    assertEquals(listOf("Monday", "Sunday"), listed.map { it.title })
  }

  @Test
  fun renameAndDuplicate() = run {
    val route = createRouteFromBakerStreet("Monday")
    data.renameRoute(route.id, "Tuesday")
    assertEquals("Tuesday", data.routeRepository.getRoute(route.id, Freshness.SERVER_OR_FAIL).unwrap().title)

    // The copy's title gets the suffix " (2)", its optimisation and started state are reset, and
    // both of its stops are copied.
    val copy = data.duplicateRoute(route.id, false)
    assertEquals("Tuesday (2)", copy.title)
    assertEquals(OptimizationState.CREATING, copy.state.optimization)
    assertFalse(copy.state.started)
    assertEquals(2, data.stopRepository.getStops(copy.id, Freshness.SERVER_OR_FAIL).size)
  }

  @Test
  fun aSharedRouteIsImportedAndMadeActive() = run {
    val route = createRouteFromBakerStreet("Deliveries")
    val shared = data.createSharedRoute(route.id, "Deliveries to share")
    // The shared copy is stored in the sharer's SharedUser collection under the new title.
    assertEquals(RouteCollection.SharedUser(uid), shared.id.collection)
    assertEquals("Deliveries to share", shared.title)
    // The link names the sharer's shared copy; importing it copies it into the importer's routes
    data.importSharedRoute(RouteId(shared.id.id, RouteCollection.SharedUser(uid)))
    val imported = activeRouteId()!!
    // The import gets a new id in the Default collection and keeps the shared title and both
    // stops.
    assertEquals(RouteCollection.Default, imported.collection)
    assertTrue(imported != route.id)
    assertEquals("Deliveries to share", data.routeRepository.getRoute(imported, Freshness.SERVER_OR_FAIL).unwrap().title)
    assertEquals(2, data.stopRepository.getStops(imported, Freshness.SERVER_OR_FAIL).size)
  }

  @Test
  fun deletingTheActiveRouteRemovesItsDataAndActivatesAnother() = run {
    val kept = data.createRoute(CreateRoute.Params("Kept", makeActive = false))
    val route = createRouteFromBakerStreet("Gone")

    data.deleteRoute(route.id)

    // Deleting the active route makes the remaining route active. The route's document and all its
    // stops are removed.
    assertEquals(kept.id, activeRouteId())
    assertFalse(userDoc.collection("routes").document(route.id.id).get().result.exists())
    assertTrue(data.stopRepository.getStops(route.id, Freshness.SERVER_OR_FAIL).isEmpty())
  }
}
