package com.veltavik.ui.referral

import com.veltavik.team.R
import com.veltavik.ui.base.BaseNavHostActivity

/**
 * Host activity that holds the navigation
 */
class ReferralActivity(private val graphId: Int = R.navigation.nav_refer) :
  BaseNavHostActivity() {
  /**
   * Defaults to the referral graph; the constructor argument can supply another graph.
   */
  override val navGraphId: Int
    get() = graphId
}
