/*
 * Keeps map markers in step with a list of marker models, reusing markers the parent cache evicts.
 * compute builds each icon off the main context; createValue adds a marker, updateValue rewrites a
 * recycled one, and releaseValue removes leftovers from the map.
 */
package com.veltavik.ui.home.navigate.map

import com.veltavik.kit.coroutines.Dispatchers
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class MarkerCache(
  private val markerIconGenerator: MarkerIconFactory,
  dispatcherProvider: Dispatchers
) : MapCache<MarkerModel, BitmapDescriptor, Marker>(dispatcherProvider) {

  /**
   * Shared by both paths so fresh and recycled markers get the same tag and z-order.
   */
  private fun updateMarker(key: MarkerModel, marker: Marker) {
    marker.tag = key.stop.id
    marker.zIndex = key.priority.toFloat()
  }

  override suspend fun compute(key: MarkerModel): BitmapDescriptor {
    return markerIconGenerator.iconFor(key)
  }

  override fun createValue(map: GoogleMap, key: MarkerModel, computed: BitmapDescriptor): Marker {
    val options = MarkerOptions()
      .position(key.position)
      .icon(computed)

    return map.addMarker(options)!!.also {
      updateMarker(key, it)
    }
  }

  override fun updateValue(key: MarkerModel, computed: BitmapDescriptor, value: Marker) {
    value.setIcon(computed)
    value.position = key.position
    updateMarker(key, value)
  }

  override fun releaseValue(excess: Marker) {
    excess.remove()
  }
}
