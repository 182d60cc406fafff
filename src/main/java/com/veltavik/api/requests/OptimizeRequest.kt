/*
 * Holds the JSON body of an optimization request for one route, with optional user and team ids.
 */
package com.veltavik.api.requests

import com.veltavik.core.entity.OptimizeType
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class, so a missing or null value in any non-nullable field
 * fails parsing.
 */
@JsonClass(generateAdapter = true)
public data class OptimizeRequest(
    val userId: String?,
    val teamId: String?,
    val routeId: String,
    val project: String,
    val optimizationType: OptimizeType,
    val locations: LocationsRequest,
) {
}
