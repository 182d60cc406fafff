/*
 * Supplies a Context by passing the CircuitApp from its provider to AppModule.provideContext on
 * each get(). Nothing is cached in the factory.
 */
package com.veltavik.di;

import android.content.Context;

import com.veltavik.CircuitApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  private final Provider<CircuitApp> circuitAppProvider;

  public ContextFactory(Provider<CircuitApp> circuitAppProvider) {
    this.circuitAppProvider = circuitAppProvider;
  }

  @Override
  public Context get() {
    return provideContext(circuitAppProvider.get());
  }

  public static ContextFactory create(Provider<CircuitApp> circuitAppProvider) {
    return new ContextFactory(circuitAppProvider);
  }

  /**
   * This static entry can be used without a factory. A null from AppModule triggers a
   * NullPointerException in checkNotNullFromProvides.
   */
  public static Context provideContext(CircuitApp circuitApp) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContext(circuitApp));
  }
}
