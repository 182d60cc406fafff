package com.veltavik.utils

import com.veltavik.CircuitApp
import com.veltavik.di.AppComponent
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.prefs.PreferencesStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class UserSessionManager(
    private val circuitApp: CircuitApp,
    private val preferencesDataSource: PreferencesStore,
    private val scope: CoroutineScope,
    private val logger: LogDispatcher,
) {

    lateinit var sessionComponent: AppComponent
    /**
     * A getter, so it always reads the current sessionComponent, which logout replaces.
     */
    private val authManager get() = sessionComponent.authManager

    init {
        // Instantiate the session component on app start
        initSessionComponent()
        // Log out whenever the session expires
        scope.launch(NonCancellable) {
            // sessionComponent is re-read on each pass because logout builds a new one. The next
            // wait then targets the new session's authManager.
            while (true) {
                val authManager = sessionComponent.authManager
                authManager.awaitSessionExpired()
                logger.log("UserSessionManager session expired")
                logout()
            }
        }
    }

    private fun initSessionComponent() {
        sessionComponent = circuitApp.component().sessionComponentBuilder().build()
    }

    private fun initializeUser() {
        logger.log("UserSessionManager initializeUser")
        // Does nothing when logged out. User fields are read before the coroutine starts.
        if (!authManager.isLoggedIn) return
        val email = authManager.email
        val userName = authManager.displayName
        val phoneNumber = authManager.phoneNumber
        logger.log("UserSessionManager before scope")
        scope.launch {
            logger.log("UserSessionManager before id")
            val id = sessionComponent.userUtils.getExternalId()
            logger.log("UserSessionManager after id ${id}")
            sessionComponent.customFieldTypes.forEach {
                it.track(id, userName, email, phoneNumber)
            }
        }
    }

    fun onAppStarted() {
        sessionComponent.customFieldSets.forEach { it.initialize(circuitApp) }
        if (authManager.isLoggedIn) initializeUser()
    }

    fun onUserLoggedIn() {
        initializeUser()
        sessionComponent.analyticsTracker.registerTests()
    }

    /**
     * Signs out of the account that the failed login left signed in, so a new attempt starts
     * signed out.
     */
    fun onLoginFailed() {
        authManager.logout()
    }

    fun logout() {
        logger.log("UserSessionManager Logout")
        // Cancels the session's work, not the scope, which the next log-in uses. The expiry loop
        // was launched with NonCancellable, so it keeps running.
        scope.coroutineContext.cancelChildren()
        authManager.logout()
        preferencesDataSource.clear()
        sessionComponent.customFieldTypes.forEach { it.flush() }
        val pushRegistrar = sessionComponent.pushRegistrar
        scope.launch(NonCancellable) {
            // Runs even though the scope's work was cancelled above
            pushRegistrar.refreshToken()
        }
        // Rebuilt last so the cleanup above acts on the old session's objects.
        initSessionComponent()
    }

}
