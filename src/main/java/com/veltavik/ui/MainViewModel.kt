/*
 * Turns sign-in status, deep links and session expiry into one-shot navigation events for the main
 * screen, and holds no screen state of its own. At construction it sends SignedIn or SignedOut
 * once. It then watches the deep-link queue in one coroutine and waits for session expiry in
 * another. Each deep link passes through three checks in order, and each check can send an event.
 */
package com.veltavik.ui

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.veltavik.auth.AuthManager
import com.veltavik.core.DeepLink
import com.veltavik.kit.EventQueue
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import com.veltavik.utils.AppIntentProvider
import com.veltavik.utils.PushEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class MainViewModel(
    handle: SavedStateHandle,
    private val appIntentProvider: AppIntentProvider,
    eventBus: EventQueue<PushEvent>,
    private val authManager: AuthManager,
    private val intentBus: EventQueue<DeepLink>,
) : CircuitViewModel<Unit, MainViewModel.Event>(handle) {

    /**
     * Each subclass is a one-shot instruction for the screen. OpenSubscriptionScreen may carry a
     * null sku.
     */
    sealed class Event {
        object SignedIn : Event()
        object Dismissed : Event()
        object SignedOut : Event()
        data class OpenSubscriptionScreen(val sku: String? = null) : Event()
        data class OpenIntent(val intent: Intent) : Event()
    }

    init {
        if (authManager.isLoggedIn()) {
            sendEvent(Event.SignedIn)
        } else {
            sendEvent(Event.SignedOut)
        }

        launch {
            intentBus.asFlow()
                .onEach {
                    // Dismissed is sent only if consume returns a non-null link, so a link that
                    // has already been taken sends nothing.
                    if (it.peek() is DeepLink.Dashboard) {
                    it.consume()?.let { sendEvent(Event.Dismissed) }
                    }
                }
                .onEach {
                    // An UpgradeLink opens the subscription screen with its sku.
                    if (it.peek() is DeepLink.UpgradeLink) {
                        (it.consume() as DeepLink.UpgradeLink?)?.let { link -> sendEvent(Event.OpenSubscriptionScreen(link.sku)) }
                    }
                }
                .onEach {
                    // These three kinds send Dismissed from peek alone, and consume is never
                    // called for them here.
                    when(it.peek()) {
                        is DeepLink.Settings2 -> sendEvent(Event.Dismissed)
                        is DeepLink.ImportRoute -> sendEvent(Event.Dismissed)
                        is DeepLink.Onboarding -> sendEvent(Event.Dismissed)
                        else -> Unit
                    }
                }
                .collect()

        }

        // This runs in its own coroutine so that waiting for expiry does not hold up deep-link
        // collection.
        launch {
            authManager.awaitSessionExpired()
            sendEvent(Event.OpenIntent(appIntentProvider.createMainIntent()))
        }
    }

    /**
     * The state type is Unit, and restoreState has an empty body.
     */
    override fun createInitialState(savedState: SavedStateHandle) {
        restoreState(savedState)
    }

    fun restoreState(savedState: SavedStateHandle) {
    }

}
