/*
 * Dagger factory that builds an OverlayPermissionHelper from the Application its provider
 * supplies. get() asks the provider for the Application on every call and hands it to provide(),
 * which constructs a new helper each time.
 */
package com.veltavik.components.appscope;

import android.app.Application;

import dagger.internal.Factory;

public final class ApplicationFactory implements Factory<OverlayPermissionHelper> {
  private final javax.inject.Provider<Application> applicationProvider;

  public ApplicationFactory(javax.inject.Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OverlayPermissionHelper get() {
    return provide(applicationProvider.get());
  }

  public static ApplicationFactory create(javax.inject.Provider<Application> applicationProvider) {
    return new ApplicationFactory(applicationProvider);
  }

  public static OverlayPermissionHelper provide(Application application) {
    return new OverlayPermissionHelper(application);
  }
}
