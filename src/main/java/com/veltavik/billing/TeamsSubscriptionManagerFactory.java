package com.veltavik.billing;

import com.veltavik.billing.providers.BillingStateStore;
import com.veltavik.domain.interactors.GetActiveTeam;

import h.b.e_2;

/**
 * Builds a new TeamsSubscriptionManager on every get().
 */
public final class TeamsSubscriptionManagerFactory implements e_2<TeamsSubscriptionManager> {
  private final j.a.a<GetActiveTeam> teamProvider;

  /**
   * Supplies a BillingStateStore, not the BillingProvider that the same-named field holds in
   * SubscriptionManagerFactory.
   */
  private final j.a.a<BillingStateStore> billingProvider;

  public TeamsSubscriptionManagerFactory(j.a.a<GetActiveTeam> teamProvider,
      j.a.a<BillingStateStore> billingProvider) {
    this.teamProvider = teamProvider;
    this.billingProvider = billingProvider;
  }

  public static TeamsSubscriptionManagerFactory create(j.a.a<GetActiveTeam> teamProvider,
      j.a.a<BillingStateStore> billingProvider) {
    return new TeamsSubscriptionManagerFactory(teamProvider, billingProvider);
  }

  public static TeamsSubscriptionManager newTeamsSubscriptionManager(GetActiveTeam team,
      BillingStateStore billingProvider) {
    return new TeamsSubscriptionManager(team, billingProvider);
  }

  @Override
  public TeamsSubscriptionManager get() {
    // Both suppliers are asked on every call.
    return newTeamsSubscriptionManager(teamProvider.get(), billingProvider.get());
  }
}
