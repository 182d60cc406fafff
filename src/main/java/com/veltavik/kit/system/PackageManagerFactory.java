/*
 * Supplies the PackageManager for the Application, obtained from SystemServices; the Application
 * is pulled from its provider at each get() and handed to the static method, which can also be
 * called directly with an Application.
 */
package com.veltavik.kit.system;

import android.app.Application;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PackageManagerFactory implements Factory<PackageManager> {
  private final Provider<Application> applicationProvider;

  public PackageManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PackageManager get() {
    return providePackageManager(applicationProvider.get());
  }

  public static PackageManagerFactory create(Provider<Application> applicationProvider) {
    return new PackageManagerFactory(applicationProvider);
  }

  public static PackageManager providePackageManager(Application application) {
    // A null PackageManager makes checkNotNull throw NullPointerException with this message.
    return Preconditions.checkNotNull(SystemServices.Companion.getPackageManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
