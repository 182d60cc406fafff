/*
 * Route end choices; the fragment's sheet picks one by item index.
 */
package com.veltavik.ui.setup

enum class RouteSetupEndOption {
  ROUND_TRIP,
  OTHER_ADDRESS,
  NO_END_LOCATION;
}
