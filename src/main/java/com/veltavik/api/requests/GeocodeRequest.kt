/*
 * Describes the body of a geocode request that Moshi serializes through its generated adapter.
 * Every field defaults to null, so callers set only the parts they need.
 */
package com.veltavik.api.requests

import com.veltavik.core.extensions.formatDecimal
import com.veltavik.kit.entity.Point
import com.veltavik.kit.utils.PointBounds
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeocodeRequest(
    val query: String? = null,
    val bounds: PointBounds? = null,
    val searchToken: String? = null,
    val placeId: String? = null,
    val locations: LocationsRequest? = null,
) {
    companion object {
        /**
         * Builds the query text as "latitude, longitude", with formatDecimal applied to each
         * coordinate, and attaches an empty LocationsRequest rather than null.
         */
        fun fromPoint(point: Point) = GeocodeRequest(
            query = "${point.latitude.formatDecimal()}, ${point.longitude.formatDecimal()}",
            locations = LocationsRequest(),
        )
    }
}
