/*
 * Builds CancelSubscriptionViewModel instances from a SavedStateHandle plus five injected
 * dependencies: CancelSubscription, EventTracking, AppPackages, SubscriptionManager and
 * AppPredicate. Construction only stores the Providers. get resolves all five when called and
 * passes them, with the handle, to newInstance, which invokes the view model constructor in that
 * fixed order. The caller supplies the handle on each get, and the factory never keeps it.
 */
package com.veltavik.ui.billing.cancel;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.billing.SubscriptionManager;
import com.veltavik.domain.interactors.CancelSubscription;
import com.veltavik.utils.AppPredicate;
import com.veltavik.utils.system.AppPackages;

import javax.inject.Provider;

public final class CancelSubscriptionViewModel_Factory {
  private final Provider<CancelSubscription> cancelSubscription;

  private final Provider<EventTracking> eventTracking;

  /**
   * Provider of AppPackages, held in the field named provider and passed to the view model third,
   * after EventTracking.
   */
  private final Provider<AppPackages> provider;

  private final Provider<SubscriptionManager> subscriptionManager;

  private final Provider<AppPredicate> appPredicate;

  public CancelSubscriptionViewModel_Factory(Provider<CancelSubscription> cancelSubscription,
      Provider<EventTracking> eventTracking, Provider<AppPackages> provider,
      Provider<SubscriptionManager> subscriptionManager, Provider<AppPredicate> appPredicate) {
    this.cancelSubscription = cancelSubscription;
    this.eventTracking = eventTracking;
    this.provider = provider;
    this.subscriptionManager = subscriptionManager;
    this.appPredicate = appPredicate;
  }

  public static CancelSubscriptionViewModel_Factory create(
      Provider<CancelSubscription> cancelSubscription, Provider<EventTracking> eventTracking,
      Provider<AppPackages> provider, Provider<SubscriptionManager> subscriptionManager,
      Provider<AppPredicate> appPredicate) {
    return new CancelSubscriptionViewModel_Factory(cancelSubscription, eventTracking, provider, subscriptionManager, appPredicate);
  }

  public static CancelSubscriptionViewModel newInstance(SavedStateHandle handle, CancelSubscription cancelSubscription,
       EventTracking eventTracking, AppPackages provider,
       SubscriptionManager subscriptionManager, AppPredicate appPredicate) {
    return new CancelSubscriptionViewModel(handle, cancelSubscription, eventTracking, provider, subscriptionManager, appPredicate);
  }

  public CancelSubscriptionViewModel get(SavedStateHandle handle) {
    // The Provider.get calls run in field order before construction, and a failure in any one of
    // them stops the view model from being built.
    return newInstance(handle, cancelSubscription.get(), eventTracking.get(), provider.get(), subscriptionManager.get(), appPredicate.get());
  }
}
