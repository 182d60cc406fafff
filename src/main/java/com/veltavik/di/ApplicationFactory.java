/*
 * Supplies the Application for injection by asking the CircuitApp provider for the app object and
 * passing it to AppModule.provideApplication. The factory caches nothing, so each get() repeats
 * both calls.
 */
package com.veltavik.di;

import android.app.Application;

import com.veltavik.CircuitApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationFactory implements Factory<Application> {
  private final Provider<CircuitApp> circuitAppProvider;

  public ApplicationFactory(Provider<CircuitApp> circuitAppProvider) {
    this.circuitAppProvider = circuitAppProvider;
  }

  @Override
  public Application get() {
    return provideApplication(circuitAppProvider.get());
  }

  public static ApplicationFactory create(Provider<CircuitApp> circuitAppProvider) {
    return new ApplicationFactory(circuitAppProvider);
  }

  /**
   * Callers can use this without a factory instance. Dagger's checkNotNullFromProvides throws a
   * NullPointerException if AppModule returns null.
   */
  public static Application provideApplication(CircuitApp circuitApp) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplication(circuitApp));
  }
}
