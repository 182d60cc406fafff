/*
 * Pairs the stored navigation app keys google_maps, waze and other with NavigationApp values, in
 * either direction.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.NavigationApp
import com.veltavik.kit.ImmutableBiMap
import com.veltavik.kit.features.BiMapAdapter

class NavigationAppMapper : BiMapAdapter<String, NavigationApp>(
  ImmutableBiMap(
    "google_maps" to NavigationApp.GOOGLE,
    "waze" to NavigationApp.WAZE,
    "other" to NavigationApp.OTHER
  )
)
