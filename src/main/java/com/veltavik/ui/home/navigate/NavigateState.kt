/*
 * Holds the navigate screen's whole render state as one immutable data class, which can be changed
 * field by field with copy().
 */
package com.veltavik.ui.home.navigate

import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.Stops
import com.veltavik.team.R

/**
 * The defaults give the first frame: loading shown, every other flag off, an empty stop list for
 * RouteId.empty, no route, and the not-optimised menu.
 */
data class NavigateState(
  val fullscreenEnabled: Boolean = false,
  val stops: Stops = Stops(RouteId.empty),
  val route: Route? = null,
  val stopViews: List<StopUiModel> = emptyList(),
  val showOptimiseButton: Boolean = false,
  @StringRes val optimiseButtonText: Int = R.string.stops_optimize_button_title,
  @MenuRes val menu: Int = R.menu.navigate_not_optimised,
  val showLoading: Boolean = true,
  val showRoute: Boolean = false,
  val showFinishRoute: Boolean = false,
  val showFooterHint: Boolean = false,
  val showStartDriving: Boolean = false,
  val showWizard: Boolean = false,
  val showClearStops: Boolean = false,
  val header: HeaderUiModel = HeaderUiModel(),
  val isOptimising: Boolean = false,
)
