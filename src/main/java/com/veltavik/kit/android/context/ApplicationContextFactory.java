/*
 * Builds an AndroidContexts.AppContext that wraps the Application, following the Dagger Factory
 * pattern: the Application provider is stored at construction and read only when get() runs, then
 * the static provide method does the wrapping.
 */
package com.veltavik.kit.android.context;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationContextFactory implements Factory<AndroidContexts.AppContext> {
  private final Provider<Application> applicationProvider;

  public ApplicationContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AndroidContexts.AppContext get() {
    // Each call reads the provider again and wraps the result in a new AppContext.
    return provideApplicationContext(applicationProvider.get());
  }

  public static ApplicationContextFactory create(Provider<Application> applicationProvider) {
    return new ApplicationContextFactory(applicationProvider);
  }

  public static AndroidContexts.AppContext provideApplicationContext(Application application) {
    return new AndroidContexts.AppContext(application);
  }
}
