package com.veltavik.components.appscope;

import android.app.Application;

import h.b.e_2;

public final class ApplicationFactory implements e_2<OverlayPermissionHelper> {
  private final j.a.a<Application> applicationProvider;

  public ApplicationFactory(j.a.a<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OverlayPermissionHelper get() {
    return provide(applicationProvider.get());
  }

  public static ApplicationFactory create(j.a.a<Application> applicationProvider) {
    return new ApplicationFactory(applicationProvider);
  }

  /**
   * Builds a new OverlayPermissionHelper from the Application on every call; nothing here caches
   * it, so each get() returns a distinct instance.
   */
  public static OverlayPermissionHelper provide(Application application) {
    return new OverlayPermissionHelper(application);
  }
}
