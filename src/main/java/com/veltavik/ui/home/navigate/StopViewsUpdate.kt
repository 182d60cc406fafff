package com.veltavik.ui.home.navigate

// Rebuilds the stop views from the current route and stops.
private class StopViewsUpdate(
    private val model: NavigateViewModel,
) : (NavigateState) -> NavigateState {
    override fun invoke(state: NavigateState): NavigateState {
        // Without a route there is nothing to build, so state returns unchanged.
        val route = state.route ?: return state
        return state.copy(stopViews = model.buildStopItems(route, state.stops))
    }
}
