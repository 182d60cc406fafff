/*
 * Time window whose start and end may each be null; EMPTY has neither.
 */
package com.veltavik.core.entity

import org.threeten.bp.Instant

data class ResolvedTimeWindow(
  val start: Instant?,
  val end: Instant?
) {
  companion object {
    val EMPTY = ResolvedTimeWindow(null, null)
  }
}
