/*
 * Turns a LocationProvider and a DialogFactory into a new EnableLocationFragment. An instance made
 * by create or the constructor resolves both dependencies on each get(). The static newInstance
 * takes ready values and is this class's only call to the fragment constructor.
 */
package com.veltavik.ui.dialogs.location;

import com.veltavik.components.DialogFactory;
import com.veltavik.kit.location.LocationProvider;

import dagger.internal.Factory;

/**
 * Builds EnableLocationFragment. Every get() call reads both Provider fields again, in the order the
 * constructor takes them.
 */
public final class EnableLocationFragmentFactory implements Factory<EnableLocationFragment> {
  private final javax.inject.Provider<LocationProvider> locationProvider;

  private final javax.inject.Provider<DialogFactory> dialogFactoryProvider;

  public EnableLocationFragmentFactory(javax.inject.Provider<LocationProvider> locationProvider,
      javax.inject.Provider<DialogFactory> dialogFactoryProvider) {
    this.locationProvider = locationProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  @Override
  public EnableLocationFragment get() {
    return newInstance(locationProvider.get(), dialogFactoryProvider.get());
  }

  public static EnableLocationFragmentFactory create(javax.inject.Provider<LocationProvider> locationProvider,
      javax.inject.Provider<DialogFactory> dialogFactoryProvider) {
    return new EnableLocationFragmentFactory(locationProvider, dialogFactoryProvider);
  }

  /**
   * Both get() and callers holding plain values end here, so a change to the fragment constructor
   * needs only this call and get() updated.
   */
  public static EnableLocationFragment newInstance(LocationProvider locationProvider,
      DialogFactory dialogFactory) {
    return new EnableLocationFragment(locationProvider, dialogFactory);
  }
}
