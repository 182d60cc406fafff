/*
 * Builds SubscriptionManager instances for Dagger from seven providers stored at construction.
 * Each get() resolves all of them and passes the results, in the same order, to
 * newSubscriptionManager, which calls the SubscriptionManager constructor. Nothing is retained
 * between calls, so each get() gives a new manager. The static newSubscriptionManager lets callers
 * that already hold the dependencies, such as a fixed threetenbp Clock, build a manager without
 * providers.
 */
package com.veltavik.billing;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.billing.providers.BillingProvider;
import com.veltavik.billing.providers.BillingStateStore;
import com.veltavik.core.repository.PreferencesRepository;
import com.veltavik.kit.logging.LogDispatcher;
import com.veltavik.kit.prefs.PreferencesStore;

import dagger.internal.Factory;

import org.threeten.bp.Clock;

public final class SubscriptionManagerFactory implements Factory<SubscriptionManager> {
  /**
   * Supplies the PreferencesStore passed as the first constructor argument, named config there.
   * sessionProvider supplies a PreferencesRepository, a different type, so the two cannot be
   * swapped silently.
   */
  private final javax.inject.Provider<PreferencesStore> configProvider;

  private final javax.inject.Provider<BillingProvider> billingProvider;

  private final javax.inject.Provider<BillingStateStore> billingStateStoreProvider;

  private final javax.inject.Provider<PreferencesRepository> sessionProvider;

  private final javax.inject.Provider<EventTracking> trackingProvider;

  /**
   * Holds the LogDispatcher provider; its value is passed to the manager as the settings argument.
   */
  private final javax.inject.Provider<LogDispatcher> settingsProvider;

  /**
   * The Clock arrives as a dependency rather than being read from the system. Whatever this
   * provider returns is the time source the manager receives.
   */
  private final javax.inject.Provider<Clock> clockProvider;

  public SubscriptionManagerFactory(javax.inject.Provider<PreferencesStore> configProvider,
      javax.inject.Provider<BillingProvider> billingProvider, javax.inject.Provider<BillingStateStore> billingStateStoreProvider,
      javax.inject.Provider<PreferencesRepository> sessionProvider, javax.inject.Provider<EventTracking> trackingProvider,
      javax.inject.Provider<LogDispatcher> settingsProvider, javax.inject.Provider<Clock> clockProvider) {
    this.configProvider = configProvider;
    this.billingProvider = billingProvider;
    this.billingStateStoreProvider = billingStateStoreProvider;
    this.sessionProvider = sessionProvider;
    this.trackingProvider = trackingProvider;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
  }

  public static SubscriptionManagerFactory create(javax.inject.Provider<PreferencesStore> configProvider,
      javax.inject.Provider<BillingProvider> billingProvider, javax.inject.Provider<BillingStateStore> billingStateStoreProvider,
      javax.inject.Provider<PreferencesRepository> sessionProvider, javax.inject.Provider<EventTracking> trackingProvider,
      javax.inject.Provider<LogDispatcher> settingsProvider, javax.inject.Provider<Clock> clockProvider) {
    return new SubscriptionManagerFactory(configProvider, billingProvider, billingStateStoreProvider, sessionProvider, trackingProvider, settingsProvider, clockProvider);
  }

  public static SubscriptionManager newSubscriptionManager(PreferencesStore config,
      BillingProvider billingProvider, BillingStateStore billingStateStore,
      PreferencesRepository session, EventTracking tracking, LogDispatcher settings, Clock clock) {
    return new SubscriptionManager(config, billingProvider, billingStateStore, session, tracking, settings, clock);
  }

  @Override
  public SubscriptionManager get() {
    return newSubscriptionManager(configProvider.get(), billingProvider.get(), billingStateStoreProvider.get(), sessionProvider.get(), trackingProvider.get(), settingsProvider.get(), clockProvider.get());
  }
}
