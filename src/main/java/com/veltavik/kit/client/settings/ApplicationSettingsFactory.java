/*
 * Produces a FileLogger built from the Application; get() pulls the Application from the stored
 * provider on each call and hands it to the static provide method, which creates a new instance
 * every time, so callers of get() never share one through this factory.
 */
package com.veltavik.kit.client.settings;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationSettingsFactory implements Factory<FileLogger> {
  private final Provider<Application> applicationProvider;

  public ApplicationSettingsFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FileLogger get() {
    return provideClientSettings(applicationProvider.get());
  }

  public static ApplicationSettingsFactory create(Provider<Application> applicationProvider) {
    return new ApplicationSettingsFactory(applicationProvider);
  }

  public static FileLogger provideClientSettings(Application application) {
    return new FileLogger(application);
  }
}
