/*
 * Holds a single stop matched by a search, known by id.
 */
package com.veltavik.api.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchStopResponse(
  val id: String
)
