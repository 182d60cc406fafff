/*
 * Geocodes each incoming point through the view model's place manager and forwards the address
 * downstream. Points whose geocoding fails emit nothing.
 */
package com.veltavik.ui.home.search

import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.kit.entity.Point
import com.github.michaelbull.result.get
import kotlinx.coroutines.flow.FlowCollector

class GeocodingCollector(
  private val downstream: FlowCollector<GeocodedAddress>,
  private val model: SearchViewModel,
) : FlowCollector<Point> {

  override suspend fun emit(value: Point) {
    model.placeManager.geocodeAt(value)
      .get()
      ?.let { downstream.emit(it) }
  }
}
