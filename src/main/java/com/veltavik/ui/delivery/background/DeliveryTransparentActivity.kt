/*
 * Gives BaseNavHostActivity its graph ID through navGraphId, which is nav_delivery when no
 * argument is passed.
 */
package com.veltavik.ui.delivery.background

import com.veltavik.team.R
import com.veltavik.ui.base.BaseNavHostActivity

/** Hosts the delivery navigation graph. */
class DeliveryTransparentActivity(
  private val graphId: Int = R.navigation.nav_delivery
) : BaseNavHostActivity() {

  override val navGraphId: Int
    get() = graphId
}
