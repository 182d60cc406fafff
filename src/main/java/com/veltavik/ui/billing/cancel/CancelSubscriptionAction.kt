/*
 * Lists the one-shot commands the cancel screen's view model emits for the UI to carry out: close,
 * report success, open subscription management or an intent, show a toast or offer a discount.
 */
package com.veltavik.ui.billing.cancel

import android.content.Intent
import androidx.annotation.StringRes
import com.veltavik.core.Config

sealed class CancelSubscriptionAction {
    object Dismiss : CancelSubscriptionAction()
    object Unsubscribed : CancelSubscriptionAction()
    data class SendToSubscription(val sku: String? = null) : CancelSubscriptionAction()
    data class OpenIntent(val intent: Intent) : CancelSubscriptionAction()
    data class Toast(@StringRes val res: Int) : CancelSubscriptionAction()
    data class ShowCancellationOffer(val type: Config.CancellationOffers) : CancelSubscriptionAction()
}
