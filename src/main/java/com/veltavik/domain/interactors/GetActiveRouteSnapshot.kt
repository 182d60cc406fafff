package com.veltavik.domain.interactors

import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.Stops
import com.veltavik.core.repository.StopRepository
import com.veltavik.domain.snapshot.RouteSnapshot
import com.veltavik.domain.utils.StopComparator
import com.veltavik.kit.coroutines.Dispatchers
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.*

/**
 * An Interactor that builds a snapshot of the current active route.
 */
class GetActiveRouteSnapshot(
  scope: CoroutineScope,
  private val getActiveRoute: GetActiveRoute,
  private val stopRepository: StopRepository,
  private val comparator: StopComparator,
  private val dispatcherProvider: Dispatchers
) : ResourceInteractor<RouteSnapshot>(scope) {

  // Chooses the debounce wait per emission: a change only to the route waits 200 ms, a change only
  // to the stops waits 20 ms.
  private class DebounceSelector<First, Second>(
    private val routeChangeDelay: Long,
    private val stopsChangeDelay: Long
  ) : (Pair<First, Second>) -> Long {
    private var lastValue: Pair<First, Second>? = null

    override fun invoke(value: Pair<First, Second>): Long {
      val lastValue = lastValue
      // Uses reference checks, so an equal but newly emitted value still counts as a change. On
      // the first value both count as changed, so it is not delayed.
      val routeChanged = lastValue?.first !== value.first
      val stopsChanged = lastValue?.second !== value.second
      try {
        return when {
          routeChanged && !stopsChanged -> routeChangeDelay
          stopsChanged && !routeChanged -> stopsChangeDelay
          else -> 0 // If both or neither changed, don't delay
        }
      } finally {
        // Recorded in finally so the next call compares against this value after the delay is
        // computed.
        this.lastValue = value
      }
    }
  }

  private val stopsLoading = lazy { emptySet<Stop>() }
  private var cachedStops: Stops? = null

  override fun source(): Flow<RouteSnapshot> {
    val route = getActiveRoute.observe()
    val stops = getActiveRoute.observe()
      .distinctUntilChangedBy { it.id }
      .flatMapLatest { stopRepository.observeStops(it.id).onStart { emit(stopsLoading) } }
    return route.combine(stops) { r, s -> r to s }
      .debounce(DebounceSelector(200, 20))
      .map { (route, stops) -> buildSnapshot(route, stops) }
      .map { it.withStartEndTimes() }
      .flowOn(dispatcherProvider.unconfined)
  }

  suspend fun get(freshness: Freshness): Result<RouteSnapshot, AppError> = when (freshness) {
    // Waits for the first snapshot that has finished loading.
    Freshness.NOT_REQUIRED -> Ok(observe().filter { it.loading.not() }.first())
    else -> binding {
      val route = getActiveRoute.get(freshness).bind()
      val stops = stopRepository.getStops(route.id, freshness)
      RouteSnapshot.loaded(route, buildStops(route.id, stops)).withStartEndTimes()
    }
  }

  suspend operator fun invoke(freshness: Freshness) = get(freshness)

  /**
   * Inserts start time and the end time into the snapshot. The value used is either
   * the time set on the route or the time window from the start/end stop. If the route
   * does not specify one, we infer it from these time window options.
   */
  private fun RouteSnapshot.withStartEndTimes(): RouteSnapshot {
    val stops = stops ?: return this
    val routeInfo = route
    // The route's own time wins over the stop's time window.
    val addStartTime = routeInfo.startTime ?: stops.start?.timeWindowEarliest
    val addEndTime = routeInfo.endTime ?: stops.end?.timeWindowLatest

    val newRouteInfo = routeInfo.copy(
      startTime = addStartTime,
      endTime = addEndTime
    )

    return RouteSnapshot.loaded(newRouteInfo, stops)
  }

  private fun buildStops(routeId: RouteId, stops: Set<Stop>): Stops {
    return Stops(routeId, stops.sortedWith(comparator))
  }

  private fun buildSnapshot(
    route: Route,
    stops: Lazy<Set<Stop>>
  ): RouteSnapshot {
    val cached = cachedStops
    // stopsLoading is one shared instance, so this comparison only detects the loading marker
    // emitted by onStart.
    return if (stops != stopsLoading) {
      // We got a new data set; build the snapshot
      val ordered = buildStops(route.id, stops.value)
      // Kept so a later loading marker for the same route reuses these stops.
      cachedStops = ordered
      RouteSnapshot.loaded(route, ordered)
    } else if (cached != null && cached.routeId == route.id) {
      // Use the stops we have for the same route
      RouteSnapshot.loaded(route, cached)
    } else {
      // We don't have anything; loading
      RouteSnapshot.loading(route)
    }
  }
}
