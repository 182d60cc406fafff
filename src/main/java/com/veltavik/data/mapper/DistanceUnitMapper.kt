/*
 * Pairs the stored distance unit strings km and miles with DistanceUnit values through one two-way
 * immutable map.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.DistanceUnit
import com.veltavik.kit.ImmutableBiMap
import com.veltavik.kit.features.BiMapAdapter

class DistanceUnitMapper : BiMapAdapter<String, DistanceUnit>(
  ImmutableBiMap(
    "km" to DistanceUnit.KM,
    "miles" to DistanceUnit.MILES
  )
)
