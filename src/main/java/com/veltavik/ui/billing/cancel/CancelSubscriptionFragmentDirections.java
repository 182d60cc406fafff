package com.veltavik.ui.billing.cancel;

import androidx.annotation.NonNull;

import com.veltavik.NavGraphDirections;

/**
 * Navigation actions out of the cancel-subscription screen; the subscription action delegates to
 * NavGraphDirections.
 */
public class CancelSubscriptionFragmentDirections {
  private CancelSubscriptionFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.SubscriptionDirections actionSubscription() {
    return NavGraphDirections.subscriptionAction();
  }
}
