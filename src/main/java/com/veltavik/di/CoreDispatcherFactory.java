/*
 * Turns the kit Dispatchers object into a PausableDispatcher through AppModule.provideDispatcher.
 * Its output type is the input that CoroutineDispatcherFactory takes, so the two factories can be
 * chained from Dispatchers to a CoroutineDispatcher. Every get() asks the upstream provider again
 * and keeps no instance.
 */
package com.veltavik.di;

import com.veltavik.core.dispatch.PausableDispatcher;
import com.veltavik.kit.coroutines.Dispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreDispatcherFactory implements Factory<PausableDispatcher> {
  private final Provider<Dispatchers> kitDispatcherSourceProvider;

  public CoreDispatcherFactory(Provider<Dispatchers> kitDispatcherSourceProvider) {
    this.kitDispatcherSourceProvider = kitDispatcherSourceProvider;
  }

  @Override
  public PausableDispatcher get() {
    return provideCoreDispatcher(kitDispatcherSourceProvider.get());
  }

  public static CoreDispatcherFactory create(Provider<Dispatchers> kitDispatcherSourceProvider) {
    return new CoreDispatcherFactory(kitDispatcherSourceProvider);
  }

  /**
   * Throws a NullPointerException if AppModule returns null.
   */
  public static PausableDispatcher provideCoreDispatcher(Dispatchers kitDispatcherSource) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDispatcher(kitDispatcherSource));
  }
}
