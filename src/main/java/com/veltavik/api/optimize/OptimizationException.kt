package com.veltavik.api.optimize

/**
 * A failed route optimisation, reported to the log: the error type the server gave, a timeout, or
 * the network failure behind it.
 */
class OptimizationException : Exception {
  constructor(message: String) : super(message)
  constructor(cause: Throwable) : super(cause)
}
