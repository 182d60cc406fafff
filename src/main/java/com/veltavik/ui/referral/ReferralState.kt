package com.veltavik.ui.referral

/**
 * State model for [ReferralFragment]
 *
 * @param loading Whether the referral link is still loading
 * @param link The referral link to display
 * @param showButtons Whether to show the buttons to copy and share the referral link
 */
data class ReferralState(
  val loading: Boolean = true,
  val link: String? = null,
  val showButtons: Boolean = false
)
