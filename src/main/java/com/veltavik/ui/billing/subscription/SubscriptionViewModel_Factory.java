/*
 * Builds SubscriptionViewModel instances from a caller's SavedStateHandle and five injected
 * dependencies: Application, SubscriptionManager, EventTracking, LogDispatcher and
 * AppTestRegistry. Only the Providers are stored. get resolves all five at call time and passes
 * them, after the handle, to newInstance, which calls the view model constructor in that order.
 */
package com.veltavik.ui.billing.subscription;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.analytics.experiments.AppTestRegistry;
import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.billing.SubscriptionManager;
import com.veltavik.kit.logging.LogDispatcher;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory {
  private final Provider<Application> application;

  private final Provider<SubscriptionManager> subscriptionManager;

  private final Provider<EventTracking> eventTracking;

  private final Provider<LogDispatcher> kitTracker;

  /**
   * Provider of AppTestRegistry, stored as analyticsTracker and passed last to the view model.
   */
  private final Provider<AppTestRegistry> analyticsTracker;

  public SubscriptionViewModel_Factory(Provider<Application> application,
      Provider<SubscriptionManager> subscriptionManager, Provider<EventTracking> eventTracking,
      Provider<LogDispatcher> kitTracker, Provider<AppTestRegistry> analyticsTracker) {
    this.application = application;
    this.subscriptionManager = subscriptionManager;
    this.eventTracking = eventTracking;
    this.kitTracker = kitTracker;
    this.analyticsTracker = analyticsTracker;
  }

  public static SubscriptionViewModel_Factory create(Provider<Application> application,
      Provider<SubscriptionManager> subscriptionManager, Provider<EventTracking> eventTracking,
      Provider<LogDispatcher> kitTracker, Provider<AppTestRegistry> analyticsTracker) {
    return new SubscriptionViewModel_Factory(application, subscriptionManager, eventTracking, kitTracker, analyticsTracker);
  }

  public static SubscriptionViewModel newInstance(SavedStateHandle handle, Application application,
      SubscriptionManager subscriptionManager, EventTracking eventTracking,
      LogDispatcher kitTracker, AppTestRegistry analyticsTracker) {
    return new SubscriptionViewModel(handle, application, subscriptionManager, eventTracking, kitTracker, analyticsTracker);
  }

  /**
   * The handle is used for this call only and is not stored, so one factory instance can serve
   * many view models, each with its own SavedStateHandle.
   */
  public SubscriptionViewModel get(SavedStateHandle handle) {
    return newInstance(handle, application.get(), subscriptionManager.get(), eventTracking.get(), kitTracker.get(), analyticsTracker.get());
  }
}
