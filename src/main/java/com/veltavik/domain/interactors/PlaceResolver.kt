/*
 * Turns any Address into a geocoded one: already geocoded addresses pass through as Ok, and token
 * addresses go to the searcher.
 */
package com.veltavik.domain.interactors

import com.veltavik.api.search.PlaceSearcher
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.TokenAddress
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result

class PlaceResolver(
  private val placeManager: PlaceSearcher
) {
  suspend fun resolve(address: Address): Result<GeocodedAddress, AppError> {
    // With no else branch, any new Address subtype must be handled here or this will not compile.
    return when (address) {
      is GeocodedAddress -> Ok(address)
      is TokenAddress -> placeManager.geocodeTokenAddress(address)
    }
  }
}
