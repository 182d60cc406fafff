/*
 * Stores each geocoded origin address on the view model, then rebuilds the suggested list from the
 * current stops.
 */
package com.veltavik.ui.home.search

import com.veltavik.core.entity.GeocodedAddress
import kotlinx.coroutines.flow.FlowCollector

class AddressCollector(private val model: SearchViewModel) : FlowCollector<GeocodedAddress> {

  override suspend fun emit(value: GeocodedAddress) {
    model.originAddress = value
    model.updateState { it.copy(suggested = model.buildSuggestions(it.stops)) }
  }
}
