/*
 * Dagger factory that builds a FirePushTokenProvider whose only dependency is a LogDispatcher.
 * get() reads the provider and constructs a new instance through newInstance on each call.
 */
package com.veltavik.push;

import com.veltavik.kit.logging.LogDispatcher;

public final class FirePushTokenProviderFactory implements dagger.internal.Factory<FirePushTokenProvider> {
  private final javax.inject.Provider<LogDispatcher> analyticsProvider;

  public FirePushTokenProviderFactory(javax.inject.Provider<LogDispatcher> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FirePushTokenProvider get() {
    return newInstance(analyticsProvider.get());
  }

  public static FirePushTokenProviderFactory create(javax.inject.Provider<LogDispatcher> analyticsProvider) {
    return new FirePushTokenProviderFactory(analyticsProvider);
  }

  public static FirePushTokenProvider newInstance(LogDispatcher analytics) {
    return new FirePushTokenProvider(analytics);
  }
}
