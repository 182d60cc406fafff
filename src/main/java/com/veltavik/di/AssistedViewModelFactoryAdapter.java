/*
 * Adapts SavedStateViewModelFactoryProvider to the MapViewModelFactory.Factory interface. Each
 * create call passes its owner and Bundle unchanged to the delegate's createFactory.
 */
package com.veltavik.di;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AssistedViewModelFactoryAdapter implements MapViewModelFactory.Factory {
  private final SavedStateViewModelFactoryProvider delegate;

  /**
   * This constructor is package-private, so code outside com.veltavik.di reaches the adapter only
   * through createProvider.
   */
  AssistedViewModelFactoryAdapter(SavedStateViewModelFactoryProvider delegate) {
    this.delegate = delegate;
  }

  @Override
  public MapViewModelFactory create(SavedStateRegistryOwner activity, Bundle args) {
    return delegate.createFactory(activity, args);
  }

  public static Provider<MapViewModelFactory.Factory> createProvider(
      SavedStateViewModelFactoryProvider delegate) {
    // InstanceFactory wraps this one adapter, so every get() on the returned Provider hands back
    // the same adapter object.
    return InstanceFactory.create(new AssistedViewModelFactoryAdapter(delegate));
  }
}
