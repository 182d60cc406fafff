package com.veltavik.links;

import android.app.Application;

import com.veltavik.kit.logging.LogDispatcher;
import com.google.firebase.k.g_2;

/**
 * Each get() reads all three providers in argument order and builds a new FirebaseLinkProvider. No
 * instance is kept.
 */
public final class FirebaseLinkProviderFactory implements h.b.e_2<FirebaseLinkProvider> {
  private final j.a.a<Application> applicationProvider;

  private final j.a.a<g_2> firebaseDynamicLinksProvider;

  /**
   * Holds a LogDispatcher, which is passed on as the analytics argument.
   */
  private final j.a.a<LogDispatcher> analyticsProvider;

  public FirebaseLinkProviderFactory(j.a.a<Application> applicationProvider,
      j.a.a<g_2> firebaseDynamicLinksProvider,
      j.a.a<LogDispatcher> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.firebaseDynamicLinksProvider = firebaseDynamicLinksProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FirebaseLinkProvider get() {
    return newInstance(
        applicationProvider.get(), firebaseDynamicLinksProvider.get(), analyticsProvider.get());
  }

  public static FirebaseLinkProviderFactory create(j.a.a<Application> applicationProvider,
      j.a.a<g_2> firebaseDynamicLinksProvider,
      j.a.a<LogDispatcher> analyticsProvider) {
    return new FirebaseLinkProviderFactory(
        applicationProvider, firebaseDynamicLinksProvider, analyticsProvider);
  }

  /**
   * Constructs the provider directly from the given values, bypassing the providers.
   */
  public static FirebaseLinkProvider newInstance(Application application,
      g_2 firebaseDynamicLinks, LogDispatcher analytics) {
    return new FirebaseLinkProvider(application, firebaseDynamicLinks, analytics);
  }
}
