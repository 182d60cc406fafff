package com.veltavik.domain.interactors;

import com.veltavik.core.settings.CurrentUserRepository;
import kotlinx.coroutines.j0;

import h.b.e_2;
import j.a.a;

/**
 * Stores providers only; resolution waits for get().
 */
public final class GetSubscriptionInfoFactory implements e_2<GetSubscriptionInfo> {
  private final a<j0> scopeProvider;

  /**
   * Supplies GetUser; billingProvider supplies the CurrentUserRepository.
   */
  private final a<GetUser> subscriptionStatusProvider;

  private final a<CurrentUserRepository> billingProvider;

  public GetSubscriptionInfoFactory(a<j0> scopeProvider,
      a<GetUser> subscriptionStatusProvider, a<CurrentUserRepository> billingProvider) {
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

  public static GetSubscriptionInfoFactory create(a<j0> scopeProvider,
      a<GetUser> subscriptionStatusProvider, a<CurrentUserRepository> billingProvider) {
    return new GetSubscriptionInfoFactory(scopeProvider, subscriptionStatusProvider, billingProvider);
  }

  public static GetSubscriptionInfo newInstance(j0 scope, GetUser subscriptionStatus,
      CurrentUserRepository billing) {
    return new GetSubscriptionInfo(scope, subscriptionStatus, billing);
  }
}
