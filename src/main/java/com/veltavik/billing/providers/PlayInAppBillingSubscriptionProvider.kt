/*
 * Connects to Google Play Billing to sell and inspect subscriptions, returning failures as Err
 * values or null. The three suspend entry points first call awaitReady, which holds a mutex while
 * it polls the client and rebuilds it after a disconnect or a slow connection; the setup and
 * disconnect callbacks only record state for it. A purchase stores a lambda on
 * InAppBillingProcessorActivity, starts that activity, then suspends on a CompletableDeferred that
 * onPurchasesUpdated completes or fails. Purchases are acknowledged both when reported by the flow
 * and when found as owned.
 */
package com.veltavik.billing.providers

import android.app.Application
import android.content.Intent
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchaseHistory
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.billing.PlayConnectionException
import com.veltavik.billing.PurchaseCancelledException
import com.veltavik.billing.PurchaseInProgressException
import com.veltavik.billing.model.Order
import com.veltavik.billing.model.SubscriptionListing
import com.veltavik.domain.interactors.GetUser
import com.veltavik.kit.coroutines.Dispatchers
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.repository.Freshness
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.get
import java.util.Currency
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.threeten.bp.Instant
import org.threeten.bp.Period
import org.threeten.bp.format.DateTimeParseException

/**
 * Implements both listener interfaces so the instance itself is passed to the client builder and
 * to startConnection.
 */
internal class PlayInAppBillingSubscriptionProvider(
    private val application: Application,
    private val logger: LogDispatcher,
    private val eventTracking: EventTracking,
    private val getUser: GetUser,
    private val dispatcherProvider: Dispatchers
) : BillingProvider,
    PurchasesUpdatedListener,
    BillingClientStateListener {

    /**
     * A var because reconnect swaps in a new client; every call reads the current field.
     */
    private var billingClient = createBillingClient()
    /**
     * Set by the disconnect callback and cleared by awaitReady once it has rebuilt the client.
     */
    private var disconnected = false
    /**
     * Null until the first setup callback arrives.
     */
    private var setupResult: BillingResult? = null
    /**
     * Non-null only while launchPurchase is waiting, so it also serves as the one-flow-at-a-time
     * guard.
     */
    private var pendingPurchase: CompletableDeferred<Purchase>? = null

    // Lock used to ensure that we wait for the connection to become active or re-try if it
    // isn't active.
    private val mutex = Mutex()
    /**
     * SupervisorJob keeps one failed acknowledge launch from cancelling the others in this scope.
     */
    private val scope = CoroutineScope(dispatcherProvider.main + SupervisorJob())

    init {
        // Connection starts at construction; readiness is checked later by awaitReady.
        billingClient.startConnection(this)
    }

    private fun createBillingClient(): BillingClient {
        return BillingClient.newBuilder(application)
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }

    /**
     * The old connection is ended before replacement; the new client registers this same instance
     * as listener.
     */
    private fun reconnect() {
        billingClient.endConnection()
        billingClient = createBillingClient()
        billingClient.startConnection(this)
    }

    /**
     * False when no setup result has been recorded yet.
     */
    private fun isSubscriptionUnsupported(): Boolean = setupResult?.responseCode == 3

    override suspend fun launchPurchase(sku: String): Result<Order, Exception> {
        // Only one purchase flow may be outstanding at a time.
        if (pendingPurchase != null) {
            return Err(PurchaseInProgressException())
        }

        // Assigned before awaitReady so a second caller during the wait already gets
        // PurchaseInProgressException.
        pendingPurchase = CompletableDeferred()

        awaitReady()

        try {
            // The listing supplies subscriptionPeriod for the Order; an early Err still runs the
            // finally block below.
            val listing = getListingDetails(sku) ?: return Err(IllegalArgumentException("Couldn't load listing $sku"))
            val details = getSkuDetails(sku) ?: return Err(IllegalArgumentException("Couldn't load sku $sku"))

            // Are we already subscribed and upgrading/downgrading?
            val oldSubscriptionSku = billingClient.queryPurchases("subs").purchasesList?.getOrNull(0)
            val accountId = getUser(Freshness.NOT_REQUIRED).get()?.externalId.orEmpty()

            // The activity runs this lambda; inside it, this is the Activity handed to
            // launchBillingFlow.
            InAppBillingProcessorActivity.activityAction = {
                val flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(details)
                    .setObfuscatedAccountId(accountId)
                    .setObfuscatedProfileId(accountId)
                if (oldSubscriptionSku != null) {
                    // With an existing subscription, its token makes the flow change that
                    // subscription instead of adding a second one.
                    flowParams.setSubscriptionUpdateParams(
                        BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldSkuPurchaseToken(oldSubscriptionSku.purchaseToken).build()
                    )
                }

                billingClient.launchBillingFlow(this, flowParams.build())
            }

            // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the Application
            // context, not an Activity.
            application.startActivity(
                Intent(application, InAppBillingProcessorActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )

            // Wait for a response from the IAP library.
            val purchase = pendingPurchase!!.await()

            // The last argument is true only when no subscription existed before, marking a new
            // purchase rather than a change.
            val order = Order(
                purchase.orderId,
                purchase.skus[0],
                purchase.purchaseToken,
                listing.subscriptionPeriod,
                oldSubscriptionSku == null
            )
            return Ok(order)
        } catch (e: PurchaseCancelledException) {
            // Only cancellations become Err; any other exception from await propagates to the
            // caller.
            return Err(e)
        } finally {
            // Cleared on every exit so the next purchase can start and the activity finds no stale
            // action.
            InAppBillingProcessorActivity.activityAction = null
            pendingPurchase = null
        }
    }

    override suspend fun getListingDetails(sku: String): SubscriptionListing? {
        return try {
            // A failed connection is tracked, then thrown and turned into null by the catch below.
            if (!awaitReady()) {
                eventTracking.logPlayConnectionFailed()
                throw PlayConnectionException()
            }

            val details = getSkuDetails(sku) ?: throw IllegalArgumentException("Unknown SKU")
            // Purchase history counts past subscriptions too, so a lapsed subscriber also loses
            // the trial.
            val owned = billingClient.queryPurchaseHistory("subs").purchaseHistoryRecordList
            val subscriptionOwned = owned?.any { sku in it.skus } == true

            logger.log("Loaded subscription details for sku=$sku")

            // priceValue converts micros, e.g. 4_990_000 becomes 4.99.
            SubscriptionListing(
                priceFormatted = details.price,
                trialPeriod = try {
                    if (subscriptionOwned) {
                        // Don't return free trial period if they have already subscribed for this SKU.
                        Period.ZERO
                    } else {
                        // Parses an ISO-8601 period such as P1W; an unparseable value falls to the
                        // catch and yields ZERO.
                        Period.parse(details.freeTrialPeriod)
                    }
                } catch (e: DateTimeParseException) {
                    logger.logException(e)
                    Period.ZERO
                },
                subscriptionPeriod = try {
                    Period.parse(details.subscriptionPeriod)
                } catch (e: DateTimeParseException) {
                    logger.logException(e)
                    Period.ZERO
                },
                priceValue = details.priceAmountMicros / 1_000_000.0, // Micros
                currency = Currency.getInstance(details.priceCurrencyCode)
            )
        } catch (e: CancellationException) {
            // Don't swallow cancellations.
            throw e
        } catch (e: Exception) {
            // PlayConnectionException, an unknown SKU and any other failure all end here as a
            // logged null.
            logger.logException(e)
            null
        }
    }

    override suspend fun getOwnedSubscription(): Result<BillingProvider.Transaction?, Throwable> {
        if (!awaitReady()) {
            // The code-3 setup case is treated as having no subscription; any other connection
            // failure is an Err.
            return if (isSubscriptionUnsupported()) {
                // Record why billing is unavailable.
                val message = "Billing unavailable " +
                    "Installer=${application.packageManager.getInstallerPackageName(application.packageName)} " +
                    "Message=${setupResult?.debugMessage}"
                logger.logException(PlayConnectionException(message))

                Ok(null)
            } else {
                val error = PlayConnectionException()
                logger.logException(error)
                Err(error)
            }
        }

        val purchases = billingClient.queryPurchases("subs").purchasesList
        logger.log("Loading owned subscriptions $purchases")
        // Only the first active purchase is examined.
        val subscription = purchases?.getOrNull(0)
        if (subscription == null) {
            // No current subscription.
            return Ok(null)
        }

        // Acknowledgement happens even for pending purchases, before the pending check returns.
        if (!subscription.isAcknowledged) {
            acknowledge(subscription)
        }

        // Pending means the user has bought but payment was not processed yet.
        if (subscription.purchaseState == Purchase.PurchaseState.PENDING) {
            // A pending purchase is reported as no subscription until payment completes.
            return Ok(null)
        }

        return Ok(
            BillingProvider.Transaction(
                Instant.ofEpochMilli(subscription.purchaseTime),
                subscription.skus[0]
            )
        )
    }

    override fun onPurchasesUpdated(result: BillingResult, list: List<Purchase>?) {
        val purchase = list?.getOrNull(0)

        // An OK code with an empty or null list goes to the else branch and fails the waiting
        // flow.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchase != null) {
            // Launched because this callback is not suspending; the deferred is completed without
            // waiting for the acknowledgement.
            scope.launch { acknowledge(purchase) }

            // With no flow waiting, the purchase is still acknowledged but delivered to no one.
            pendingPurchase?.complete(purchase)
        } else {
            logger.log("onPurchasesUpdated Error ${result.responseCode} ${result.debugMessage}")

            pendingPurchase?.completeExceptionally(PurchaseCancelledException(result.debugMessage))
        }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // Kept to explain an unavailable billing service later.
        setupResult = result

        logger.log("onBillingSetupFinished ${result.responseCode} ${result.debugMessage}")
    }

    override fun onBillingServiceDisconnected() {
        // `awaitReady` creates a new connection, so there is no need to reconnect here.
        disconnected = true

        logger.log("onBillingServiceDisconnected")
    }

    private suspend fun acknowledge(purchase: Purchase) {
        awaitReady()
        // Checks the flag on the passed object, after the wait for a ready client.
        if (purchase.isAcknowledged) {
            return
        }

        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.acknowledgePurchase(params)
    }

    private suspend fun awaitReady(): Boolean {
        // The mutex serializes callers so only one of them rebuilds the client at a time.
        mutex.withLock {
            // 100 rounds with a 100 ms delay cap the wait at about 10 seconds; without a
            // disconnect, reconnects are forced at rounds 30, 60 and 90.
            repeat(100) { retry ->
                if (billingClient.isReady) {
                    return true
                }

                if (disconnected) {
                    logger.log("Reconnecting to play store...")
                    // Create a new Play Store client.
                    reconnect()
                    // Cleared after rebuilding so later rounds poll the new client rather than
                    // reconnecting again.
                    disconnected = false
                } else if (retry > 0 && retry % 30 == 0) {
                    // Sometimes the client just doesn't want to connect - try again.
                    logger.log("Still not connecting, forcing reconnect...")
                    reconnect()
                }

                delay(100)
            }
        }

        // We've done 100 goes around the loop and the client can't connect - abort.
        logger.log("Cannot connect to play billing client")

        // Reached only after all rounds fail, with the lock already released.
        return false
    }

    private suspend fun getSkuDetails(sku: String): SkuDetails? {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(sku))
            .setType("subs")
            .build()

        // Bridges the callback to a suspend call; the billing result is ignored and a null list
        // gives an empty list, so the method returns null.
        return suspendCoroutine<List<SkuDetails>> { cont ->
            billingClient.querySkuDetailsAsync(params) { _, list ->
                cont.resume(list.orEmpty())
            }
        }.getOrNull(0)
    }
}
