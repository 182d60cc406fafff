/*
 * A Settings2 deep link reports the permission as granted, then sets pendingOpenSearch once that
 * call returns.
 */
package com.veltavik.ui.home.routes

import com.veltavik.core.DeepLink

internal class Settings2Handler(
  private val model: RoutesViewModel
) {

  suspend operator fun invoke(event: DeepLink.Settings2) {
    model.permissionGranted()
    model.pendingOpenSearch = true
  }
}
