/*
 * Runs the cancel-subscription screen. Each tap method logs analytics and emits
 * CancelSubscriptionAction values for the UI to carry out. Unsubscribing first shows a discount
 * offer when the app predicate allows one; otherwise it goes straight to the cancel interactor.
 * Accepting the offer buys its SKU and dismisses only on success. The unsubscribed flag ties the
 * cancel path to onCleared, which logs an abort only if no cancel was requested.
 */
package com.veltavik.ui.billing.cancel

import androidx.lifecycle.SavedStateHandle
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.billing.SubscriptionManager
import com.veltavik.core.Config
import com.veltavik.domain.interactors.CancelSubscription
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import com.veltavik.team.R
import com.veltavik.utils.AppPredicate
import com.veltavik.utils.system.AppPackages
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

class CancelSubscriptionViewModel(
    handle: SavedStateHandle,
    private val cancelSubscription: CancelSubscription,
    private val eventTracking: EventTracking,
    private val systemPackageManager: AppPackages,
    private val subscriptionManager: SubscriptionManager,
    private val appPredicate: AppPredicate,
) : CircuitViewModel<CancelSubscriptionViewState, CancelSubscriptionAction>(handle) {

    /**
     * Set as soon as a cancel is requested, before its outcome is known, and never reset, so a
     * failed cancel still suppresses the abort event.
     */
    private var unsubscribed = false

    override fun createInitialState(savedState: SavedStateHandle): CancelSubscriptionViewState {
        return CancelSubscriptionViewState()
    }

    init {
        eventTracking.logCancelationActivityReached()
    }

    override fun onCleared() {
        if (!unsubscribed) {
            eventTracking.logCancelationAborted()
        }
        super.onCleared()
    }

    // Events
    fun tappedManageSubscription() {
        // Sent with no SKU, so the default null applies.
        sendEvent(CancelSubscriptionAction.SendToSubscription())
        eventTracking.logChangedMindAfterCanceling()
    }

    fun tappedBack() {
        sendEvent(CancelSubscriptionAction.Dismiss)
    }

    fun tappedClose() {
        sendEvent(CancelSubscriptionAction.Dismiss)
    }

    fun confirmUnsubscribe() {
        eventTracking.logCancellationOfferIgnored()
        unsubscribe()
    }

    fun tappedAcceptOffer() {
        launch {
            // An Err result is dropped: nothing is logged and the screen stays open.
            when (subscriptionManager.launchPurchase(Config.CancellationOffers.MONTHLY_50_PERCENT.sku)) {
                is Ok -> {
                    eventTracking.logRedeemedCancellationOffer()
                    sendEvent(CancelSubscriptionAction.Dismiss)
                }
                is Err -> {}
            }
        }
    }

    fun tappedUnsubscribe() {
        launch {
            // With an offer, cancelling waits for the user; confirmUnsubscribe then logs the offer
            // as ignored and cancels.
            if (appPredicate.hasCancellationOffer()) {
                eventTracking.logCancelationOfferShown()
                sendEvent(CancelSubscriptionAction.ShowCancellationOffer(Config.CancellationOffers.MONTHLY_50_PERCENT))
            } else {
                unsubscribe()
            }
        }
    }

    // Private
    private fun unsubscribe() {
        unsubscribed = true
        eventTracking.logRequestedCancel()
        // Loading turns on synchronously, before the coroutine starts, and turns off after either
        // outcome.
        reduceState { copy(loading = true) }
        launch {
            // This local result shadows the field and only chooses which events follow.
            val unsubscribed = cancelSubscription()
            if (unsubscribed) {
                sendEvent(CancelSubscriptionAction.Unsubscribed)
            } else {
                // We weren't able to programmatically cancel for some reason. Open the subscriptions intent instead.
                sendEvent(CancelSubscriptionAction.OpenIntent(systemPackageManager.subscriptionsIntent()))
                // Sent after the intent, so on failure the UI gets the subscriptions screen first
                // and then the message.
                sendEvent(CancelSubscriptionAction.Toast(R.string.cancel_failed_message))
            }
            reduceState { copy(loading = false) }
        }
    }
}
