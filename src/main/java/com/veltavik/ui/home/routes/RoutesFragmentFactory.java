/*
 * Builds RoutesFragment instances for Dagger from five dependency holders. Each get() resolves the
 * holders and passes the results through newInstance to the fragment's constructor. No instance is
 * kept, so every get() returns a distinct fragment.
 */
package com.veltavik.ui.home.routes;

import com.veltavik.analytics.chat.ChatService;
import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.di.MapViewModelFactory;
import com.veltavik.components.DialogFactory;
import com.veltavik.utils.system.AppPackages;

public final class RoutesFragmentFactory implements dagger.internal.Factory<RoutesFragment> {
  /**
   * Holds a MapViewModelFactory.Factory even though the name refers to an application. The field
   * names here do not match the types they carry; only position and type link each holder to the
   * constructor.
   */
  private final javax.inject.Provider<MapViewModelFactory.Factory> applicationProvider;

  /**
   * Carries a ChatService, not an analytics object.
   */
  private final javax.inject.Provider<ChatService> analyticsProvider;

  private final javax.inject.Provider<EventTracking> eventTrackingProvider;

  private final javax.inject.Provider<DialogFactory> dialogFactoryProvider;

  private final javax.inject.Provider<AppPackages> systemInfoProvider;

  public RoutesFragmentFactory(javax.inject.Provider<MapViewModelFactory.Factory> applicationProvider,
      javax.inject.Provider<ChatService> analyticsProvider, javax.inject.Provider<EventTracking> eventTrackingProvider,
      javax.inject.Provider<DialogFactory> dialogFactoryProvider, javax.inject.Provider<AppPackages> systemInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventTrackingProvider = eventTrackingProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.systemInfoProvider = systemInfoProvider;
  }

  public static RoutesFragmentFactory create(javax.inject.Provider<MapViewModelFactory.Factory> applicationProvider,
      javax.inject.Provider<ChatService> analyticsProvider, javax.inject.Provider<EventTracking> eventTrackingProvider,
      javax.inject.Provider<DialogFactory> dialogFactoryProvider, javax.inject.Provider<AppPackages> systemInfoProvider) {
    return new RoutesFragmentFactory(applicationProvider, analyticsProvider, eventTrackingProvider, dialogFactoryProvider, systemInfoProvider);
  }

  /**
   * Argument order must match the RoutesFragment constructor. The method is public, so code that
   * already has resolved objects can bypass the holders.
   */
  public static RoutesFragment newInstance(MapViewModelFactory.Factory application, ChatService analytics, EventTracking eventTracking, DialogFactory dialogFactory, AppPackages systemInfo) {
    return new RoutesFragment(application, analytics, eventTracking, dialogFactory, systemInfo);
  }

  @Override
  public RoutesFragment get() {
    // Holders are asked left to right in declaration order, and one that throws stops the rest
    // from being asked.
    return newInstance(applicationProvider.get(), analyticsProvider.get(), eventTrackingProvider.get(), dialogFactoryProvider.get(), systemInfoProvider.get());
  }
}
