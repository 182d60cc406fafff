/*
 * Onboarding deep links only rerun model.onResume(); the event itself is not read.
 */
package com.veltavik.ui.home.routes

import com.veltavik.core.DeepLink

internal class OnboardingHandler(
  private val model: RoutesViewModel
) {

  suspend operator fun invoke(event: DeepLink.Onboarding) {
    model.onResume()
  }
}
