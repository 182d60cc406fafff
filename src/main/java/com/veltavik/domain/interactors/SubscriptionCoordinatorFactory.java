package com.veltavik.domain.interactors;

import com.veltavik.core.repository.PreferencesRepository;
import kotlinx.coroutines.j0;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Despite its name, this produces GetUser, built from a scope and a PreferencesRepository.
 */
public final class SubscriptionCoordinatorFactory implements Factory<GetUser> {
  private final Provider<j0> scopeProvider;

  private final Provider<PreferencesRepository> subscriptionRepositoryProvider;

  public SubscriptionCoordinatorFactory(Provider<j0> scopeProvider,
      Provider<PreferencesRepository> subscriptionRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public GetUser get() {
    // Each call returns a new GetUser, and the scope provider is asked first.
    return newInstance(scopeProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static SubscriptionCoordinatorFactory create(Provider<j0> scopeProvider,
      Provider<PreferencesRepository> subscriptionRepositoryProvider) {
    return new SubscriptionCoordinatorFactory(scopeProvider, subscriptionRepositoryProvider);
  }

  public static GetUser newInstance(j0 scope, PreferencesRepository subscriptionRepository) {
    return new GetUser(scope, subscriptionRepository);
  }
}
