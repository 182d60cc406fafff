/*
 * Holds a single target position and zoom level for moving the map camera.
 */
package com.veltavik.ui.home.navigate.map

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

/**
 * Update the camera's zoom and position.
 */
data class CameraPoint(
  val position: LatLng,
  val zoom: Float
) : CameraUpdateSpec() {
  /**
   * Centres on position at zoom in one update.
   */
  override fun toCameraUpdate(): CameraUpdate = CameraUpdateFactory.newLatLngZoom(
    position,
    zoom
  )
}
