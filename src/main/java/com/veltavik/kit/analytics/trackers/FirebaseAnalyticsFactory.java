/*
 * Supplies FirebaseAnalytics by handing the Application, resolved on each get(), to
 * FirebaseModule.provideFirebaseAnalytics.
 */
package com.veltavik.kit.analytics.trackers;

import javax.inject.Provider;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory generating a [FirebaseAnalytics] instance
 */
public final class FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final Provider<Application> applicationProvider;

  public FirebaseAnalyticsFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static FirebaseAnalyticsFactory create(Provider<Application> applicationProvider) {
    return new FirebaseAnalyticsFactory(applicationProvider);
  }

  /**
   * The module result is wrapped in checkNotNull, so a null from the module surfaces here as a
   * NullPointerException with the shown message instead of being handed to callers.
   */
  public static FirebaseAnalytics provideFirebaseAnalytics(Application application) {
    return Preconditions.checkNotNull(FirebaseModule.INSTANCE.provideFirebaseAnalytics(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(applicationProvider.get());
  }
}
