/*
 * Dagger factory that builds a FirebaseLinkProvider from the Application, a FirebaseDynamicLinks
 * instance and a LogDispatcher. get() reads the three providers in constructor order and passes
 * the results to newInstance, which creates a new provider on each call. create() does nothing but
 * store the providers.
 */
package com.veltavik.links;

import android.app.Application;

import com.veltavik.kit.logging.LogDispatcher;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public final class FirebaseLinkProviderFactory implements dagger.internal.Factory<FirebaseLinkProvider> {
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<FirebaseDynamicLinks> firebaseDynamicLinksProvider;

  private final javax.inject.Provider<LogDispatcher> analyticsProvider;

  public FirebaseLinkProviderFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<FirebaseDynamicLinks> firebaseDynamicLinksProvider,
      javax.inject.Provider<LogDispatcher> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.firebaseDynamicLinksProvider = firebaseDynamicLinksProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FirebaseLinkProvider get() {
    // Each provider's get() is called on every invocation, so whether the same dependency
    // instances come back is up to those providers.
    return newInstance(
        applicationProvider.get(), firebaseDynamicLinksProvider.get(), analyticsProvider.get());
  }

  public static FirebaseLinkProviderFactory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<FirebaseDynamicLinks> firebaseDynamicLinksProvider,
      javax.inject.Provider<LogDispatcher> analyticsProvider) {
    return new FirebaseLinkProviderFactory(
        applicationProvider, firebaseDynamicLinksProvider, analyticsProvider);
  }

  /**
   * Static, so callers that already hold the three values can build the object without going
   * through providers.
   */
  public static FirebaseLinkProvider newInstance(Application application,
      FirebaseDynamicLinks firebaseDynamicLinks, LogDispatcher analytics) {
    return new FirebaseLinkProvider(application, firebaseDynamicLinks, analytics);
  }
}
