/*
 * State reducer that returns a copy with only showOptimiseButton set to false.
 */
package com.veltavik.ui.home.navigate

/** Hides the 'optimise' button. */
internal object HideOptimiseButton : (NavigateState) -> NavigateState {
	override fun invoke(state: NavigateState) = state.copy(showOptimiseButton = false)
}
