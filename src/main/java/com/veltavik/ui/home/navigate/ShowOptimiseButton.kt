/*
 * State reducer that returns a copy with only showOptimiseButton set to true.
 */
package com.veltavik.ui.home.navigate

/** Shows the 'optimise' button. */
internal object ShowOptimiseButton : (NavigateState) -> NavigateState {
	override fun invoke(state: NavigateState) = state.copy(showOptimiseButton = true)
}
