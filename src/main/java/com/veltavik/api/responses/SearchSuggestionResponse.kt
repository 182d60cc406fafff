/*
 * Holds one place suggestion with its search token; addressLineTwo defaults to empty, and address
 * may be null.
 */
package com.veltavik.api.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchSuggestionResponse(
  val searchToken: String,
  val placeId: String,
  val addressLineOne: String,
  val addressLineTwo: String = "",
  val placeTypes: List<String>,
  val address: String?
)
