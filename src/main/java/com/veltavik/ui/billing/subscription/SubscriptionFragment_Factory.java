/*
 * Dagger Factory for SubscriptionFragment, which needs a view-model factory, a
 * SubscriptionEpoxyController and EventTracking. The three Providers are stored as given and only
 * resolved inside get. get forwards the resolved values to newInstance and so to the fragment
 * constructor, in that order.
 */
package com.veltavik.ui.billing.subscription;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.di.MapViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionFragment_Factory implements Factory<SubscriptionFragment> {
  private final Provider<MapViewModelFactory.Factory> appProvider;

  private final Provider<SubscriptionEpoxyController> controllerProvider;

  private final Provider<EventTracking> eventTracking;

  public SubscriptionFragment_Factory(Provider<MapViewModelFactory.Factory> appProvider,
      Provider<SubscriptionEpoxyController> controllerProvider,
      Provider<EventTracking> eventTracking) {
    this.appProvider = appProvider;
    this.controllerProvider = controllerProvider;
    this.eventTracking = eventTracking;
  }

  public static SubscriptionFragment_Factory create(Provider<MapViewModelFactory.Factory> appProvider,
      Provider<SubscriptionEpoxyController> controllerProvider,
      Provider<EventTracking> eventTracking) {
    return new SubscriptionFragment_Factory(appProvider, controllerProvider, eventTracking);
  }

  public static SubscriptionFragment newInstance(MapViewModelFactory.Factory appProvider,
      SubscriptionEpoxyController controllerProvider,
      EventTracking eventTracking) {
    return new SubscriptionFragment(appProvider, controllerProvider, eventTracking);
  }

  @Override
  public SubscriptionFragment get() {
    // Each get yields a new fragment. If the controller Provider builds a fresh controller on each
    // call, as SubscriptionEpoxyController_Factory.get does, every fragment gets its own
    // controller.
    return newInstance(appProvider.get(), controllerProvider.get(), eventTracking.get());
  }
}
