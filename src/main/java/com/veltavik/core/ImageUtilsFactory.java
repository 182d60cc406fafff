package com.veltavik.core;

import android.app.Application;

import h.b.e_2;

public final class ImageUtilsFactory implements e_2<ImageUtils> {
  private final j.a.a<Application> applicationProvider;

  public ImageUtilsFactory(j.a.a<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageUtils get() {
    return provide(applicationProvider.get());
  }

  public static ImageUtilsFactory create(j.a.a<Application> applicationProvider) {
    return new ImageUtilsFactory(applicationProvider);
  }

  /**
   * Builds a new ImageUtils on every call; nothing here caches it, so each get() returns a
   * distinct instance.
   */
  public static ImageUtils provide(Application application) {
    return new ImageUtils(application);
  }
}
