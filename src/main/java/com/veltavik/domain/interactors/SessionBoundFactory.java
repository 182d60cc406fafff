package com.veltavik.domain.interactors;

import com.veltavik.core.repository.StopRepository;

import h.b.e_2;
import j.a.a;

/**
 * Builds GetStop, not a session type. Each get() creates a new GetStop over whatever
 * StopRepository the provider returns.
 */
public final class SessionBoundFactory implements e_2<GetStop> {
  private final a<StopRepository> sessionProvider;

  public SessionBoundFactory(a<StopRepository> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public GetStop get() {
    return newInstance(sessionProvider.get());
  }

  public static SessionBoundFactory create(a<StopRepository> sessionProvider) {
    return new SessionBoundFactory(sessionProvider);
  }

  public static GetStop newInstance(StopRepository session) {
    return new GetStop(session);
  }
}
