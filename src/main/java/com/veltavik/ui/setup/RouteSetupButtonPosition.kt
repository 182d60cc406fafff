/*
 * Names the four route rows; each is attached as a row's click payload.
 */
package com.veltavik.ui.setup

enum class RouteSetupButtonPosition {
  START_TIME,
  START_LOCATION,
  END_TIME,
  END_LOCATION;
}
