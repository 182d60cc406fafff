/*
 * Moshi-mapped suggested article whose fields are all nullable and default to null.
 */
package com.melvinia.beacon.model

import com.squareup.moshi.Json

data class SerializableSuggestedArticle(
  @Json(name = "id") val id: String? = null,
  @Json(name = "url") val url: String? = null,
  @Json(name = "title") val title: String? = null
)
