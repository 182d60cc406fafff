/*
 * Camera spec that frames the current location and the destination with integer padding.
 */
package com.veltavik.ui.home.navigate.map

import com.veltavik.kit.entity.Point

data class TrackingCameraBounds(
  val currentLocation: Point,
  val destinationLocation: Point,
  val padding: Int
) : CameraSpec()
