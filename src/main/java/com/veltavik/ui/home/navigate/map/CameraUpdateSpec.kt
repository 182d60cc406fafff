package com.veltavik.ui.home.navigate.map

import com.google.android.gms.maps.CameraUpdate

/**
 * An update to the camera position that can be represented as a [CameraUpdate] for the map.
 */
sealed class CameraUpdateSpec : CameraSpec() {
  /**
   * Each subclass maps to exactly one CameraUpdateFactory call.
   */
  abstract fun toCameraUpdate(): CameraUpdate
}
