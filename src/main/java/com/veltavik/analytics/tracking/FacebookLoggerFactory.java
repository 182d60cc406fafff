/*
 * Turns an Application into an AppEventsLogger for Dagger by way of
 * AnalyticsModule.INSTANCE.createFacebookLogger, with a non-null check on what comes back.
 */
package com.veltavik.analytics.tracking;

import android.app.Application;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Resolves the Application on each get() and passes it to
 * AnalyticsModule.INSTANCE.createFacebookLogger. The logger is not cached here.
 */
public final class FacebookLoggerFactory implements Factory<AppEventsLogger> {
  private final Provider<Application> application;

  public FacebookLoggerFactory(Provider<Application> application) {
    this.application = application;
  }

  public static FacebookLoggerFactory create(Provider<Application> application) {
    return new FacebookLoggerFactory(application);
  }

  /**
   * This is static, so a caller that already has an Application can obtain a logger without a
   * factory instance.
   */
  public static AppEventsLogger provideLogger(Application application) {
    // If createFacebookLogger returns null, checkNotNullFromProvides throws NullPointerException,
    // so no null logger leaves this factory.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.createFacebookLogger(application));
  }

  @Override
  public AppEventsLogger get() {
    return provideLogger(application.get());
  }
}
