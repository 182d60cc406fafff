/*
 * Exposes an AndroidAppPackages as the AppPackages type via AppModule.provideSystemManager. It
 * fetches the source from its provider on each get() and caches nothing.
 */
package com.veltavik.di;

import com.veltavik.utils.system.AndroidAppPackages;
import com.veltavik.utils.system.AppPackages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemInfoFactory implements Factory<AppPackages> {
  private final Provider<AndroidAppPackages> systemInfoSourceProvider;

  public SystemInfoFactory(Provider<AndroidAppPackages> systemInfoSourceProvider) {
    this.systemInfoSourceProvider = systemInfoSourceProvider;
  }

  @Override
  public AppPackages get() {
    return provideSystemInfo(systemInfoSourceProvider.get());
  }

  public static SystemInfoFactory create(Provider<AndroidAppPackages> systemInfoSourceProvider) {
    return new SystemInfoFactory(systemInfoSourceProvider);
  }

  /**
   * This static path is for callers with an AndroidAppPackages in hand. A null return from
   * AppModule throws a NullPointerException via checkNotNullFromProvides.
   */
  public static AppPackages provideSystemInfo(AndroidAppPackages systemInfoSource) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSystemManager(systemInfoSource));
  }
}
