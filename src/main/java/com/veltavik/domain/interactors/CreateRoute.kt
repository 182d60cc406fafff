/*
 * Creates a route in the current user's route collection, then adds START and END stops taken from
 * saved defaults. The first commit adds the route and, if asked, makes it the active route. The
 * second commit needs that route's id. It picks the defaults: the saved settings if there are any,
 * otherwise a reverse-geocoded current location. It then creates the waypoints. If a created stop
 * carries an address that differs from the defaults, the updated defaults are written back to
 * settings.
 */
package com.veltavik.domain.interactors

import com.veltavik.api.search.PlaceSearcher
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteDefaults
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopType
import com.veltavik.core.repository.RouteRepository
import com.veltavik.core.settings.SettingsStore
import com.veltavik.domain.utils.UserUtils
import com.veltavik.kit.location.LocationProvider
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.Session
import com.veltavik.kit.repository.Transaction
import com.veltavik.kit.repository.commit
import com.github.michaelbull.result.get
import com.github.michaelbull.result.unwrap

class CreateRoute(
  private val updateActiveRoute: RouteRefresher,
  private val repo: RouteRepository,
  private val repositoryManager: Transaction,
  private val settingsProvider: SettingsStore,
  private val locationProvider: LocationProvider,
  private val placeManager: PlaceSearcher,
  private val createWaypoint: CreateWaypoint,
  private val updateSettings: UpdateSettings,
  private val getUser: GetUser,
  private val userUtils: UserUtils
) {

  data class Params(
    val title: String,
    val makeActive: Boolean,
    val initialStopCount: Int = 0
  )

  suspend operator fun invoke(params: Params): Route {
    val user = getUser(Freshness.LOCAL).unwrap()
    val collection = userUtils.routeCollectionFor(user)
    val defaults = settingsProvider.stopOrder
    val route = repositoryManager.commit { session: Session ->
      val routeDefaults = defaults ?: RouteDefaults(
        roundTrip = true,
        startAddress = null,
        endAddress = null,
        startTime = null,
        endTime = null
      )

      // The initial stop count becomes the stop index. The defaults here fall back to an
      // address-less round trip without any location lookup.
      repo.addStop(
        collection = collection,
        stopTitle = params.title,
        defaults = routeDefaults,
        stopIndex = params.initialStopCount,
        session = session
      ).also {
        if (params.makeActive) {
          updateActiveRoute.refresh(it.id, session)
        }
      }
    }

    repositoryManager.commit { session: Session ->
      val routeDefaults = defaults ?: generateDefaultsFromLocation()
      applyStartEndDefaults(
        routeId = route.id,
        defaults = routeDefaults,
        session = session
      )
    }

    return route
  }

  /**
   * Returns an address-less round trip when no location arrives within ten seconds or geocoding
   * yields no place. Otherwise it returns a round trip starting at the geocoded place.
   */
  private suspend fun generateDefaultsFromLocation(): RouteDefaults {
    val fallbackAddress = RouteDefaults(
      roundTrip = true,
      startAddress = null,
      endAddress = null,
      startTime = null,
      endTime = null
    )
    // Timeout in milliseconds
    val location = locationProvider.getCurrentPoint(timeoutMillis = 10000L)
      ?: return fallbackAddress
    val place = placeManager.geocodeAt(location).get()
      ?: return fallbackAddress

    return RouteDefaults(
      roundTrip = true,
      startAddress = place,
      endAddress = null,
      startTime = null,
      endTime = null
    )
  }

  private suspend fun applyStartEndDefaults(
    routeId: RouteId,
    defaults: RouteDefaults,
    session: Session
  ) {
    val start = defaults.startAddress?.let { address ->
      createWaypoint(
        CreateWaypoint.Params(
          routeId = routeId,
          address = address,
          type = StopType.START,
          writer = session,
          geocode = false
        )
      ).get()
    }

    // A round trip ends where it starts. For example, start A, end B and roundTrip true gives an
    // END stop at A.
    val endAddress = if (defaults.roundTrip) defaults.startAddress else defaults.endAddress
    val end = endAddress?.let { address ->
      createWaypoint(
        CreateWaypoint.Params(
          routeId = routeId,
          address = address,
          type = StopType.END,
          writer = session,
          geocode = false
        )
      ).get()
    }

    // For round trips the end is dropped, so the start address copied into it is not saved as
    // endAddress.
    persistDefaults(
      start = start,
      end = end.takeUnless { defaults.roundTrip },
      defaults = defaults
    )
  }

  private suspend fun persistDefaults(
    start: Stop?,
    end: Stop?,
    defaults: RouteDefaults
  ) {
    // Update defaults with start and end address in case it was updated
    val startAddress = start?.address ?: defaults.startAddress
    // A missing stop falls back to the existing value, so it never clears a saved address.
    val endAddress = end?.address ?: defaults.endAddress
    val updatedDefaults = defaults.copy(
      startAddress = startAddress,
      endAddress = endAddress
    )
    // Settings are written only when a stop's address changed something.
    if (defaults != updatedDefaults) {
      updateSettings.setRouteDefaults(updatedDefaults)
    }
  }
}
