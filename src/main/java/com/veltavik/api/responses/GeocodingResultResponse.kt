/*
 * Holds one geocoding result; addressLineTwo falls back to an empty string when absent, and
 * address may be null.
 */
package com.veltavik.api.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GeocodingResultResponse(
  val placeId: String,
  val addressLineOne: String,
  val addressLineTwo: String = "",
  val placeTypes: List<String>,
  val latitude: Double,
  val longitude: Double,
  val address: String?
)
