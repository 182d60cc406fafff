/*
 * Builds a new FacebookEventTracker around the AppEventsLogger that the logger provider supplies
 * on each get(). newInstance lets code outside injection do the same with a logger it already
 * holds.
 */
package com.veltavik.analytics.tracking;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FacebookEventsFactory implements Factory<FacebookEventTracker> {
  private final Provider<AppEventsLogger> logger;

  public FacebookEventsFactory(Provider<AppEventsLogger> logger) {
    this.logger = logger;
  }

  public static FacebookEventsFactory create(Provider<AppEventsLogger> logger) {
    return new FacebookEventsFactory(logger);
  }

  public static FacebookEventTracker newInstance(AppEventsLogger logger) {
    return new FacebookEventTracker(logger);
  }

  @Override
  public FacebookEventTracker get() {
    return newInstance(logger.get());
  }
}
