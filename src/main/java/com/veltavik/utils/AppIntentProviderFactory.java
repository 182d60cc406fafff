/*
 * Builds AppIntentProvider instances for Dagger: get() takes the Application and LinkProvider from
 * their providers, and newInstance hands them to the AppIntentProvider constructor in that order.
 */
package com.veltavik.utils;

import android.app.Application;

import com.veltavik.links.LinkProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppIntentProviderFactory implements Factory<AppIntentProvider> {
  private final Provider<Application> applicationProvider;

  private final Provider<LinkProvider> linksProvider;

  public AppIntentProviderFactory(Provider<Application> applicationProvider,
      Provider<LinkProvider> linksProvider) {
    this.applicationProvider = applicationProvider;
    this.linksProvider = linksProvider;
  }

  public static AppIntentProviderFactory create(Provider<Application> applicationProvider,
      Provider<LinkProvider> linksProvider) {
    return new AppIntentProviderFactory(applicationProvider, linksProvider);
  }

  public static AppIntentProvider newInstance(Application application, LinkProvider links) {
    return new AppIntentProvider(application, links);
  }

  @Override
  public AppIntentProvider get() {
    // No caching happens here, so each get() constructs a separate AppIntentProvider, and sharing
    // one requires scoping the binding that uses this factory.
    return newInstance(applicationProvider.get(), linksProvider.get());
  }
}
