/*
 * Records a referral sign-up by storing the referring user id in preferences, logging the referral
 * to tracking, and queuing three fixed campaign attribution properties on the model.
 */
package com.veltavik.ui.login

import com.veltavik.core.DeepLink

internal class ReferralHandler(
  private val model: LoginViewModel
) : suspend (DeepLink.ReferralLink) -> Unit {
  override suspend fun invoke(event: DeepLink.ReferralLink) {
    model.preferences.signUpFromReferringUserId = event.userId
    model.userTracking.logFromReferral()
    model.pendingUserProperties.putAll(
      mapOf(
        "utm_source" to "driver app",
        "utm_medium" to "organic",
        "utm_campaign" to "driver referrals - 30 days free"
      )
    )
  }
}
