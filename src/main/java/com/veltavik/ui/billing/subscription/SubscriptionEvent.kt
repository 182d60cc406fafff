/*
 * One-off commands the subscription view model sends its screen: open a link, report a purchase,
 * close, or show a toast.
 */
package com.veltavik.ui.billing.subscription

import android.net.Uri
import androidx.annotation.StringRes

sealed class SubscriptionEvent {
    data class OpenUri(
        val uri: Uri
    ) : SubscriptionEvent()
    object PurchaseCompleted : SubscriptionEvent()
    object Close : SubscriptionEvent()
    data class Toast(@StringRes val res: Int) : SubscriptionEvent()
}
