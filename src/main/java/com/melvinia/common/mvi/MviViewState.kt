/*
 * Pairs a view state with a flag saying whether the UI should redraw.
 */
package com.melvinia.common.mvi

data class MviViewState<S : Any>(
  val viewState: S,
  val updateUi: Boolean = true
)
