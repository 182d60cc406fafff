/*
 * Converts a PausableDispatcher, fetched from its provider on each get(), into a
 * CoroutineDispatcher through AppModule.provideCoroutineDispatcher. CoreDispatcherFactory produces
 * the PausableDispatcher type from Dispatchers, so the two factories can be chained.
 */
package com.veltavik.di;

import com.veltavik.core.dispatch.PausableDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final Provider<PausableDispatcher> coreDispatcherSourceProvider;

  public CoroutineDispatcherFactory(Provider<PausableDispatcher> coreDispatcherSourceProvider) {
    this.coreDispatcherSourceProvider = coreDispatcherSourceProvider;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideCoroutineDispatcher(coreDispatcherSourceProvider.get());
  }

  public static CoroutineDispatcherFactory create(Provider<PausableDispatcher> coreDispatcherSourceProvider) {
    return new CoroutineDispatcherFactory(coreDispatcherSourceProvider);
  }

  /**
   * Callers can pass an existing PausableDispatcher directly. A null from AppModule ends in a
   * NullPointerException.
   */
  public static CoroutineDispatcher provideCoroutineDispatcher(PausableDispatcher coreDispatcherSource) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoroutineDispatcher(coreDispatcherSource));
  }
}
