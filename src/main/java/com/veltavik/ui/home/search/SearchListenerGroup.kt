/*
 * Fans each search callback out to every registered listener, so several observers can share one
 * SearchListener slot. Listeners sit in a plain list and are called in the order they were added;
 * addListener is the only way in, and nothing removes them.
 */
package com.veltavik.ui.home.search

import com.veltavik.core.entity.search.Suggestion
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.Stop

class SearchListenerGroup : SearchListener {

  /**
   * Duplicates are kept, so a listener added twice gets each callback twice.
   */
  private val listeners = mutableListOf<SearchListener>()

  override fun onSuggestionSelected(suggestion: Address) {
    // If a listener throws, forEach stops there and later listeners are not called; the same holds
    // for every forwarding method below.
    listeners.forEach { it.onSuggestionSelected(suggestion) }
  }

  override fun onResultSelected(result: Suggestion) {
    listeners.forEach { it.onResultSelected(result) }
  }

  override fun onSearchCancelled() {
    listeners.forEach { it.onSearchCancelled() }
  }

  override fun onResultConfirmed(result: Suggestion) {
    listeners.forEach { it.onResultConfirmed(result) }
  }

  fun addListener(listener: SearchListener) {
    listeners.add(listener)
  }

  override fun onStopSelected(stop: Stop) {
    listeners.forEach { it.onStopSelected(stop) }
  }

  override fun onStopAdded(stop: Stop) {
    listeners.forEach { it.onStopAdded(stop) }
  }

  override fun onStopRemoved(stop: Stop) {
    listeners.forEach { it.onStopRemoved(stop) }
  }

  override fun onAddStopRequested() {
    listeners.forEach { it.onAddStopRequested() }
  }

  override fun onDismiss() {
    listeners.forEach { it.onDismiss() }
  }

  override fun onStart() {
    listeners.forEach { it.onStart() }
  }

  override fun onClose() {
    listeners.forEach { it.onClose() }
  }

  override fun onSearchCompleted() {
    listeners.forEach { it.onSearchCompleted() }
  }

  override fun onClear() {
    listeners.forEach { it.onClear() }
  }

  override fun onRetry() {
    listeners.forEach { it.onRetry() }
  }
}
