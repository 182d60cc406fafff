package com.veltavik.domain.interactors;

import com.veltavik.core.repository.StopRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds StopFetcher, not a session type. Each get() creates a new StopFetcher over whatever
 * StopRepository the provider returns.
 */
public final class SessionBoundFactory implements Factory<StopFetcher> {
  private final Provider<StopRepository> sessionProvider;

  public SessionBoundFactory(Provider<StopRepository> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public StopFetcher get() {
    return newInstance(sessionProvider.get());
  }

  public static SessionBoundFactory create(Provider<StopRepository> sessionProvider) {
    return new SessionBoundFactory(sessionProvider);
  }

  public static StopFetcher newInstance(StopRepository session) {
    return new StopFetcher(session);
  }
}
