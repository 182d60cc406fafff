/*
 * Supplies an InstallReferrerClient built by PlayStoreReferModule from the Application. The
 * Application is resolved from its provider on each get(), and the call fails with a
 * NullPointerException if the module returns null.
 */
package com.veltavik.kit.analytics.refer;

import javax.inject.Provider;

import android.app.Application;

import com.android.installreferrer.api.InstallReferrerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the [InstallReferrerClient] from [PlayStoreReferModule]
 */
public final class InstallReferrerClientFactory implements Factory<InstallReferrerClient> {
  private final Provider<Application> applicationProvider;

  public InstallReferrerClientFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static InstallReferrerClientFactory create(Provider<Application> applicationProvider) {
    return new InstallReferrerClientFactory(applicationProvider);
  }

  /**
   * If the module returns null, the checkNotNull message is what surfaces. Callers receive either
   * a non-null client or an exception, never null.
   */
  public static InstallReferrerClient provideInstallReferrerClient(Application application) {
    return Preconditions.checkNotNull(PlayStoreReferModule.INSTANCE.provideInstallReferrerClient(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InstallReferrerClient get() {
    return provideInstallReferrerClient(applicationProvider.get());
  }
}
