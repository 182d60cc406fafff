/*
 * Unwraps a Retrofit response's body, or throws ChatApiThrowable with the parsed error, including
 * when a successful response has a null body.
 */
@file:JvmName("ApiErrorHandlerKt")

package com.melvinia.beacon.internal.data.remote.chat

import retrofit2.Response

@Throws(ChatApiThrowable::class)
internal inline fun <T> Response<T>.getOrThrow(): T {
  if (this.isSuccessful) {
    // A 204 carries no body; the unchecked cast suits only T = Unit.
    if (code() == 204) {
      @Suppress("UNCHECKED_CAST")
      return Unit as T
    }

    val body = this.body()
    if (body != null) return body
  }
  val error = ApiErrorHandler.parseError(this)
  throw ChatApiThrowable(error)
}
