package com.veltavik.ui.home.navigate.map

import com.veltavik.core.entity.MapType
import com.veltavik.kit.utils.ValueHolder

/**
 * Defaults describe an empty map: no camera spec, markers or polylines, default type, no
 * auto-follow.
 */
data class MapState(
  /**
   * The camera on the map. Set this value to explicitly change the [CameraSpec] of the map.
   */
  val camera: ValueHolder<CameraSpec>? = null,

  /**
   * The polylines to render on the map.
   */
  val polylines: List<PolylineModel> = emptyList(),

  /**
   * The markers to render on the map.
   */
  val markers: List<MarkerModel> = emptyList(),

  /**
   * The type of map to render.
   */
  val mapType: MapType = MapType.DEFAULT,

  /**
   * Whether the map should automatically follow the driver's location.
   */
  val autoFollow: Boolean = false,
)
