package com.veltavik.billing;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.billing.providers.BillingProvider;
import com.veltavik.billing.providers.BillingStateStore;
import com.veltavik.core.repository.PreferencesRepository;
import com.veltavik.kit.logging.LogDispatcher;
import com.veltavik.kit.prefs.PreferencesStore;

import h.b.e_2;

import org.threeten.bp.Clock;

/**
 * Builds a new SubscriptionManager on every get(). Nothing is cached here.
 */
public final class SubscriptionManagerFactory implements e_2<SubscriptionManager> {
  /**
   * Supplies a PreferencesStore, despite the field name.
   */
  private final j.a.a<PreferencesStore> configProvider;

  private final j.a.a<BillingProvider> billingProvider;

  private final j.a.a<BillingStateStore> billingStateStoreProvider;

  /**
   * Supplies a PreferencesRepository, despite the field name.
   */
  private final j.a.a<PreferencesRepository> sessionProvider;

  private final j.a.a<EventTracking> trackingProvider;

  /**
   * Supplies the LogDispatcher, despite the field name.
   */
  private final j.a.a<LogDispatcher> settingsProvider;

  /**
   * The Clock comes from outside, so the time source can be replaced, for example by a fixed
   * clock.
   */
  private final j.a.a<Clock> clockProvider;

  public SubscriptionManagerFactory(j.a.a<PreferencesStore> configProvider,
      j.a.a<BillingProvider> billingProvider, j.a.a<BillingStateStore> billingStateStoreProvider,
      j.a.a<PreferencesRepository> sessionProvider, j.a.a<EventTracking> trackingProvider,
      j.a.a<LogDispatcher> settingsProvider, j.a.a<Clock> clockProvider) {
    this.configProvider = configProvider;
    this.billingProvider = billingProvider;
    this.billingStateStoreProvider = billingStateStoreProvider;
    this.sessionProvider = sessionProvider;
    this.trackingProvider = trackingProvider;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
  }

  public static SubscriptionManagerFactory create(j.a.a<PreferencesStore> configProvider,
      j.a.a<BillingProvider> billingProvider, j.a.a<BillingStateStore> billingStateStoreProvider,
      j.a.a<PreferencesRepository> sessionProvider, j.a.a<EventTracking> trackingProvider,
      j.a.a<LogDispatcher> settingsProvider, j.a.a<Clock> clockProvider) {
    return new SubscriptionManagerFactory(configProvider, billingProvider, billingStateStoreProvider, sessionProvider, trackingProvider, settingsProvider, clockProvider);
  }

  public static SubscriptionManager newSubscriptionManager(PreferencesStore config,
      BillingProvider billingProvider, BillingStateStore billingStateStore,
      PreferencesRepository session, EventTracking tracking, LogDispatcher settings, Clock clock) {
    return new SubscriptionManager(config, billingProvider, billingStateStore, session, tracking, settings, clock);
  }

  @Override
  public SubscriptionManager get() {
    // All seven suppliers are asked once per call, in the order newSubscriptionManager expects.
    return newSubscriptionManager(configProvider.get(), billingProvider.get(), billingStateStoreProvider.get(), sessionProvider.get(), trackingProvider.get(), settingsProvider.get(), clockProvider.get());
  }
}
