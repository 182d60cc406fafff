/*
 * Search result grouping matched existing stops with new place suggestions.
 */
package com.veltavik.api.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchResponse(
  val existingStops: List<SearchStopResponse>,
  val suggestions: List<SearchSuggestionResponse>
)
