/*
 * Dagger factory that builds a GetUser from a CoroutineScope and a PreferencesRepository. Both
 * values are taken from their providers only when get is called. create wraps the two providers in
 * a factory. newInstance builds the GetUser directly from ready values, and get passes its
 * provided values through it.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.PreferencesRepository;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetUserFactory implements Factory<GetUser> {
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Despite its name, this provider supplies a PreferencesRepository, which becomes GetUser's
   * second constructor argument.
   */
  private final Provider<PreferencesRepository> subscriptionRepositoryProvider;

  public GetUserFactory(Provider<CoroutineScope> scopeProvider,
      Provider<PreferencesRepository> subscriptionRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public GetUser get() {
    // Each call returns a new GetUser, and the scope provider is asked first.
    return newInstance(scopeProvider.get(), subscriptionRepositoryProvider.get());
  }

  public static GetUserFactory create(Provider<CoroutineScope> scopeProvider,
      Provider<PreferencesRepository> subscriptionRepositoryProvider) {
    return new GetUserFactory(scopeProvider, subscriptionRepositoryProvider);
  }

  /**
   * Builds the same GetUser that get does, for a caller that already holds the values.
   */
  public static GetUser newInstance(CoroutineScope scope, PreferencesRepository subscriptionRepository) {
    return new GetUser(scope, subscriptionRepository);
  }
}
