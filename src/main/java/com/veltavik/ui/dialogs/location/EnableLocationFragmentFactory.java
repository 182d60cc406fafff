package com.veltavik.ui.dialogs.location;

import com.veltavik.components.DialogFactory;
import com.veltavik.kit.location.LocationProvider;

import h.b.e_2;

/**
 * Builds EnableLocationFragment. Every get() call reads both j.a.a fields again, in the order the
 * constructor takes them.
 */
public final class EnableLocationFragmentFactory implements e_2<EnableLocationFragment> {
  private final j.a.a<LocationProvider> locationProvider;

  private final j.a.a<DialogFactory> dialogFactoryProvider;

  public EnableLocationFragmentFactory(j.a.a<LocationProvider> locationProvider,
      j.a.a<DialogFactory> dialogFactoryProvider) {
    this.locationProvider = locationProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  @Override
  public EnableLocationFragment get() {
    return newInstance(locationProvider.get(), dialogFactoryProvider.get());
  }

  public static EnableLocationFragmentFactory create(j.a.a<LocationProvider> locationProvider,
      j.a.a<DialogFactory> dialogFactoryProvider) {
    return new EnableLocationFragmentFactory(locationProvider, dialogFactoryProvider);
  }

  /**
   * Static path for callers that already hold both objects. The argument order must match the
   * EnableLocationFragment constructor.
   */
  public static EnableLocationFragment newInstance(LocationProvider locationProvider,
      DialogFactory dialogFactory) {
    return new EnableLocationFragment(locationProvider, dialogFactory);
  }
}
