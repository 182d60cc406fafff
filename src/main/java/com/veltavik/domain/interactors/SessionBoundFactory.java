package com.veltavik.domain.interactors;

import com.veltavik.core.repository.StopRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GetStop, not a session type. Each get() creates a new GetStop over whatever
 * StopRepository the provider returns.
 */
public final class SessionBoundFactory implements Factory<GetStop> {
  private final Provider<StopRepository> sessionProvider;

  public SessionBoundFactory(Provider<StopRepository> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public GetStop get() {
    return newInstance(sessionProvider.get());
  }

  public static SessionBoundFactory create(Provider<StopRepository> sessionProvider) {
    return new SessionBoundFactory(sessionProvider);
  }

  public static GetStop newInstance(StopRepository session) {
    return new GetStop(session);
  }
}
