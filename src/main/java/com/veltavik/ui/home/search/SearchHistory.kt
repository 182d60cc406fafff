/*
 * Pairs a searched address with a flag marking it as the current location.
 */
package com.veltavik.ui.home.search

import com.veltavik.core.entity.Address

data class SearchHistory(
  val result: Address,
  val isCurrentLocation: Boolean
)
