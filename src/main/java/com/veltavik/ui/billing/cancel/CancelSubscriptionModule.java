/*
 * Exposes one static, non-null method that returns the subscription navigation action from
 * NavGraphDirections.
 */
package com.veltavik.ui.billing.cancel;

import androidx.annotation.NonNull;

import com.veltavik.NavGraphDirections;

public class CancelSubscriptionModule {

    @NonNull
    public static NavGraphDirections.SubscriptionDirections provideBillingComponent() {
        return NavGraphDirections.subscriptionAction();
    }
}
