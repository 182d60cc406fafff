package com.veltavik.di;

import com.veltavik.kit.coroutines.Dispatchers;

import com.veltavik.di.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the scope from the Dispatchers resolved at get(). Whether one scope is shared across
 * calls is decided by AppModule, not by this factory.
 */
public final class CoroutineScopeFactory implements Factory<kotlinx.coroutines.j0> {
  private final Provider<Dispatchers> kitDispatcherSourceProvider;

  public CoroutineScopeFactory(Provider<Dispatchers> kitDispatcherSourceProvider) {
    this.kitDispatcherSourceProvider = kitDispatcherSourceProvider;
  }

  @Override
  public kotlinx.coroutines.j0 get() {
    return provideCoroutineScope(kitDispatcherSourceProvider.get());
  }

  public static CoroutineScopeFactory create(Provider<Dispatchers> kitDispatcherSourceProvider) {
    return new CoroutineScopeFactory(kitDispatcherSourceProvider);
  }

  public static kotlinx.coroutines.j0 provideCoroutineScope(Dispatchers kitDispatcherSource) {
    return Preconditions.c(AppModule.INSTANCE.provideCoroutineScope(kitDispatcherSource));
  }
}
