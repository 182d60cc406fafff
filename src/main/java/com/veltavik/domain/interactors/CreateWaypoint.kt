package com.veltavik.domain.interactors

import com.veltavik.core.entity.search.Suggestion
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.api.search.PlaceSearcher
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.TokenAddress
import com.veltavik.core.repository.StopRepository
import com.veltavik.domain.utils.DomainUtils
import com.veltavik.domain.utils.NoUpdate
import com.veltavik.kit.EventQueue
import com.veltavik.kit.entity.Point
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.repository.Session
import com.veltavik.kit.repository.Transaction
import com.veltavik.kit.repository.commit
import com.veltavik.kit.utils.AppError
import com.veltavik.kit.utils.logFailure
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.orElse
import org.threeten.bp.Instant

class CreateWaypoint(
  private val repo: StopRepository,
  private val updateRoute: UpdateRoute,
  private val eventBus: EventQueue<DomainUtils>,
  private val placeManager: PlaceSearcher,
  private val eventTracking: EventTracking,
  private val repositoryManager: Transaction,
  private val logger: LogDispatcher
) {
  /**
   * @param address The address of the stop to be added.
   * @param searchResult Result of an auto complete call for the given address.
   * @param geocode If true, a request will be made to find the geocoded address of the given [searchResult] or [address].
   * @param type The type of the stop
   * @param notes AKa instructions on how to fulfill the stop
   */
  data class Params(
    val routeId: RouteId,
    val address: Address? = null,
    val searchResult: Suggestion? = null,
    val point: Point? = null,
    val type: StopType = StopType.WAYPOINT,
    val notes: String = "",
    val writer: Session? = null,
    val geocode: Boolean = true,
    val updateRoute: Boolean = true
  )

  /**
   * Creating the stop and updating the route share one session, so both are committed together.
   */
  private suspend fun addStop(
    params: Params,
    address: Address
  ): Stop = repositoryManager.commit(params.writer) { session ->
    val stop = repo.createStop(
      routeId = params.routeId,
      address = address,
      type = params.type,
      notes = params.notes,
      deadline = Instant.now(),
      session = session
    )
    /**
     * Without this the new stop stays unoptimized on the route; only a WAYPOINT stop counts toward
     * the route's stop count.
     */
    if (params.updateRoute) {
      updateRoute(
        params.routeId,
        resetOptimization = true,
        session = session,
        addedStops = if (params.type == StopType.WAYPOINT) 1 else 0
      )
    }
    eventBus.post(NoUpdate)
    stop
  }

  /**
   * Precedence is searchResult, then point, then address. A point is always geocoded, whatever
   * geocode says. With none of the three given, this throws instead of returning an error.
   */
  private suspend fun getAddress(params: Params): Result<Address, AppError> =
    when {
      // If a search result has been provided and we don't want to re-geocode it
      params.searchResult != null && !params.geocode ->
        Ok(params.searchResult.tokenAddress)
      // if the search results exist & we want to try geocoding
      params.searchResult != null ->
        placeManager
          .geocodeAddress(params.searchResult)
          .orElse {
            // A failed geocode falls back to the suggestion's token address, so this branch never
            // yields an error.
            Ok(params.searchResult.tokenAddress)
          }
      // if a point is given like dropping a pin
      params.point != null ->
        placeManager.geocodeAt(params.point)
      // return the given address
      params.address != null && !params.geocode ->
        Ok(params.address)
      // geocode the address
      params.address != null ->
        when (params.address) {
          is GeocodedAddress -> Ok(params.address)
          is TokenAddress -> placeManager.geocodeTokenAddress(params.address)
        }
      else -> throw IllegalArgumentException("Not enough information provided")
    }

  /**
   * Only address lookup failures are tracked and logged; exceptions from addStop or the
   * missing-input check propagate uncaught.
   */
  suspend operator fun invoke(
    params: Params
  ): Result<Stop, AppError> = getAddress(params).map {
    addStop(params, it)
  }.onFailure {
    // Log creation failure
    eventTracking.logFailedToAddStop()
  }.logFailure(logger)
}
