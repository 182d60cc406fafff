/*
 * Defines the two one-off actions the referral view model sends: show a toast, or share.
 */
package com.veltavik.ui.referral

import android.content.Intent
import androidx.annotation.StringRes

/**
 * Actions emitted by [ReferralViewModel]
 */
sealed class ReferralAction {
  data class Toast(@StringRes val message: Int) : ReferralAction()
  data class ShareIntent(val intent: Intent) : ReferralAction()
}
