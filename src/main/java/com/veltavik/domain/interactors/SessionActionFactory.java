package com.veltavik.domain.interactors;

import com.veltavik.core.repository.PushRepository;

import h.b.e_2;
import j.a.a;

/**
 * Produces InvokeFunction from a PushRepository. The repository is looked up only inside get(),
 * and a new InvokeFunction is returned each time.
 */
public final class SessionActionFactory implements e_2<InvokeFunction> {
  private final a<PushRepository> sessionStoreProvider;

  public SessionActionFactory(a<PushRepository> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public InvokeFunction get() {
    return newInstance(sessionStoreProvider.get());
  }

  public static SessionActionFactory create(a<PushRepository> sessionStoreProvider) {
    return new SessionActionFactory(sessionStoreProvider);
  }

  public static InvokeFunction newInstance(PushRepository sessionStore) {
    return new InvokeFunction(sessionStore);
  }
}
