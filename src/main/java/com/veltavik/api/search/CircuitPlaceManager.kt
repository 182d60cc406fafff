/*
 * Implements PlaceSearcher on top of CircuitApiService by turning each public call into either a
 * GeocodeRequest or a SearchRequest and passing it to one of two private pipelines. The geocode
 * pipeline calls circuitApi.geocode and maps a success through geocodeMapper. The search pipeline
 * calls searchAddress, awaits the response with headers and maps a success through searchMapper.
 * API errors pass through both pipelines unchanged, and locationsRequestMapper builds the location
 * context for the stop-aware calls.
 */
package com.veltavik.api.search

import com.veltavik.api.CircuitApiService
import com.veltavik.api.SearchMode
import com.veltavik.api.awaitResponseWithHeaders
import com.veltavik.api.data.GeocodedAddressMapper
import com.veltavik.api.data.LocationsRequestMapper
import com.veltavik.api.data.SearchResultMapper
import com.veltavik.api.requests.GeocodeRequest
import com.veltavik.api.requests.SearchRequest
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.search.SearchResults
import com.veltavik.core.entity.search.Suggestion
import com.veltavik.core.entity.Stops
import com.veltavik.core.entity.TokenAddress
import com.veltavik.kit.entity.Point
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.utils.AppError
import com.veltavik.kit.utils.DoesNotExistError
import com.veltavik.kit.utils.NetworkError
import com.veltavik.kit.utils.PointBounds
import com.veltavik.kit.utils.logFailure
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.delay

internal class CircuitPlaceManager(
    private val circuitApi: CircuitApiService,
    private val searchMapper: SearchResultMapper,
    private val geocodeMapper: GeocodedAddressMapper,
    private val locationsRequestMapper: LocationsRequestMapper,
    private val logger: LogDispatcher,
): PlaceSearcher {
    override suspend fun geocodeAt(
        point: Point
    ): Result<GeocodedAddress, AppError> {
        return geocode(GeocodeRequest.fromPoint(point))
    }

    override suspend fun searchPlaces(
        query: String,
        stops: Stops,
        point: Point?,
        mode: SearchMode,
    ): Result<SearchResults, AppError> {
        // The point may be null here, so the mapper builds the location context from the stops
        // alone in that case.
        val locations = locationsRequestMapper.toRequest(stops, point)
        return getSearchResults(
            SearchRequest(query, locations = locations, searchMode = mode)
        )
    }


    override suspend fun geocodeAddress(
        suggestion : Suggestion
    ): Result<GeocodedAddress, AppError> {
        // A Suggestion that is not a CircuitSearchResult throws IllegalArgumentException instead
        // of returning an Err; the check also smart-casts the suggestion so token and placeId can
        // be read.
        require(suggestion is CircuitSearchResult)
        return geocode(
            GeocodeRequest(
                searchToken = suggestion.token,
                placeId = suggestion.placeId.id,
            )
        )
    }

    override suspend fun geocodeTokenAddress(
        address : TokenAddress
    ): Result<GeocodedAddress, AppError> {
        return geocode(
            GeocodeRequest(
                searchToken = address.token,
                placeId = address.placeId?.id,
            )
        )
    }

    override suspend fun searchText(
        query : String,
        bounds : PointBounds?
    ): Result<SearchResults, AppError> {
        return getSearchResults(
            SearchRequest(query = query, bounds = bounds)
        )
    }

    override suspend fun geocodeText(
        query : String,
        bounds : PointBounds?
    ): Result<GeocodedAddress, AppError> {
        // An empty or whitespace-only query returns DoesNotExistError without a network call, so
        // "" and "   " never reach the API.
        if (query.isBlank()) return Err(DoesNotExistError)
        return geocode(
            GeocodeRequest(
                query = query,
                bounds = bounds,
            )
        )
    }

    override suspend fun geocodeNear(
        query : String,
        stops: Stops,
        point: Point
    ): Result<GeocodedAddress, AppError> {
        return geocode(
            GeocodeRequest(
                query = query,
                locations = locationsRequestMapper.toRequest(stops, point)
            )
        )
    }

    // Retries once after a one second delay when the first attempt fails with a network error.
    private suspend fun geocode(
        request: GeocodeRequest
    ): Result<GeocodedAddress, AppError> {
        val result = geocodeOnce(request)
        // Only NetworkError triggers the retry; any other error is logged and returned at once.
        // When a retry happens, the first failure is never logged and the second result is
        // returned whatever it is.
        if (result is Err && result.error is NetworkError) {
            delay(1000)
            return geocodeOnce(request).logFailure(logger = logger)
        }
        return result.logFailure(logger)
    }

    private suspend fun geocodeOnce(
        request: GeocodeRequest
    ): Result<GeocodedAddress, AppError> {
        // Only a successful response is converted; an Err is returned as the same AppError the API
        // produced.
        return when (val result = circuitApi.geocode(request)) {
            is Ok -> Ok(geocodeMapper.convert(result.value))
            is Err -> result
        }
    }

    // Retries once after a one second delay when the first attempt fails with a network error.
    private suspend fun getSearchResults(
        request: SearchRequest,
    ): Result<SearchResults, AppError> {
        // A query with no letter or digit, such as "" or " -- ", returns empty SearchResults as a
        // success, with no API call and no error.
        if (!request.query.hasLetterOrDigit) return Ok(SearchResults(emptyList(), emptyList()))
        val result = searchOnce(request)
        if (result is Err && result.error is NetworkError) {
            delay(1000)
            return searchOnce(request).logFailure(logger = logger)
        }
        return result.logFailure(logger)
    }

    private suspend fun searchOnce(
        request: SearchRequest,
    ): Result<SearchResults, AppError> {
        // awaitResponseWithHeaders turns the API call into a Result, so a transport failure
        // arrives as an Err that the retry in getSearchResults can inspect.
        val response = circuitApi.searchAddress(request).awaitResponseWithHeaders()
        return when (response) {
            is Ok -> Ok(searchMapper.convert(response.value))
            is Err -> response
        }
    }

    /**
     * Uses Char.isLetterOrDigit, which accepts letters and digits from any script: "12" and "é"
     * count, "?!" does not.
     */
    private val String.hasLetterOrDigit get() = any(Char::isLetterOrDigit)
}
