/*
 * Pairs the pinned x and y placements that PositionStore persists.
 */
package com.veltavik.components.overlay.storage

import com.veltavik.components.north.config.Placement

data class SerializedPosition(
  val x: Placement.Pinned,
  val y: Placement.Pinned,
)
