/*
 * Holds route setup view state: four row models that start empty, the save-as-default flags, and
 * isLoading, which starts true.
 */
package com.veltavik.ui.setup

data class RouteSetupState(
  val isLoading: Boolean = true,
  val startLocation: RouteSetupItemUiModel = RouteSetupItemUiModel(),
  val endLocation: RouteSetupItemUiModel = RouteSetupItemUiModel(),
  val startTime: RouteSetupItemUiModel = RouteSetupItemUiModel(),
  val endTime: RouteSetupItemUiModel = RouteSetupItemUiModel(),
  val showSaveAsDefault: Boolean = false,
  val saveAsDefault: Boolean = false
)
