/*
 * Keeps route polylines on a GoogleMap matched to PolylineModel keys through the MapCache base.
 * compute converts a model's Point path into LatLngs. createValue adds a polyline with a fixed
 * width and round caps and joints. updateValue restyles an existing line, and releaseValue removes
 * it from the map.
 */
package com.veltavik.ui.home.navigate.map

import android.content.Context
import com.veltavik.kit.coroutines.Dispatchers
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.extensions.toLatLng
import com.veltavik.kit.ui.extensions.getColorFromAttr
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap

class PolylineCache(themedContext: Context, dispatcherProvider: Dispatchers) :
  MapCache<PolylineModel, List<LatLng>, Polyline>(dispatcherProvider) {

  private val context = themedContext
  /**
   * One RoundCap instance is shared by both ends of every polyline.
   */
  private val roundCap: RoundCap = RoundCap()

  override suspend fun compute(key: PolylineModel): List<LatLng> {
    return key.path.map { it.toLatLng() }
  }

  override fun createValue(
    map: GoogleMap,
    key: PolylineModel,
    computed: List<LatLng>
  ): Polyline {
    val options = PolylineOptions()
    // The options carry only fixed geometry. Points, colour and z-index are set afterwards by
    // applyStyle, the same path updateValue uses.
    options.width(4.dpToPx().toFloat())

    // round caps on both ends
    options.startCap(roundCap)
    options.endCap(roundCap)
    options.jointType(JointType.ROUND)
    val p = map.addPolyline(options)
    applyStyle(key, computed, p)
    return p
  }

  override fun releaseValue(value: Polyline) {
    value.remove()
  }

  override fun updateValue(
    key: PolylineModel,
    computed: List<LatLng>,
    value: Polyline
  ) = applyStyle(key, computed, value)

  private fun applyStyle(
    style: PolylineModel,
    computed: List<LatLng>,
    value: Polyline
  ) {
    with(value) {
      // Lines with a higher priority draw above lower ones where they overlap.
      zIndex = style.priority.toFloat()
      // color is an attribute id, resolved against the themed context each time the style is
      // applied.
      color = context.getColorFromAttr(style.color)
      points = computed
    }
  }
}
