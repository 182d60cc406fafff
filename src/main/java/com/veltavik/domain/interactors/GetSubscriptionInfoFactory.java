/*
 * Builds GetSubscriptionInfo from a CoroutineScope, a GetUser interactor and a
 * CurrentUserRepository; get() resolves the three providers in that order and forwards them to
 * newInstance, creating a new instance per call.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.settings.CurrentUserRepository;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetSubscriptionInfoFactory implements Factory<GetSubscriptionInfo> {
  private final Provider<CoroutineScope> scopeProvider;

  /**
   * Named subscriptionStatusProvider but typed GetUser, the second constructor argument.
   */
  private final Provider<GetUser> subscriptionStatusProvider;

  /**
   * Named billingProvider but typed CurrentUserRepository; its value is passed as billing, last.
   */
  private final Provider<CurrentUserRepository> billingProvider;

  public GetSubscriptionInfoFactory(Provider<CoroutineScope> scopeProvider,
      Provider<GetUser> subscriptionStatusProvider, Provider<CurrentUserRepository> billingProvider) {
    this.scopeProvider = scopeProvider;
    this.subscriptionStatusProvider = subscriptionStatusProvider;
    this.billingProvider = billingProvider;
  }

  @Override
  public GetSubscriptionInfo get() {
    // If a provider throws, construction stops there and the later providers are not called.
    return newInstance(scopeProvider.get(), subscriptionStatusProvider.get(), billingProvider.get());
  }

  public static GetSubscriptionInfoFactory create(Provider<CoroutineScope> scopeProvider,
      Provider<GetUser> subscriptionStatusProvider, Provider<CurrentUserRepository> billingProvider) {
    return new GetSubscriptionInfoFactory(scopeProvider, subscriptionStatusProvider, billingProvider);
  }

  public static GetSubscriptionInfo newInstance(CoroutineScope scope, GetUser subscriptionStatus,
      CurrentUserRepository billing) {
    return new GetSubscriptionInfo(scope, subscriptionStatus, billing);
  }
}
