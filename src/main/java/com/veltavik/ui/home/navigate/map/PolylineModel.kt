/*
 * Describes one route polyline for a stop: a theme colour attribute, the path points and a drawing
 * priority.
 */
package com.veltavik.ui.home.navigate.map

import androidx.annotation.AttrRes
import com.veltavik.core.entity.Stop
import com.veltavik.kit.entity.Point
import java.util.Objects

class PolylineModel(
  @AttrRes val color: Int,
  val path: List<Point>,
  val priority: Int,
  val stop: Stop,
) {

  override fun equals(other: Any?): Boolean {
    if (other !is PolylineModel) return false
    return stop == other.stop && priority == other.priority && path == other.path && color == other.color
  }

  /**
   * The hash uses stop.id and stop.isAttempted, whereas equals compares the whole stop.
   */
  override fun hashCode(): Int = Objects.hash(stop.id, path, stop.isAttempted, color, priority)

  override fun toString(): String =
    "PolylineModel(color=$color, path=$path, priority=$priority, stop=$stop)"


}
