/*
 * Receives search and stop callbacks; every method has an empty default body, so an implementer
 * overrides only the events it needs and silently ignores the rest.
 */
package com.veltavik.ui.home.search

import com.veltavik.core.entity.search.Suggestion
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.Stop

interface SearchListener {
  fun onSuggestionSelected(suggestion: Address) {}
  fun onStopSelected(stop: Stop) {}
  fun onStopAdded(stop: Stop) {}
  fun onStopRemoved(stop: Stop) {}
  fun onAddStopRequested(){}
  fun onDismiss() {}
  fun onStart(){}
  fun onClose(){}
  fun onSearchCompleted(){}
  fun onClear(){}
  fun onRetry(){}
  fun onResultSelected(result: Suggestion){}
  fun onResultConfirmed(result: Suggestion){}
  fun onSearchCancelled(){}
}
