/*
 * Marks a stop as the start, a waypoint or the end.
 */
package com.veltavik.core.entity

enum class StopType {
  START,
  WAYPOINT,
  END,
}
