/*
 * Drives the paywall state. For each route snapshot and subscription flag, it sets showPaywall and
 * a title from the assigned test variant, and logs an event when visibility changes. The work runs
 * on the pausable dispatcher. requestUpgrade queues a request only for logged-in users.
 */
package com.veltavik.ui.home.paywall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import com.veltavik.analytics.experiments.AppTestRegistry
import com.veltavik.analytics.experiments.PaywallTitleTest
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.auth.AuthManager
import com.veltavik.billing.SubscriptionManager
import com.veltavik.billing.TeamsSubscriptionManager
import com.veltavik.core.dispatch.PausableDispatcher
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.GetUser
import com.veltavik.kit.extensions.collect
import com.veltavik.kit.text.Texts
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.map
import com.github.michaelbull.result.get

class PaywallViewModel(
  handle: SavedStateHandle,
  getActiveRouteSnapshot: GetActiveRouteSnapshot,
  getUser: GetUser,
  lifecycle: Lifecycle,
  subscriptionManager: SubscriptionManager,
  teamsSubscriptionManager: TeamsSubscriptionManager,
  private val eventTracking: EventTracking,
  private val authManager: AuthManager,
  private val dispatcher: PausableDispatcher,
  private val testManager: AppTestRegistry,
) : CircuitViewModel<PaywallState, Unit>(handle) {

  /**
   * Capacity 1: while one request is pending, trySend drops later ones instead of suspending.
   */
  private val upgradeRequests = Channel<Unit>(1)

  init {
    launch(dispatcher) {
      // The paywall shows only without a subscription (a valid team's or the driver's own), on an
      // active route, with more than 10 stops; 11 stops qualify, 10 do not.
      getActiveRouteSnapshot.observe()
        .bindToSubscription()
        .collect(getUser.observe().map {
          // The team check comes first and short-circuits. Otherwise get() turns a failed fetch
          // into null, so a failure or a missing user counts as no subscription.
          teamsSubscriptionManager.hasValidTeam() || subscriptionManager.fetchCurrentUser().get()?.isValid == true
        }) { routeSnapshot, hasSubscription ->
        val showPaywall =
          (!hasSubscription &&
            routeSnapshot.route.state.started &&
            routeSnapshot.stopsOrEmpty.waypointCount > 10)

        // Compares with the state before this reduce, so an event fires only on a change: false to
        // true logs blocked access, true to false logs removal.
        if (currentState.showPaywall && !showPaywall) {
          eventTracking.logPaywallRemoved()
        } else if (!currentState.showPaywall && showPaywall) {
          eventTracking.logBlockedAccess()
        }

        // The variant is read again on each emission, so the title follows whichever variant is
        // assigned at that moment.
        reduceState {
          val variant = testManager.getAssigned(PaywallTitleTest)
          copyWith(
            showPaywall = showPaywall,
            title = Texts.fromResource(variant),
          )
        }
      }
    }
  }

  /**
   * Starts hidden with the default title; nothing is restored from savedState.
   */
  override fun createInitialState(savedState: SavedStateHandle): PaywallState {
    return PaywallState()
  }

  fun requestUpgrade() {
    // Requests from logged-out users are dropped without queuing anything.
    if (!authManager.isLoggedIn()) return
    upgradeRequests.trySend(Unit)
  }
}
