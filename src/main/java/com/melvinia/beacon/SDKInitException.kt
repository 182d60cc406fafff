/*
 * An illegal-state exception that wraps its message and logs each resulting line as an error when
 * constructed.
 */
package com.melvinia.beacon

import com.melvinia.beacon.internal.core.util.ArrowLogMessageWrapper
import logging.util.Logger

class SDKInitException(s: String) : IllegalStateException(s) {
  init {
    a(s)
  }

  fun a(msg: String) {
    val wrapped = ArrowLogMessageWrapper().wrap(msg)
    wrapped.forEach { Logger.error(it) }
  }
}
