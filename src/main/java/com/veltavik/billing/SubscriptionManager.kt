/*
 * Works out the current user's subscription status from three sources: the locally cached user
 * preferences, the billing provider's owned purchase and a persisted billing state.
 * fetchCurrentUser reads the preferences and then calls computeState, which may write the
 * persisted state. It then queries the owned order and derives the validity, activity and journey
 * values that it returns. launchPurchase starts a purchase. On success it stores a trial expiry
 * for new subscriptions, reports the order, and marks the persisted state PAID and active.
 */
package com.veltavik.billing

import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.billing.model.Order
import com.veltavik.billing.model.SubscriptionListing
import com.veltavik.billing.providers.BillingProvider
import com.veltavik.billing.providers.BillingStateStore
import com.veltavik.core.entity.SubscriptionInfo
import com.veltavik.core.entity.SubscriptionJourney
import com.veltavik.core.entity.UniversalSubscription
import com.veltavik.core.entity.UniversalSubscriptionState
import com.veltavik.core.entity.UniversalSubscriptionState.CANCELED
import com.veltavik.core.entity.UniversalSubscriptionState.GRACE_PERIOD
import com.veltavik.core.entity.UniversalSubscriptionState.ON_HOLD
import com.veltavik.core.entity.UniversalSubscriptionState.PAID
import com.veltavik.core.entity.UniversalSubscriptionState.TRIAL
import com.veltavik.core.repository.PreferencesRepository
import com.veltavik.core.settings.CurrentUserRepository
import com.veltavik.kit.TimeBounds
import com.veltavik.kit.extensions.logFailure
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.prefs.InstantPreference
import com.veltavik.kit.prefs.PreferencesStore
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.veltavik.kit.utils.logFailure
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import org.threeten.bp.Clock

class SubscriptionManager(
    preferencesDataSource: PreferencesStore,
    private val inAppBillingProvider: BillingProvider,
    private val subscriptionPersister: BillingStateStore,
    private val userRepository: PreferencesRepository,
    private val eventTracking: EventTracking,
    private val logger: LogDispatcher,
    private val clock: Clock,
) : CurrentUserRepository {
    /**
     * Kept in preferences so it survives restarts. It stays at TimeBounds.Max until launchPurchase
     * records a new subscription.
     */
    private var trialExpiryTime by InstantPreference(
        store = preferencesDataSource,
        key = "billing_purchase_trial_expiry_time",
        defaultValue = TimeBounds.Max
    )
    /**
     * Set to true by the first updateInitialized call and never reset for the life of this
     * instance.
     */
    private var initialized = false

    /**
     * The server state wins over the stored one, and a missing subscription counts as CANCELED.
     * PAID, TRIAL and GRACE_PERIOD are also written back. CANCELED and ON_HOLD are only returned.
     * ON_HOLD replaces the stored state unless that is PAID or GRACE_PERIOD. For example, stored
     * PAID with server ON_HOLD returns PAID.
     */
    private fun computeState(subscription: UniversalSubscription?): UniversalSubscriptionState {
        var state = subscriptionPersister.getBillingState()
        when (val serverState = subscription?.state ?: CANCELED) {
            PAID, TRIAL -> {
                state = serverState
                subscriptionPersister.updateBillingState(serverState)
            }

            CANCELED -> state = CANCELED
            ON_HOLD -> {
                if (state !in setOf(
                        PAID,
                        GRACE_PERIOD
                    )
                ) state = ON_HOLD
            }

            GRACE_PERIOD -> {
                state = GRACE_PERIOD
                subscriptionPersister.updateBillingState(GRACE_PERIOD)
            }
        }
        return state
    }

    /**
     * The failure event fires only when the first call in this instance passes true. Every later
     * call just sets initialized again, so it cannot log.
     */
    private fun updateInitialized(isInitialized: Boolean) {
        if (isInitialized && !initialized) {
            eventTracking.logSubscriptionV2Failed()
        }
        initialized = true
    }

    override suspend fun fetchCurrentUser(): Result<SubscriptionInfo, AppError> {
        val freshPreference = userRepository.getPreferences(Freshness.LOCAL)
        freshPreference.logFailure(logger)
        val freshBody = freshPreference.get()

        val subscription = freshBody?.subscription
        val state = computeState(subscription)
        val order = inAppBillingProvider.getOwnedSubscription()
        val humanOrder = order.get()
        // A failed lookup of the user or of the last purchase keeps the subscription active
        val hasError = (order is Err || freshPreference is Err)
        // True if the server's validUntil is later than the injected clock's instant, or if the
        // provider returned any owned order.
        val isValid =
            subscription?.validUntil?.isAfter(clock.instant()) == true || humanOrder != null
        val isActive =
            subscriptionPersister.isSubscriptionActive() || isValid || hasError

        if (isValid) {
            subscriptionPersister.markActive()
        }
        // This is not guarded by a flag, so the event is logged on every fetch while the
        // subscription is valid and the stored trial expiry has passed.
        if (isValid && trialExpiryTime < clock.instant()) {
            eventTracking.logTrialEnded()
        }

        // True when the server record has a token and the owned order was bought after validUntil.
        // For example, validUntil at day 10 and purchaseTime at day 12 gives true.
        val refreshed = subscription != null && subscription.token != null &&
                humanOrder?.purchaseTime?.isAfter(subscription.validUntil) == true

        updateInitialized(refreshed)

        // Uses the computed state, not the raw server state. For example, CANCELED that is not
        // refreshed and still valid gives ENDING_SOON.
        val journey = when {
            subscription == null && humanOrder == null -> SubscriptionJourney.NOT_STARTED
            !refreshed && state == CANCELED -> if (isValid) {
                SubscriptionJourney.ENDING_SOON
            } else {
                SubscriptionJourney.CANCELLED
            }

            else -> SubscriptionJourney.STARTED
        }

        // The result is always Ok. isFreePlan is the negation of isActive, while onHold and
        // gracePeriod read the raw server state.
        return Ok(
            SubscriptionInfo(
                isValid = isActive,
                validUntil = subscription?.validUntil,
                token = subscription?.token,
                isFreePlan = !isActive,
                onHold = subscription?.state == ON_HOLD,
                gracePeriod = subscription?.state == GRACE_PERIOD,
                journey = journey
            )
        )
    }

    internal suspend fun queryPurchase(sku: String): SubscriptionListing? =
        inAppBillingProvider.getListingDetails(sku)

    @Throws(PurchaseInProgressException::class)
    suspend fun launchPurchase(sku: String): Result<Order, Exception> {
        // Only an Ok result updates the trial expiry, the analytics, the reported order and the
        // persisted state. A failure is logged and returned unchanged.
        val result = inAppBillingProvider.launchPurchase(sku)
        if (result is Ok) {
            val order = result.value
            if (order.isNewSubscription) {
                // The trial expiry is the current instant plus the order's trial period, and
                // fetchCurrentUser compares against it.
                trialExpiryTime = clock.instant().plus(order.trialPeriod)
                eventTracking.logInSubscriptionTrialStarted()
                eventTracking.logPurchasedSubscription(sku)
            }
            reportPurchase(order)
            // The state is persisted as PAID only after reportPurchase returns, whatever that call
            // produced.
            subscriptionPersister.updateBillingState(PAID)
            subscriptionPersister.markActive()
        }
        result.logFailure(logger)
        return result
    }

    /**
     * Passes the order id, token and sku to putString in that order.
     */
    private suspend fun reportPurchase(order: Order) {
        userRepository.putString(
            order.orderId,
            order.token,
            order.sku
        )
    }
}
