/*
 * Dagger factory for ImageUtils. get() pulls the Application from its provider and passes it to
 * provide(), which returns a fresh ImageUtils built on that Application on every call.
 */
package com.veltavik.core;

import android.app.Application;

import dagger.internal.Factory;

public final class ImageUtilsFactory implements Factory<ImageUtils> {
  private final javax.inject.Provider<Application> applicationProvider;

  public ImageUtilsFactory(javax.inject.Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageUtils get() {
    return provide(applicationProvider.get());
  }

  public static ImageUtilsFactory create(javax.inject.Provider<Application> applicationProvider) {
    return new ImageUtilsFactory(applicationProvider);
  }

  public static ImageUtils provide(Application application) {
    return new ImageUtils(application);
  }
}
