/*
 * Hosts a navigation graph and drives it from view-model events. Dependencies are injected first,
 * because the saved state is restored only for a logged-in user and the view model is built from
 * the injected factory. Each event collected while resumed becomes one navigation step on the nav
 * host's controller.
 */
package com.veltavik.ui

import android.os.Bundle
import androidx.annotation.NavigationRes
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.veltavik.analytics.chat.ChatService
import com.veltavik.auth.AuthManager
import com.veltavik.di.MapViewModelFactory
import com.veltavik.di.getAppComponent
import com.veltavik.kit.ui.viewmodel.collectWhenResumed
import com.veltavik.team.R
import com.veltavik.ui.base.BaseNavHostActivity
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.ui.home.routes.RoutesFragmentDirections
import javax.inject.Inject

/**
 * Hosts the main navigation graph by default.
 * This Activity can also host another navigation graph, given by [graphId].
 */
class MainActivity(
    @NavigationRes private val graphId: Int = R.navigation.nav_main
) : BaseNavHostActivity() {

    /**
     * Returns the constructor's graph, so the main graph unless another was given.
     */
    override val navGraphId: Int
        get() = graphId

    @Inject lateinit var analyticsTracker: ChatService

    @Inject lateinit var authManager: AuthManager

    @Inject lateinit var androidFactory: MapViewModelFactory.Factory

    private val viewModel by circuitViewModel<MainViewModel> {
        androidFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before anything reads authManager or the view model, since both use lateinit
        // fields that throw if read before being set.
        getAppComponent().inject(this)

        // The saved state is only handed on while the user is still logged in
        val navControllerInstanceState =
            savedInstanceState?.takeIf { authManager.isLoggedIn }

        // When logged out, null is passed on, so the previous back stack is not restored.
        super.onCreate(navControllerInstanceState)

        // The unfiltered savedInstanceState is captured here, so handleNavigationEvent can still
        // tell a fresh start from a recreation.
        viewModel.events.collectWhenResumed(this) { event ->
            handleNavigationEvent(
                navController = findNavController(R.id.nav_host),
                savedInstanceState = savedInstanceState,
                event = event,
            )
        }
    }

    private fun handleNavigationEvent(
        navController: NavController,
        savedInstanceState: Bundle?,
        event: MainViewModel.Event,
    ) {
        when (event) {
            is MainViewModel.Event.SignedIn -> {
                // Navigates only on a fresh start from the splash screen; after a rotation the
                // bundle is non-null, so the restored screen stays.
                if (savedInstanceState != null) return
                val currentDestination = navController.currentDestination ?: return
                if (currentDestination.id != R.id.splash) return
                navController.navigate(R.id.action_home)
            }

            is MainViewModel.Event.SignedOut -> {
                // Reset to the main graph before navigating to the login screen
                navController.setGraph(R.navigation.nav_main)
                navController.navigate(R.id.action_login)
            }

            is MainViewModel.Event.Dismissed -> {
                // Passing false keeps home itself on the stack and removes everything above it.
                navController.popBackStack(R.id.home, false)
            }

            is MainViewModel.Event.OpenSubscriptionScreen -> {
                // Passes the event's sku as an argument to the routes destination.
                navController.navigate(
                    RoutesFragmentDirections.openRoutes().setSku(event.sku)
                )
            }

            is MainViewModel.Event.OpenIntent -> {
                startActivity(event.intent)
            }
        }
    }
}
