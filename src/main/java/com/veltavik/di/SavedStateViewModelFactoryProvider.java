/*
 * Builds a MapViewModelFactory for a given SavedStateRegistryOwner and Bundle, pairing them with a
 * map from each ViewModel class to a Provider of its ViewModelFactory.
 * AssistedViewModelFactoryAdapter delegates its create calls here.
 */
package com.veltavik.di;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.veltavik.kit.ui.viewmodel.ViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public final class SavedStateViewModelFactoryProvider {
  /**
   * The map is held as a Provider, so it is fetched each time createFactory runs rather than once
   * when this object is built.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModelFactory<?>>>> viewModelCreatorsProvider;

  public SavedStateViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModelFactory<?>>>> viewModelCreatorsProvider) {
    this.viewModelCreatorsProvider = viewModelCreatorsProvider;
  }

  public MapViewModelFactory createFactory(SavedStateRegistryOwner activity, Bundle args) {
    // Each call reads the map afresh and builds a new MapViewModelFactory bound to this owner and
    // Bundle.
    return newInstance(activity, args, viewModelCreatorsProvider.get());
  }

  public static SavedStateViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModelFactory<?>>>> viewModelCreatorsProvider) {
    return new SavedStateViewModelFactoryProvider(viewModelCreatorsProvider);
  }

  /**
   * Builds from a map that the caller passes in, bypassing the injected provider.
   */
  public static MapViewModelFactory newInstance(SavedStateRegistryOwner activity, Bundle args,
      Map<Class<? extends ViewModel>, Provider<ViewModelFactory<?>>> viewModelCreators) {
    return new MapViewModelFactory(activity, args, viewModelCreators);
  }
}
