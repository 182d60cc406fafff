package com.melvinia.beacon.internal.data.remote.chat

import com.melvinia.beacon.datastore.MoshiJsonParser


import retrofit2.Response

/**
 * A helper object to parse an [ErrorApi] from a failed [Response] or from a response with an invalid body.
 */
internal object ApiErrorHandler {

  private val unknownErrorApi = ErrorApi(0, "Unknown error")
  private val invalidErrorApi = ErrorApi(0, null)

  private val parser =
      MoshiJsonParser.adapterFor(ErrorApi::class.java)

  /**
   * Parses an [ErrorApi] object from a failed Retrofit [Response].
   *
   * @return [ErrorApi]
   */
  fun parseError(response: Response<*>?): ErrorApi {
    if (response != null) {
      return try {
        // A missing error body becomes "{}", and a null parse result becomes invalidErrorApi.
        val json = response.errorBody()?.string() ?: "{}"
        val parsed = parser.fromJson(json) ?: invalidErrorApi

        // Otherwise fall back to the HTTP status and message, e.g. 503 with its reason phrase.
        if (parsed.isValid()) return parsed

        ErrorApi(response.code(), response.message())
      } catch (e: Exception) {
        timber.log.Timber.e(e, "Error parsing the Api Error")
        return ErrorApi(response.code(), response.message())
      }
    }
    // Status 0 here is what ChatApiThrowable.isUnknown checks for.
    return unknownErrorApi
  }
}
