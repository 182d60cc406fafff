/*
 * Carries an ErrorApi as a throwable and tests its status against single HTTP codes; isUnknown
 * matches the status 0 that ApiErrorHandler returns when there is no response.
 */
package com.melvinia.beacon.internal.data.remote.chat

internal class ChatApiThrowable(val error: ErrorApi) : Throwable() {

  fun isUnknown(): Boolean {
    return error.status == 0
  }

  fun isUnauthorized(): Boolean {
    return error.status == 401
  }

  fun isForbidden(): Boolean {
    return error.status == 403
  }

  fun isBadRequest(): Boolean {
    return error.status == 400
  }

  fun isMissing(): Boolean {
    return error.status == 404
  }

  fun isConflict(): Boolean {
    return error.status == 409
  }

  fun isUnprocessableEntityError(): Boolean {
    return error.status == 422
  }

  fun isTooManyRequests(): Boolean {
    return error.status == 429
  }

  /**
   * Only exactly 500 counts; other 5xx codes such as 503 match none of these checks.
   */
  fun isServer(): Boolean {
    return error.status == 500
  }

  override fun toString(): String {
    return "##### $error #####"
  }
}
