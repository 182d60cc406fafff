/*
 * Moshi request body for rating a chat, serialised as comments and code.
 */
package com.melvinia.beacon.internal.data.remote.chat

import androidx.annotation.Keep

import com.squareup.moshi.Json

@Keep
internal data class ChatRatingRequestBodyApi(
  @Json(name = "comments") val comments: String?,
  @Json(name = "code") val code: Int
)
