package com.melvinia.common.mvi

/**
 * A view event that carries an error; MviViewModel rethrows it when isError is set.
 */
interface ErrorValue {
  val isError: Boolean
  val error: Throwable
}
