/*
 * Contract for turning points, free text, suggestions and token addresses into geocoded addresses
 * or lists of search results. Every call suspends and gives its outcome as a Result with an
 * AppError on failure.
 */
package com.veltavik.api.search

import com.veltavik.api.SearchMode
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.search.SearchResults
import com.veltavik.core.entity.search.Suggestion
import com.veltavik.core.entity.Stops
import com.veltavik.core.entity.TokenAddress
import com.veltavik.kit.entity.Point
import com.veltavik.kit.utils.AppError
import com.veltavik.kit.utils.PointBounds
import com.github.michaelbull.result.Result

interface PlaceSearcher {
    suspend fun geocodeAt(
        point: Point
    ): Result<GeocodedAddress, AppError>

    /**
     * The point is optional here, so searches can run on stops alone, unlike geocodeNear.
     */
    suspend fun searchPlaces(
        query: String,
        stops: Stops,
        point: Point?,
        mode: SearchMode,
    ): Result<SearchResults, AppError>


    /**
     * Implementations may accept only their own Suggestion type; CircuitPlaceManager throws
     * IllegalArgumentException for any other type.
     */
    suspend fun geocodeAddress(
        suggestion : Suggestion
    ): Result<GeocodedAddress, AppError>

    suspend fun geocodeTokenAddress(
        address: TokenAddress
    ): Result<GeocodedAddress, AppError>

    /**
     * Passing null bounds leaves the search unrestricted by area.
     */
    suspend fun searchText(
        query: String,
        bounds: PointBounds?
    ): Result<SearchResults, AppError>

    suspend fun geocodeText(
        query: String,
        bounds: PointBounds?
    ): Result<GeocodedAddress, AppError>

    suspend fun geocodeNear(
        query: String,
        stops: Stops,
        point: Point
    ): Result<GeocodedAddress, AppError>
}
