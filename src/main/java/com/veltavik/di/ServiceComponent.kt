/*
 * Builds the dependency-injection objects for the navigation service. ServiceComponent hands out a
 * factory bound to the application component, the factory pairs that root with one
 * NavigationService, and inject then sets the service's dependencies through
 * NavigationServiceInjector. Those values come from the application component, the current session
 * component and that session's data object.
 */
package com.veltavik.di

import com.veltavik.background.navigation.NavigationOverlayFactory2
import com.veltavik.background.navigation.NavigationService
import com.veltavik.background.navigation.NavigationServiceInjector
import com.veltavik.components.appscope.OverlayPermissionHelper
import com.veltavik.kit.system.SystemServices

/** The services' component: it injects a service from the session that is current when it starts. */
class ServiceComponent(private val root: ApplicationComponent) {

    /**
     * Each call returns a new Factory, and nothing is cached here.
     */
    fun navigationServiceComponentFactory(): NavigationServiceComponent.Factory = NavigationServiceComponent.Factory(root)
}

/** Injects one [NavigationService]; the overlays it asks for are bound to that service. */
class NavigationServiceComponent private constructor(
    private val root: ApplicationComponent,
    private val service: NavigationService,
) {
    class Factory(private val root: ApplicationComponent) {
        /**
         * create only stores the pair. Nothing is injected until inject is called.
         */
        fun create(service: NavigationService): NavigationServiceComponent = NavigationServiceComponent(root, service)
    }

    fun inject(service: NavigationService) {
        // The session component is read once here and captured by the overlay lambdas below, so a
        // later session switch does not reach this service.
        val session = root.app.userSessionManager.sessionComponent
        val data = session.data
        NavigationServiceInjector.injectAppIntentProvider(service, session.appIntentProvider)
        NavigationServiceInjector.injectAuthManager(service, session.authManager)
        NavigationServiceInjector.injectEventTracking(service, root.eventTracking)
        NavigationServiceInjector.injectActiveRouteSnapshot(service, data.getActiveRouteSnapshot)
        NavigationServiceInjector.injectFeatures(service, data.getFeatures)
        NavigationServiceInjector.injectRouteTracker(service, data.stopFetcher)
        NavigationServiceInjector.injectRouteState(service, session.getUser)
        NavigationServiceInjector.injectLocationProvider(service, data.locationProvider)
        NavigationServiceInjector.injectSettings(service, root.logDispatcher)
        NavigationServiceInjector.injectMarkAsDone(service, data.markAsDone)
        NavigationServiceInjector.injectSystemInfo(service, data.navigationIntentFactory)
        NavigationServiceInjector.injectComponentHelper(service, data.notificationFactory)
        NavigationServiceInjector.injectNotificationManager(service, root.notificationManager)
        NavigationServiceInjector.injectAppPredicate(service, session.appPredicate)
        NavigationServiceInjector.injectLifecycle(service, SystemServices.getLifecycle())
        // The overlay factory gets suppliers rather than values, so the window manager, settings
        // store, permission helper and app predicate are fetched only when it invokes them. The
        // first supplier returns the service given to create, not inject's argument. Each call of
        // the fourth builds a new OverlayPermissionHelper.
        NavigationServiceInjector.injectOverlayProvider(
            service,
            NavigationOverlayFactory2.create(
                { this.service }, { SystemServices.getWindowManager(root.app) }, { root.settingsStore },
                { OverlayPermissionHelper(root.app) }, { session.appPredicate },
            ),
        )
        NavigationServiceInjector.injectFormatter(service, data.applicationUiFormatters)
        NavigationServiceInjector.injectRouteCalculator(service, data.routeLocationRecorder)
    }
}
