package com.veltavik.ui.home.routes;

import com.veltavik.analytics.chat.ChatService;
import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.di.MapViewModelFactory;
import com.veltavik.components.DialogFactory;
import com.veltavik.utils.system.AppPackages;

/**
 * Builds RoutesFragment with constructor-injected dependencies. Each get() creates a new fragment.
 */
public final class RoutesFragmentFactory implements h.b.e_2<RoutesFragment> {
  private final j.a.a<MapViewModelFactory.Factory> applicationProvider;

  private final j.a.a<ChatService> analyticsProvider;

  private final j.a.a<EventTracking> eventTrackingProvider;

  private final j.a.a<DialogFactory> dialogFactoryProvider;

  private final j.a.a<AppPackages> systemInfoProvider;

  /**
   * The five holders are stored as given. create and newInstance take them in this same order.
   */
  public RoutesFragmentFactory(j.a.a<MapViewModelFactory.Factory> applicationProvider,
      j.a.a<ChatService> analyticsProvider, j.a.a<EventTracking> eventTrackingProvider,
      j.a.a<DialogFactory> dialogFactoryProvider, j.a.a<AppPackages> systemInfoProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventTrackingProvider = eventTrackingProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.systemInfoProvider = systemInfoProvider;
  }

  public static RoutesFragmentFactory create(j.a.a<MapViewModelFactory.Factory> applicationProvider,
      j.a.a<ChatService> analyticsProvider, j.a.a<EventTracking> eventTrackingProvider,
      j.a.a<DialogFactory> dialogFactoryProvider, j.a.a<AppPackages> systemInfoProvider) {
    return new RoutesFragmentFactory(applicationProvider, analyticsProvider, eventTrackingProvider, dialogFactoryProvider, systemInfoProvider);
  }

  /**
   * Order must match the RoutesFragment constructor. Field names do not follow their types
   * (applicationProvider carries MapViewModelFactory.Factory, analyticsProvider carries
   * ChatService), so match by type.
   */
  public static RoutesFragment newInstance(MapViewModelFactory.Factory application, ChatService analytics, EventTracking eventTracking, DialogFactory dialogFactory, AppPackages systemInfo) {
    return new RoutesFragment(application, analytics, eventTracking, dialogFactory, systemInfo);
  }

  @Override
  public RoutesFragment get() {
    // Calls get() on every holder for each fragment. No instance is kept here.
    return newInstance(applicationProvider.get(), analyticsProvider.get(), eventTrackingProvider.get(), dialogFactoryProvider.get(), systemInfoProvider.get());
  }
}
