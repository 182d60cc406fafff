/*
 * Builds InvokeFunction, not a session type, from one PushRepository provider; each get() resolves
 * the provider and constructs a new InvokeFunction.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.PushRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionActionFactory implements Factory<InvokeFunction> {
  /**
   * Typed PushRepository, the same type CancelSubscriptionFactory keeps under this name.
   */
  private final Provider<PushRepository> sessionStoreProvider;

  public SessionActionFactory(Provider<PushRepository> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public InvokeFunction get() {
    return newInstance(sessionStoreProvider.get());
  }

  public static SessionActionFactory create(Provider<PushRepository> sessionStoreProvider) {
    return new SessionActionFactory(sessionStoreProvider);
  }

  public static InvokeFunction newInstance(PushRepository sessionStore) {
    return new InvokeFunction(sessionStore);
  }
}
