/*
 * Supplies SettingsFragment instances to Dagger by holding fourteen providers, one per fragment
 * constructor argument, and resolving them only when get() is called. get() pulls each provider
 * once and forwards the values to newInstance, which invokes the SettingsFragment constructor.
 * create is a static route to the constructor. The constructor, create and newInstance all list
 * their parameters in the same positional order, and get() relies on that order to match each
 * resolved value with its constructor slot.
 */
package com.veltavik.ui.settings;

import com.veltavik.analytics.chat.ChatService;
import com.veltavik.analytics.experiments.AppTestRegistry;
import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.analytics.tracking.UserTracking;
import com.veltavik.components.DialogFactory;
import com.veltavik.core.settings.SettingsStore;
import com.veltavik.app.map.MapStyleProvider;
import com.veltavik.domain.interactors.SyncSettings;
import com.veltavik.domain.interactors.UpdateSettings;
import com.veltavik.kit.logging.LogDispatcher;
import com.veltavik.utils.AppPredicate;
import com.veltavik.utils.UserSessionManager;
import com.veltavik.utils.formatters.ActivityUiFormatters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFragmentFactory implements Factory<SettingsFragment> {
  /**
   * Fields take their names from the fragment's constructor parameters, while their types decide
   * which bindings Dagger supplies.
   */
  private final Provider<ChatService> analyticsLoggerProvider;

  private final Provider<AppTestRegistry> analyticsSettingsProvider;

  private final Provider<UserTracking> screenTrackerProvider;

  private final Provider<EventTracking> eventTrackingProvider;

  private final Provider<MapStyleProvider> preferenceStoreProvider;

  private final Provider<LogDispatcher> resourceProviderProvider;

  private final Provider<ActivityUiFormatters> formatterProvider;

  private final Provider<SyncSettings> syncSettingsProvider;

  private final Provider<UpdateSettings> updateSettingsProvider;

  private final Provider<SettingsStore> appConfigProvider;

  private final Provider<AppPredicate> appPredicateProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  /**
   * Unlike the other fields, this provider carries a bare String, so the value that reaches the
   * fragment depends on which String binding the graph wires in here.
   */
  private final Provider<String> stringProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  /**
   * This constructor only assigns fields and invokes no provider, so building this factory never
   * creates any dependency.
   */
  public SettingsFragmentFactory(Provider<ChatService> analyticsLoggerProvider,
      Provider<AppTestRegistry> analyticsSettingsProvider,
      Provider<UserTracking> screenTrackerProvider,
      Provider<EventTracking> eventTrackingProvider,
      Provider<MapStyleProvider> preferenceStoreProvider,
      Provider<LogDispatcher> resourceProviderProvider,
      Provider<ActivityUiFormatters> formatterProvider,
      Provider<SyncSettings> syncSettingsProvider,
      Provider<UpdateSettings> updateSettingsProvider,
      Provider<SettingsStore> appConfigProvider, Provider<AppPredicate> appPredicateProvider,
      Provider<UserSessionManager> userSessionManagerProvider, Provider<String> stringProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.analyticsSettingsProvider = analyticsSettingsProvider;
    this.screenTrackerProvider = screenTrackerProvider;
    this.eventTrackingProvider = eventTrackingProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.formatterProvider = formatterProvider;
    this.syncSettingsProvider = syncSettingsProvider;
    this.updateSettingsProvider = updateSettingsProvider;
    this.appConfigProvider = appConfigProvider;
    this.appPredicateProvider = appPredicateProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.stringProvider = stringProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  /**
   * Behaves exactly like the constructor and passes all fourteen providers through unchanged, in
   * the same order.
   */
  public static SettingsFragmentFactory create(
      Provider<ChatService> analyticsLoggerProvider,
      Provider<AppTestRegistry> analyticsSettingsProvider,
      Provider<UserTracking> screenTrackerProvider,
      Provider<EventTracking> eventTrackingProvider,
      Provider<MapStyleProvider> preferenceStoreProvider,
      Provider<LogDispatcher> resourceProviderProvider,
      Provider<ActivityUiFormatters> formatterProvider,
      Provider<SyncSettings> syncSettingsProvider,
      Provider<UpdateSettings> updateSettingsProvider,
      Provider<SettingsStore> appConfigProvider, Provider<AppPredicate> appPredicateProvider,
      Provider<UserSessionManager> userSessionManagerProvider, Provider<String> stringProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    return new SettingsFragmentFactory(analyticsLoggerProvider, analyticsSettingsProvider, screenTrackerProvider, eventTrackingProvider, preferenceStoreProvider, resourceProviderProvider, formatterProvider, syncSettingsProvider, updateSettingsProvider, appConfigProvider, appPredicateProvider, userSessionManagerProvider, stringProvider, dialogFactoryProvider);
  }

  /**
   * Can be called directly with values that are already resolved, bypassing the providers. The
   * argument order must match SettingsFragment's constructor, so adding or removing a dependency
   * means editing this list, the fields, the constructor, create and get() together.
   */
  public static SettingsFragment newInstance(ChatService analyticsLogger,
      AppTestRegistry analyticsSettings, UserTracking screenTracker, EventTracking eventTracking,
      MapStyleProvider preferenceStore, LogDispatcher resourceProvider,
      ActivityUiFormatters formatter, SyncSettings syncSettings, UpdateSettings updateSettings,
      SettingsStore appConfig, AppPredicate appPredicate, UserSessionManager userSessionManager,
      String string, DialogFactory dialogFactory) {
    return new SettingsFragment(analyticsLogger, analyticsSettings, screenTracker, eventTracking, preferenceStore, resourceProvider, formatter, syncSettings, updateSettings, appConfig, appPredicate, userSessionManager, string, dialogFactory);
  }

  @Override
  public SettingsFragment get() {
    // Each call resolves all fourteen providers afresh and returns a new SettingsFragment. Java
    // evaluates every argument before the call, so a provider that throws stops creation before
    // the fragment constructor runs.
    return newInstance(analyticsLoggerProvider.get(), analyticsSettingsProvider.get(), screenTrackerProvider.get(), eventTrackingProvider.get(), preferenceStoreProvider.get(), resourceProviderProvider.get(), formatterProvider.get(), syncSettingsProvider.get(), updateSettingsProvider.get(), appConfigProvider.get(), appPredicateProvider.get(), userSessionManagerProvider.get(), stringProvider.get(), dialogFactoryProvider.get());
  }
}
