/*
 * Pairs the stored map type strings default, satellite and hybrid with MapType values in both
 * directions.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.MapType
import com.veltavik.kit.ImmutableBiMap
import com.veltavik.kit.features.BiMapAdapter

class MapTypeMapper : BiMapAdapter<String, MapType>(
  ImmutableBiMap(
    "default" to MapType.DEFAULT,
    "satellite" to MapType.SATELLITE,
    "hybrid" to MapType.HYBIRD
  )
)
