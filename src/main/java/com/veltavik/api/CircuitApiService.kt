/*
 * Declares three POST endpoints, each resolved against the Retrofit base URL. optimize and geocode
 * suspend and return a Result, which needs the result call adapter. searchAddress returns a plain
 * Call, so it can be awaited with awaitResponseWithHeaders, which also returns the headers.
 */
package com.veltavik.api

import com.veltavik.api.requests.GeocodeRequest
import com.veltavik.api.requests.OptimizeRequest
import com.veltavik.api.requests.SearchRequest
import com.veltavik.api.responses.GeocodingResultResponse
import com.veltavik.api.responses.SearchResponse
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Result
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Circuit API service interface for Retrofit.
 */
interface CircuitApiService {

	@Suppress("NonJsonSpecialJsonHttpRequest")
	@POST("optimize")
	suspend fun optimize(@Body optimizationRequest: OptimizeRequest): Result<Unit, AppError>

	@POST("addresses/geocode")
	suspend fun geocode(@Body geocodeRequest: GeocodeRequest): Result<GeocodingResultResponse, AppError>

	@POST("addresses/search")
	fun searchAddress(@Body searchRequest: SearchRequest): Call<SearchResponse>
}
