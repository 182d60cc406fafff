package com.veltavik.ui.home.navigate.map

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Update the camera so that all points are in view with some padding.
 */
data class CameraBounds(
  val bounds: LatLngBounds,
  val padding: Int,
) : CameraUpdateSpec() {
  /**
   * Padding is in pixels; this update needs the map view laid out.
   */
  override fun toCameraUpdate(): CameraUpdate = CameraUpdateFactory.newLatLngBounds(
    bounds,
    padding
  )
}
