/*
 * Builds a kotlinx CoroutineScope from the kit Dispatchers through
 * AppModule.provideCoroutineScope. The scope type is written fully qualified, and Dispatchers here
 * refers to the imported kit class, not the kotlinx object of the same name.
 */
package com.veltavik.di;

import com.veltavik.kit.coroutines.Dispatchers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoroutineScopeFactory implements Factory<kotlinx.coroutines.CoroutineScope> {
  /**
   * Each get() reads this provider again, and the factory holds no scope of its own.
   */
  private final Provider<Dispatchers> kitDispatcherSourceProvider;

  public CoroutineScopeFactory(Provider<Dispatchers> kitDispatcherSourceProvider) {
    this.kitDispatcherSourceProvider = kitDispatcherSourceProvider;
  }

  @Override
  public kotlinx.coroutines.CoroutineScope get() {
    return provideCoroutineScope(kitDispatcherSourceProvider.get());
  }

  public static CoroutineScopeFactory create(Provider<Dispatchers> kitDispatcherSourceProvider) {
    return new CoroutineScopeFactory(kitDispatcherSourceProvider);
  }

  /**
   * A null scope from AppModule makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static kotlinx.coroutines.CoroutineScope provideCoroutineScope(Dispatchers kitDispatcherSource) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoroutineScope(kitDispatcherSource));
  }
}
