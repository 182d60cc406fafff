/*
 * The session reads the driver's user record from the server and picks its route collection from
 * the record's team. Settings written through updateSettings are stored in the user document and
 * merged locally with the team's by priority.
 */
package com.veltavik.domain

import com.github.michaelbull.result.unwrap
import com.veltavik.core.entity.MapType
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.VehicleType
import com.veltavik.kit.repository.Freshness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** The user record and session, and settings sync. */
class UserAndSettingsTest : SessionTest() {

  @Test
  fun theSessionReadsTheUserRecordAndFollowsTheTeam() = run {
    val session = app.userSessionManager.sessionComponent
    val user = session.getUser(Freshness.SERVER_OR_FAIL).unwrap()
    assertEquals(uid, user.uid)
    assertNotNull(user.externalId)
    assertNotNull(user.firstInstallTime)
    // With no teamId yet, routes belong to the default collection; after joinTeam merges one in, a
    // fresh read gives the team's collection.
    assertEquals(RouteCollection.Default, session.userUtils.routeCollectionFor(user))

    joinTeam("t-user")
    val inTeam = session.getUser(Freshness.SERVER_OR_FAIL).unwrap()
    assertEquals(RouteCollection.Team("t-user"), session.userUtils.routeCollectionFor(inTeam))
  }

  @Test
  fun aChangedSettingIsStoredAndMergedWithTheTeamsByPriority() = run {
    joinTeam(
      "t-settings",
      mapOf(
        "settings" to mapOf(
          "vehicleType" to mapOf("value" to "truck", "priority" to "forced"),
          "mapType" to mapOf("value" to "satellite", "priority" to "preferred"),
        ),
      ),
    )
    data.updateSettings.setMapType(MapType.HYBIRD).unwrap()
    data.updateSettings.setVehicleType(VehicleType.BIKE).unwrap()

    assertEquals("hybrid", userDoc.get().result.getString("settings.mapType.value"))
    assertEquals("bike", userDoc.get().result.getString("settings.vehicleType.value"))
    // The local settings: the user's value where the team's is not stronger, the team's forced one
    val settings = app.component().settingsStore.settings
    assertEquals(MapType.HYBIRD, settings.mapType)
    // The team's preferred satellite gives way to the user's hybrid, but its forced truck wins
    // over the user's bike, even though the user document holds bike.
    assertEquals(VehicleType.TRUCK, settings.vehicleType)
  }
}
