/*
 * Replaces a stop's TokenAddress with a geocoded address. The stop is taken from Params or fetched
 * locally by id, geocoded through the place searcher only when needed, and passed to updateStop
 * when save is true.
 */
package com.veltavik.domain.interactors

import com.veltavik.api.search.PlaceSearcher
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.TokenAddress
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding

/**
 * Swaps the token in a stop with its actual address.
 */
class GeocodeWaypoint(
  private val getStop: StopFetcher,
  private val updateStop: UpdateStop,
  private val placeManager: PlaceSearcher
) {

  data class Params(
    val stop: Stop? = null,
    val id: StopId? = null,
    val save: Boolean = true
  )

  suspend operator fun invoke(
    params: Params
  ): Result<Stop, AppError> = binding {
    val stop = if (params.stop != null) {
      params.stop
    } else {
      // Params must carry either a stop or an id; if both are null, this throws
      // NullPointerException.
      val stopId = params.id!!
      getStop.fetch(stopId, Freshness.LOCAL).bind()
    }

    when (val address = stop.address) {
      is GeocodedAddress -> stop
      is TokenAddress -> {
        // If geocoding fails, the whole call ends with that error before anything is saved.
        val geocoded = placeManager.geocodeTokenAddress(address).bind()
        val updatedStop = stop.copy(address = geocoded)

        if (params.save) {
          updateStop.invoke(updatedStop, false)
        }

        updatedStop
      }
    }
  }
}
