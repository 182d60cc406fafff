/*
 * Fixed Instant limits, symmetric about the epoch, used as lower and upper bounds.
 */
package com.veltavik.kit

import org.threeten.bp.Instant

object TimeBounds {
  val Min: Instant = Instant.ofEpochSecond(-31556889864403L)
  val Max: Instant = Instant.ofEpochSecond(31556889864403L)
}
