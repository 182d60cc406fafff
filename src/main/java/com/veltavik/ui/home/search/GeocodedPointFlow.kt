package com.veltavik.ui.home.search

import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.kit.entity.Point
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that geocodes points from a wrapped Flow.
 * Points that cannot be geocoded are dropped.
 */
class GeocodedPointFlow(
  private val source: Flow<Point>,
  private val model: SearchViewModel,
) : Flow<GeocodedAddress> {

  /**
   * Each collect starts a new collection of source with its own GeocodingCollector, so geocoding
   * reruns per collector.
   */
  override suspend fun collect(collector: FlowCollector<GeocodedAddress>) {
    source.collect(GeocodingCollector(downstream = collector, model = model))
  }
}
