package com.veltavik.ui.home.navigate

import com.veltavik.domain.privileges.Allowed
import com.veltavik.domain.snapshot.RouteSnapshot
import com.veltavik.domain.utils.RouteDiffer
import com.veltavik.domain.utils.StopsDiffer
import com.veltavik.team.R

internal class SnapshotStateUpdate(
	private val snapshot: RouteSnapshot,
	private val model: NavigateViewModel
) : (NavigateState) -> NavigateState {

	override fun invoke(current: NavigateState): NavigateState {
		val newRoute = snapshot.route
		val newStops = snapshot.stopsOrEmpty
		val routeDiff = RouteDiffer.diff(current.route, newRoute)
		val stopsDiff = StopsDiffer.getDiff(current.stops, newStops)
		val isNotOptimised = !newRoute.state.optimized

		// The old focus is replaced by the next stop if the route was just optimised, nothing was
		// focused, that stop is gone, or stops were done.
		val focusedId = if (newRoute.state.started) {
			// Use whichever focused stop is available.
			if (routeDiff.optimized || model.focusedStopId == null ||
				!newStops.containsId(model.focusedStopId!!) || stopsDiff.stopsDone) {
				// Focus to the next stop in the route.
				newStops.nextStop?.id
			} else {
				// Use the previously focused stop.
				model.focusedStopId
			}
		} else {
			// Don't scroll to next stop if route has not yet been started.
			null
		}

		// This runs before focusedStopId is set, so the model still holds the previous focus here.
		model.emitScrollEventIfNeeded(
			targetStopId = focusedId, newStops, stopsDiff, routeDiff
		)

		// Change the text and style of the primary button.
		val primaryButtonTextRes =
			when {
				// The first match wins, so with no done stops the button says optimise even when
				// nothing is pending.
				!newStops.hasDoneStops() -> R.string.stops_optimize_button_title
				newStops.pendingCount == 0 -> R.string.restart_route_title
				else -> R.string.reoptimize_title
			}

		model.focusedStopId = focusedId

		// This is built before the copy because showWizard depends on its showHeaderSuggestion.
		val headerModel = model.uiFormatters.buildNavigationInfo(newRoute, newStops)

		return current.copy(
			route = newRoute,
			stops = newStops,
			stopViews = model.buildStopItems(newRoute, newStops),
			showOptimiseButton = isNotOptimised && newStops.hasWaypoints(),
			optimiseButtonText = primaryButtonTextRes,
			menu = if (isNotOptimised) R.menu.navigate_not_optimised else R.menu.navigate_optimised,
			showLoading = snapshot.loading,
			showRoute = newStops.hasWaypoints(),
			showFinishRoute = newRoute.state.started,
			showFooterHint = model.predicate.isFinishHintAvailable(),
			showStartDriving = !newRoute.state.started && newRoute.state.optimized,
			showWizard = model.predicate.shouldShowRouteSetup(newRoute) && !headerModel.showHeaderSuggestion,
			showClearStops = model.userPrivilegesManager.stateFor(newRoute) == Allowed,
			header = headerModel,
		)
	}
}
