/*
 * Checks whether the active team has a subscription that is valid now, fetching the team with
 * SERVER_OR_FALLBACK freshness. A network error yields null, which both public methods treat as
 * true. hasValidTeam first short-circuits on the persisted active flag, and it persists only a
 * confirmed true result.
 */
package com.veltavik.billing

import com.veltavik.billing.providers.BillingStateStore
import com.veltavik.domain.interactors.GetActiveTeam
import com.veltavik.domain.interactors.GetActiveTeam.ActiveTeamState.Active
import com.veltavik.domain.interactors.GetActiveTeam.ActiveTeamState.NoTeam
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.NetworkError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.get
import org.threeten.bp.Instant

class TeamsSubscriptionManager(
    private val getActiveTeam: GetActiveTeam,
    private val subscriptionPersister: BillingStateStore,
) {
    internal suspend fun hasTeamSubscription(): Boolean {
        // A network failure counts as having a team subscription
        return teamSubscriptionStatus() ?: true
    }

    /**
     * Returns null only for a NetworkError. Any other error, NoTeam or a null value gives false,
     * and Active compares validUntil with the system clock.
     */
    private suspend fun teamSubscriptionStatus(): Boolean? {
        val teamsResult = getActiveTeam.get(Freshness.SERVER_OR_FALLBACK)
        if (teamsResult is Err && teamsResult.error is NetworkError) return null

        return when (val team = teamsResult.get()) {
            is NoTeam, null -> false
            is Active -> team.team.subscription.validUntil.isAfter(Instant.now())
        }
    }

    suspend fun hasValidTeam(): Boolean {
        // A stored active flag returns true before any team lookup.
        if (subscriptionPersister.isSubscriptionActive()) return true

        val teamSubscriptionStatus = teamSubscriptionStatus()
        if (teamSubscriptionStatus == true) {
            subscriptionPersister.markActive()
        }
        // A network failure counts as having a team subscription, but is not stored as active
        return teamSubscriptionStatus ?: true
    }
}
