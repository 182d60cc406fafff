package com.veltavik.domain.interactors

import com.veltavik.core.entity.Address
import com.veltavik.core.entity.RouteDefaults
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopType
import com.veltavik.kit.repository.Freshness
import com.github.michaelbull.result.get
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import org.threeten.bp.LocalTime

class ApplySettingsToActiveRoute @Inject constructor(
  private val getActiveRouteSnapshot: GetActiveRouteSnapshot,
  private val updateRoute: UpdateRoute,
  private val deleteStop: DeleteStop,
  private val updateStartEndStop: UpdateStartEndStop,
  private val updateStop: UpdateStop,
) {
  suspend operator fun invoke(settings: RouteDefaults) = coroutineScope {
    // Without a locally stored active route there is nothing to apply, so the call ends silently.
    val snapshot = getActiveRouteSnapshot(Freshness.LOCAL).get() ?: return@coroutineScope

    updateRoute(
      route = snapshot.route.copy(
        roundTrip = settings.roundTrip,
        startTime = settings.startTime,
        endTime = settings.endTime,
      ),
    )

    val routeId = snapshot.route.id
    val stops = snapshot.stopsOrEmpty!!


    applyStopChange(
      routeId = routeId,
      type = StopType.START,
      stop = stops.start,
      address = settings.startAddress,
      time = settings.startTime
    )

    // A round trip ends where it starts
    applyStopChange(
      routeId = routeId,
      type = StopType.END,
      stop = snapshot.stopsOrEmpty.end,
      address = if (settings.roundTrip) settings.startAddress else settings.endAddress,
      time = settings.endTime
    )
  }

  /**
   * Makes at most one change per stop, in this order: delete it when the address is cleared,
   * replace it when the address differs, else set only the time bound for its type.
   */
  private suspend fun applyStopChange(
    routeId: RouteId,
    type: StopType,
    stop: Stop?,
    address: Address?,
    time: LocalTime?,
  ) {
    if (stop != null && address == null) {
      deleteStop.invoke(DeleteStop.Params(id = stop.id, updateRoute = false))
      return
    }

    // Also creates a missing stop when an address is given. Null stop with null address compares
    // equal and falls through to no change.
    if (stop?.address != address) {
      updateStartEndStop(
        params = UpdateStartEndStop.Params(
          routeId = routeId,
          address = address,
          type = type,
        )
      )
      return
    }

    // A start stop takes the time as its earliest window bound, an end stop as its latest.
    if (stop?.timeWindowEarliest != time && type == StopType.START && stop != null) {
      updateStop(stop.copy(timeWindowEarliest = time), false)
      return
    }

    if (stop?.timeWindowLatest != time && type == StopType.END && stop != null) {
      updateStop(stop.copy(timeWindowLatest = time), false)
      return
    }
  }
}
