/*
 * Holds a text query with optional point bounds and locations, and a search mode that defaults to
 * ALL.
 */
package com.veltavik.api.requests

import com.veltavik.api.SearchMode
import com.veltavik.kit.utils.PointBounds
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchRequest(
  val query: String,
  val bounds: PointBounds? = null,
  val locations: LocationsRequest? = null,
  val searchMode: SearchMode = SearchMode.ALL,
)
