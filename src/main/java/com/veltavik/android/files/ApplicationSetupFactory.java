/*
 * Constructs a new AppFileManager on every get() from the Dispatchers and Application that the two
 * providers yield. newInstance offers the same construction to callers outside injection.
 */
package com.veltavik.android.files;

import android.app.Application;

import com.veltavik.kit.coroutines.Dispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApplicationSetupFactory implements Factory<AppFileManager> {
  private final Provider<Dispatchers> startupConfig;
  private final Provider<Application> application;

  public ApplicationSetupFactory(
      Provider<Dispatchers> startupConfig,
      Provider<Application> application) {
    this.startupConfig = startupConfig;
    this.application = application;
  }

  public static ApplicationSetupFactory create(
      Provider<Dispatchers> startupConfig,
      Provider<Application> application) {
    return new ApplicationSetupFactory(startupConfig, application);
  }

  public static AppFileManager newInstance(
      Dispatchers startupConfig,
      Application application) {
    return new AppFileManager(startupConfig, application);
  }

  @Override
  public AppFileManager get() {
    // startupConfig is resolved before application because Java evaluates arguments left to right.
    // The order matches AppFileManager's constructor, which takes the Dispatchers first.
    return newInstance(
        startupConfig.get(),
        application.get());
  }
}
