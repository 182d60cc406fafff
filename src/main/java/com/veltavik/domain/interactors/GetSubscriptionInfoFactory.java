package com.veltavik.domain.interactors;

import com.veltavik.core.settings.CurrentUserRepository;
import kotlinx.coroutines.j0;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Stores providers only; resolution waits for get().
 */
public final class GetSubscriptionInfoFactory implements Factory<GetSubscriptionInfo> {
  private final Provider<j0> scopeProvider;

  /**
   * Supplies GetUser; billingProvider supplies the CurrentUserRepository.
   */
  private final Provider<GetUser> subscriptionStatusProvider;

  private final Provider<CurrentUserRepository> billingProvider;

  public GetSubscriptionInfoFactory(Provider<j0> scopeProvider,
      Provider<GetUser> subscriptionStatusProvider, Provider<CurrentUserRepository> billingProvider) {
    this.scopeProvider = scopeProvider;
    this.subscriptionStatusProvider = subscriptionStatusProvider;
    this.billingProvider = billingProvider;
  }

  @Override
  public GetSubscriptionInfo get() {
    // Order must match the GetSubscriptionInfo constructor: scope, GetUser, CurrentUserRepository.
    // A new instance is made per call.
    return newInstance(scopeProvider.get(), subscriptionStatusProvider.get(), billingProvider.get());
  }

  public static GetSubscriptionInfoFactory create(Provider<j0> scopeProvider,
      Provider<GetUser> subscriptionStatusProvider, Provider<CurrentUserRepository> billingProvider) {
    return new GetSubscriptionInfoFactory(scopeProvider, subscriptionStatusProvider, billingProvider);
  }

  public static GetSubscriptionInfo newInstance(j0 scope, GetUser subscriptionStatus,
      CurrentUserRepository billing) {
    return new GetSubscriptionInfo(scope, subscriptionStatus, billing);
  }
}
