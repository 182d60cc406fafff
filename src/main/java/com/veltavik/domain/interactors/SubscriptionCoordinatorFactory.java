package com.veltavik.domain.interactors;

import com.veltavik.core.repository.PreferencesRepository;
import kotlinx.coroutines.j0;

import h.b.e_2;
import j.a.a;

/**
 * Despite its name, this produces GetUser, built from a scope and a PreferencesRepository.
 */
public final class SubscriptionCoordinatorFactory implements e_2<GetUser> {
  private final a<j0> scopeProvider;

  private final a<PreferencesRepository> subscriptionRepositoryProvider;

  public SubscriptionCoordinatorFactory(a<j0> scopeProvider,
      a<PreferencesRepository> subscriptionRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public GetUser get() {
    // Each call returns a new GetUser, and the scope provider is asked first.
    return newInstance(scopeProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static SubscriptionCoordinatorFactory create(a<j0> scopeProvider,
      a<PreferencesRepository> subscriptionRepositoryProvider) {
    return new SubscriptionCoordinatorFactory(scopeProvider, subscriptionRepositoryProvider);
  }

  public static GetUser newInstance(j0 scope, PreferencesRepository subscriptionRepository) {
    return new GetUser(scope, subscriptionRepository);
  }
}
