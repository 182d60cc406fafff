/*
 * Drives the subscription screen. On creation it picks a SKU from the saved "sku" argument or the
 * LongerTrialTest assignment, looks up its listing, and turns the trial length, billing period and
 * price into button and pricing texts. Those texts are cached in fields and pushed into
 * SubscriptionViewState only while trialToggled is true. The subscribe button either starts an
 * in-app purchase or opens Config.signupUrl, depending on that toggle. Results reach the screen as
 * SubscriptionEvent values through sendEvent.
 */
package com.veltavik.ui.billing.subscription

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.veltavik.analytics.experiments.LongerTrialTest
import com.veltavik.analytics.experiments.AppTestRegistry
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.billing.SubscriptionManager
import com.veltavik.core.Config
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import com.veltavik.team.R
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren

/**
 * Populates content for the subscription page, including correctly handling the optional trial.
 */
class SubscriptionViewModel(
    handle: SavedStateHandle,
    private val application: Application,
    private val subscriptionManager: SubscriptionManager,
    private val eventTracking: EventTracking,
    private val logger: LogDispatcher,
    testManager: AppTestRegistry
) : CircuitViewModel<SubscriptionViewState, SubscriptionEvent>(handle) {
    private val savedStateHandle = handle

    /**
     * Initial SKU for launchPurchase; setPlan's coroutine replaces it as soon as it starts.
     */
    private var selectedSku = "unlimited_20_10_rollout_2"

    /**
     * Parent for listing lookups. Because only its children are cancelled, the job stays usable
     * for later setPlan calls.
     */
    private var setPlanJob: CompletableJob = Job()

    /**
     * Cached listing texts, so that onTrialToggled can put the button text back after the toggle
     * is switched off and on again.
     */
    private var buttonText: String = ""
    private var pricingText: String = ""

    /**
     * True selects the purchase path and false selects the signup link. It starts true to match
     * the default showDriverPage.
     */
    private var trialToggled = true

    init {
        val sku = savedStateHandle.get<String>("sku")
        // A saved "sku" argument takes priority over the experiment assignment.
        setPlan(sku ?: testManager.getAssigned(LongerTrialTest))

        eventTracking.logSubscriptionActivityReached()
    }

    override fun createInitialState(savedState: SavedStateHandle) = SubscriptionViewState()

    fun getApplication() = application

    fun onSubscribeClicked() {
        if (trialToggled) {
            launchPurchase()
        } else {
            eventTracking.logTeamSignUpClicked()
            sendEvent(SubscriptionEvent.OpenUri(Config.signupUrl))
        }
    }
    fun onCloseClicked() {
        eventTracking.logJoinExistingTeamClicked()
        sendEvent(SubscriptionEvent.Close)
    }

    fun onTrialToggled(checked: Boolean) {
        eventTracking.logChangedSubscriptionPage(checked)
        trialToggled = checked
        // When unchecked, the button shows the free team trial title. When checked again, the
        // cached buttonText returns, which is still empty if the listing has not loaded.
        reduceState {
            copy(
                buttonText = if (checked) this@SubscriptionViewModel.buttonText else application.getString(R.string.start_a_free_team_trial_button_title),
                showDriverPage = checked,
                showSecondaryButton = !checked,
                showPricingText = checked,
            )
        }
    }

    private fun launchPurchase() {
        eventTracking.logBuyButtonClicked()
        launch {
            // Only an IllegalArgumentException failure produces a toast; any other failure sends
            // no event.
            subscriptionManager.launchPurchase(selectedSku).onFailure { throwable ->
                if (throwable is IllegalArgumentException) {
                    sendEvent(SubscriptionEvent.Toast(R.string.generic_error))
                }
            }.onSuccess { order ->
                sendEvent(SubscriptionEvent.PurchaseCompleted)
            }
        }
    }

    private fun setPlan(sku: String) {
        // Drop any listing lookup still running for a previous plan
        setPlanJob.cancelChildren()
        // setPlanJob is passed in so that this lookup is tied to the job cancelled above.
        launch(setPlanJob) {
            selectedSku = sku
            val listing = subscriptionManager.queryPurchase(sku)
            // Without a listing the screen gets an error toast and then PurchaseCompleted, and the
            // state is never updated, so loading stays true.
            if (listing == null) {
                logger.log("Failed to get listing details $sku")
                sendEvent(
                    SubscriptionEvent.Toast(R.string.subscription_error_cannot_launch_purchase_android)
                )
                sendEvent(SubscriptionEvent.PurchaseCompleted)
                return@launch
            }
            // A non-zero trial wins: a 7-day trial gives start_x_day_free_trial with 7. Otherwise
            // a period of at least one year picks the yearly price string, and anything else picks
            // the monthly one.
            buttonText = when {
                !listing.trialPeriod.isZero -> {
                    application.getString(
                        R.string.start_x_day_free_trial,
                        listing.trialPeriod.days,
                    )
                }

                listing.subscriptionPeriod.years > 0 -> {
                    application.getString(R.string.subscribe_for_year, listing.priceFormatted)
                }

                else -> {
                    application.getString(R.string.subscribe_for_month, listing.priceFormatted)
                }
            }
            // With no trial, the text says only "cancel anytime". With a trial, it gives the price
            // after the trial, yearly or monthly by the same years test.
            pricingText = when {
                listing.trialPeriod.isZero -> {
                    application.getString(R.string.cancel_anytime)
                }

                listing.subscriptionPeriod.years > 0 -> {
                    application.getString(R.string.price_year_after_trial_cancel_anytime, listing.priceFormatted)
                }

                else -> {
                    application.getString(R.string.price_month_after_trial_cancel_anytime, listing.priceFormatted)
                }
            }
            // While the trial is off, the texts are only cached, and onTrialToggled(true) later
            // restores the button text.
            if (trialToggled) {
                reduceState {
                    copy(
                        buttonText = this@SubscriptionViewModel.buttonText,
                        pricingText = this@SubscriptionViewModel.pricingText,
                        loading = false
                    )
                }
            }
        }
    }

}
