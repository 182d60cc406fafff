/*
 * Dagger factory that builds a LinkIntentProvider from the Application and a LinkProvider. get()
 * fetches both from their providers and hands them to newInstance, which returns a new object on
 * each call.
 */
package com.veltavik.links;

import android.app.Application;

public final class LinkIntentProviderFactory implements dagger.internal.Factory<LinkIntentProvider> {
  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Requested by the LinkProvider type, so whichever binding the graph supplies for that type is
   * the one passed in.
   */
  private final javax.inject.Provider<LinkProvider> linkProviderProvider;

  public LinkIntentProviderFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<LinkProvider> linkProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.linkProviderProvider = linkProviderProvider;
  }

  @Override
  public LinkIntentProvider get() {
    return newInstance(applicationProvider.get(), linkProviderProvider.get());
  }

  public static LinkIntentProviderFactory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<LinkProvider> linkProviderProvider) {
    return new LinkIntentProviderFactory(applicationProvider, linkProviderProvider);
  }

  public static LinkIntentProvider newInstance(Application application,
      LinkProvider linkProvider) {
    return new LinkIntentProvider(application, linkProvider);
  }
}
