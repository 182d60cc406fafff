package com.veltavik.links;

import android.app.Application;

/**
 * Each get() reads both providers and returns a new LinkIntentProvider. The factory keeps no
 * instance.
 */
public final class LinkIntentProviderFactory implements h.b.e_2<LinkIntentProvider> {
  private final j.a.a<Application> applicationProvider;

  private final j.a.a<LinkProvider> linkProviderProvider;

  public LinkIntentProviderFactory(j.a.a<Application> applicationProvider,
      j.a.a<LinkProvider> linkProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.linkProviderProvider = linkProviderProvider;
  }

  @Override
  public LinkIntentProvider get() {
    return newInstance(applicationProvider.get(), linkProviderProvider.get());
  }

  public static LinkIntentProviderFactory create(j.a.a<Application> applicationProvider,
      j.a.a<LinkProvider> linkProviderProvider) {
    return new LinkIntentProviderFactory(applicationProvider, linkProviderProvider);
  }

  /**
   * Direct construction for callers that already hold both values.
   */
  public static LinkIntentProvider newInstance(Application application,
      LinkProvider linkProvider) {
    return new LinkIntentProvider(application, linkProvider);
  }
}
