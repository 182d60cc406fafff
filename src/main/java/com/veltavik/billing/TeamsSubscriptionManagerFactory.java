/*
 * Builds a TeamsSubscriptionManager from a GetActiveTeam and a BillingStateStore, resolving both
 * providers on every get() and returning a new manager each time.
 */
package com.veltavik.billing;

import com.veltavik.billing.providers.BillingStateStore;
import com.veltavik.domain.interactors.GetActiveTeam;

import dagger.internal.Factory;

public final class TeamsSubscriptionManagerFactory implements Factory<TeamsSubscriptionManager> {
  private final javax.inject.Provider<GetActiveTeam> teamProvider;

  /**
   * Supplies a BillingStateStore, which the manager receives as its second argument.
   * SubscriptionManagerFactory takes the same type through billingStateStoreProvider.
   */
  private final javax.inject.Provider<BillingStateStore> billingProvider;

  public TeamsSubscriptionManagerFactory(javax.inject.Provider<GetActiveTeam> teamProvider,
      javax.inject.Provider<BillingStateStore> billingProvider) {
    this.teamProvider = teamProvider;
    this.billingProvider = billingProvider;
  }

  public static TeamsSubscriptionManagerFactory create(javax.inject.Provider<GetActiveTeam> teamProvider,
      javax.inject.Provider<BillingStateStore> billingProvider) {
    return new TeamsSubscriptionManagerFactory(teamProvider, billingProvider);
  }

  public static TeamsSubscriptionManager newTeamsSubscriptionManager(GetActiveTeam team,
      BillingStateStore billingProvider) {
    return new TeamsSubscriptionManager(team, billingProvider);
  }

  @Override
  public TeamsSubscriptionManager get() {
    return newTeamsSubscriptionManager(teamProvider.get(), billingProvider.get());
  }
}
