package com.veltavik.core.entity

/**
 * Closed set of four vehicle kinds, with ordinals following declaration order.
 */
enum class VehicleType {
  CAR,
  SMALL_TRUCK,
  BIKE,
  TRUCK
}
