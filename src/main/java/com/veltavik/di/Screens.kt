/*
 * Supplies AppComponent with the class-keyed view model creators and fragment factories of the
 * screens, plus the interactors only those screens need. Constructing Screens creates only
 * providers, the map context and lazy delegates, so it can run inside AppComponent's constructor
 * before that component's later lazy properties are set; session values are reached through
 * getters and lambdas read when a view model or fragment is made. AppComponent merges both maps
 * with its own entries and serves them through MapViewModelFactory and MapFragmentFactory.
 */
package com.veltavik.di

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import com.veltavik.app.map.MapStyleOptionsFactory
import com.veltavik.app.map.MapStyleProvider
import com.veltavik.app.map.MapStyleSingletonFactory
import com.veltavik.app.startup.CoreStoreFactory
import com.veltavik.app.startup.ThemeInitializer
import com.veltavik.billing.TeamsSubscriptionManager
import com.veltavik.billing.TeamsSubscriptionManagerFactory
import com.veltavik.components.appscope.OverlayPermissionHelper
import com.veltavik.core.dispatch.PausableDispatcher
import com.veltavik.domain.interactors.ApplySettingsToActiveRoute
import com.veltavik.domain.interactors.ApplySettingsToActiveRouteFactory
import com.veltavik.domain.interactors.GetAppUpdates
import com.veltavik.domain.interactors.GetAppUpdatesFactory
import com.veltavik.domain.interactors.GetSubscriptionInfo
import com.veltavik.domain.interactors.GetSubscriptionInfoFactory
import com.veltavik.kit.permission.PermissionManager
import com.veltavik.kit.system.DateFormats
import com.veltavik.kit.system.SystemServices
import com.veltavik.kit.ui.viewmodel.ViewModelFactory
import com.veltavik.links.LinkIntentProvider
import com.veltavik.links.LinkIntentProviderFactory
import com.veltavik.ui.billing.cancel.CancelSubscriptionFragment
import com.veltavik.ui.billing.cancel.CancelSubscriptionFragment_Factory
import com.veltavik.ui.billing.cancel.CancelSubscriptionViewModel
import com.veltavik.ui.billing.cancel.CancelSubscriptionViewModelInitializer_Factory
import com.veltavik.ui.billing.cancel.CancelSubscriptionViewModel_Factory
import com.veltavik.ui.billing.subscription.SubscriptionEpoxyController_Factory
import com.veltavik.ui.billing.subscription.SubscriptionFragment
import com.veltavik.ui.billing.subscription.SubscriptionFragment_Factory
import com.veltavik.ui.billing.subscription.SubscriptionViewModel
import com.veltavik.ui.billing.subscription.SubscriptionViewModelInitializer_Factory
import com.veltavik.ui.billing.subscription.SubscriptionViewModel_Factory
import com.veltavik.ui.delivery.DeliveryEpoxyController_Factory
import com.veltavik.ui.delivery.DeliveryFragment
import com.veltavik.ui.delivery.DeliveryFragment_Factory
import com.veltavik.ui.delivery.DeliveryViewModel
import com.veltavik.ui.delivery.DeliveryViewModelInitializer_Factory
import com.veltavik.ui.delivery.DeliveryViewModel_Factory
import com.veltavik.ui.dialogs.location.EnableLocationFragment
import com.veltavik.ui.dialogs.location.EnableLocationFragmentFactory
import com.veltavik.ui.dialogs.speech.SpeechInputFragment
import com.veltavik.ui.dialogs.speech.SpeechInputFragmentFactory
import com.veltavik.ui.feedback.FeedbackFragment
import com.veltavik.ui.feedback.FeedbackFragmentFactory
import com.veltavik.ui.feedback.FeedbackPresenterFactory
import com.veltavik.ui.feedback.FeedbackViewModel
import com.veltavik.ui.feedback.FeedbackViewModelFactory
import com.veltavik.ui.feedback.FeedbackViewModelProvider
import com.veltavik.ui.home.edit.EditStopBottomSheetFragment
import com.veltavik.ui.home.edit.EditStopBottomSheetFragmentFactory
import com.veltavik.ui.home.edit.EditStopFragment
import com.veltavik.ui.home.edit.EditStopFragmentFactory
import com.veltavik.ui.home.edit.EditStopViewModel
import com.veltavik.ui.home.edit.EditStopViewModelFactory
import com.veltavik.ui.home.edit.EditStopViewModelProvider
import com.veltavik.ui.home.navigate.NavigateFragment
import com.veltavik.ui.home.navigate.NavigateFragmentFactory
import com.veltavik.ui.home.navigate.NavigateEpoxyControllerFactory
import com.veltavik.ui.home.navigate.NavigateViewModel
import com.veltavik.ui.home.navigate.NavigateViewModelAssistedFactory
import com.veltavik.ui.home.navigate.NavigateViewModelFactory
import com.veltavik.ui.home.navigate.PrintManagerFactory
import com.veltavik.ui.home.navigate.map.MapContextFactory
import com.veltavik.ui.home.navigate.map.MarkerCacheFactory
import com.veltavik.ui.home.navigate.map.MapDataSourceFactory
import com.veltavik.ui.home.navigate.map.MapFragment
import com.veltavik.ui.home.navigate.map.MapOverlayFactory
import com.veltavik.ui.home.navigate.map.MapViewModel
import com.veltavik.ui.home.navigate.map.MapViewModelAssistedFactory
import com.veltavik.ui.home.paywall.PaywallViewModel
import com.veltavik.ui.home.paywall.PaywallViewModelFactory
import com.veltavik.ui.home.paywall.PaywallViewModelProvider
import com.veltavik.ui.home.routes.RoutesFragment
import com.veltavik.ui.home.routes.RoutesFragmentFactory
import com.veltavik.ui.home.routes.RoutesStateFactory
import com.veltavik.ui.home.routes.RoutesViewModel
import com.veltavik.ui.home.routes.RoutesViewModelFactory
import com.veltavik.ui.home.routes.RoutesViewModelProvider
import com.veltavik.ui.home.search.SearchEpoxyControllerFactory
import com.veltavik.ui.home.search.SearchFragment
import com.veltavik.ui.home.search.SearchFragmentFactory
import com.veltavik.ui.home.search.SearchPredicateFactory
import com.veltavik.ui.home.search.SearchViewModel
import com.veltavik.ui.home.search.SearchViewModelAssistedFactory
import com.veltavik.ui.home.search.SearchViewModelFactory
import com.veltavik.ui.referral.ReferralFragment
import com.veltavik.ui.referral.ReferralFragmentFactory
import com.veltavik.ui.referral.ReferralViewModel
import com.veltavik.ui.referral.ReferralViewModelFactory
import com.veltavik.ui.referral.ReferralViewModelProvider
import com.veltavik.ui.settings.SettingsFragment
import com.veltavik.ui.settings.SettingsFragmentFactory
import com.veltavik.ui.setup.RouteSetupEpoxyControllerFactory
import com.veltavik.ui.setup.RouteSetupFragment
import com.veltavik.ui.setup.RouteSetupFragmentFactory
import com.veltavik.ui.setup.RouteSetupViewModel
import com.veltavik.ui.setup.RouteSetupViewModelFactory
import com.veltavik.ui.setup.RouteSetupViewModelProvider
import com.veltavik.ui.teams.invite.TeamInviteFragment
import com.veltavik.ui.teams.invite.TeamInviteFragmentFactory
import com.veltavik.ui.teams.invite.TeamInviteViewModel
import com.veltavik.ui.teams.invite.TeamInviteViewModelFactory
import com.veltavik.ui.teams.invite.TeamInviteViewModelInitializer
import com.veltavik.ui.tutorial.TutorialFragment
import com.veltavik.ui.tutorial.TutorialFragmentFactory
import com.veltavik.ui.tutorial.TutorialViewModel
import com.veltavik.ui.tutorial.TutorialViewModelFactory
import com.veltavik.ui.tutorial.TutorialViewModelInitializer
import com.veltavik.ui.wizard.WizardEpoxyControllerFactory
import com.veltavik.ui.wizard.WizardFragment
import com.veltavik.ui.wizard.WizardFragmentFactory
import com.veltavik.ui.wizard.WizardViewModel
import com.veltavik.ui.wizard.WizardViewModelFactory
import com.veltavik.ui.wizard.WizardViewModelInitializer
import com.veltavik.utils.SpeechToText
import com.veltavik.utils.SpeechToTextFactory
import com.veltavik.utils.formatters.ActivityUiFormatters
import com.veltavik.utils.locales.AndroidLanguageManager
import com.veltavik.utils.locales.LanguageManager
import com.veltavik.utils.printing.AndroidHtmlPrinterService
import com.veltavik.utils.printing.HtmlPrinter
import com.veltavik.utils.printing.RouteHtmlAdapter
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Provider
import com.veltavik.ui.home.navigate.map.MapFragmentFactory as MapScreenFragmentFactory
import com.veltavik.ui.home.navigate.map.MapViewModelFactory as MapScreenViewModelFactory

/**
 * The screens of the session component [AppComponent]: the view model creators and fragment
 * factories of every destination of the navigation graphs (nav_main, nav_delivery, nav_refer) and
 * of the fragments they hold (map, edit stop), with the interactors they need beyond
 * [SessionData]. Everything is made on first use.
 *
 * Activity-bound values (Epoxy controllers, [ActivityUiFormatters], the printer, the map's context
 * and style) are made for the activity read from [ActivityHost] when the fragment is made.
 */
class Screens(private val root: ApplicationComponent, private val session: AppComponent) {

    /**
     * A getter rather than a stored value, so each read goes to session.data; that lazy property
     * yields one SessionData per session, and nothing here builds it until a creator first needs
     * it.
     */
    private val data get() = session.data

    /**
     * Obtained once, from the application, when Screens is built.
     */
    private val host = ActivityHost.of(root.app)

    /**
     * Each get() asks the host for the activity at that moment, so values made through it are
     * bound to whichever activity is current then.
     */
    private val activity = Provider<Activity> { host.get() }

    // ---- Activity-bound values, one per fragment that asks -------------------------------------

    private val activityUiFormatters = Provider {
        // Each get() builds a new formatter set for the current activity, so the wizard, search,
        // edit stop, subscription, delivery, navigate and settings fragments do not share one.
        ActivityUiFormatters(
            activity.get(), data.timeFormatter, DateFormats.weekdayDateFormat, root.settingsStore, data.etaCalculator,
            session.appPredicate,
        )
    }

    /**
     * Reads the activity once per get() so the printer service, its print manager and the package
     * manager all come from the same activity.
     */
    private val htmlPrinter = Provider<HtmlPrinter> {
        val activity = activity.get()
        AndroidHtmlPrinterService(activity, PrintManagerFactory.newInstance(activity), activity.packageManager)
    }

    /**
     * Created when Screens is, with the activity provider rather than an activity; the map
     * fragment's marker cache and overlay both wrap this single instance.
     */
    private val mapContext = MapContextFactory.create(activity) { root.settingsStore }

    // ---- Billing --------------------------------------------------------------------------------

    private val teamsSubscriptionManager: TeamsSubscriptionManager by lazy {
        // Combines the active-team interactor with the session's billing state store; the routes
        // and paywall view models share this instance.
        TeamsSubscriptionManagerFactory.newTeamsSubscriptionManager(data.getActiveTeam, session.billingStateStore)
    }

    // ---- Interactors ----------------------------------------------------------------------------

    private val lifecycle: Lifecycle get() = SystemServices.getLifecycle()

    /** Paused by the navigate screen; the map's coroutines run on it. */
    private val pausableDispatcher: PausableDispatcher by lazy { AppModule.provideDispatcher(root.dispatchers) }

    /**
     * Wraps the same pausableDispatcher, so the map view model's dispatcher and the navigate and
     * paywall view models' pausable dispatcher are one object, and pausing it holds the map's work
     * too.
     */
    private val coroutineDispatcher: CoroutineDispatcher by lazy { AppModule.provideCoroutineDispatcher(pausableDispatcher) }

    /**
     * One instance shared by the speech input fragment, the map fragment and the routes view
     * model.
     */
    private val permissionManager: PermissionManager by lazy { PermissionManager(root.app) }

    /**
     * Separate from the helper inside the session's appPredicate; this one goes only to the
     * navigate view model.
     */
    private val overlayPermissionHelper: OverlayPermissionHelper by lazy { OverlayPermissionHelper(root.app) }

    /**
     * Shared by speechToText and the speech input fragment; it is given the settings-update
     * interactor and root's settings store.
     */
    private val languageManager: LanguageManager by lazy {
        BindingsModule.provideLanguageManager(AndroidLanguageManager(root.app, data.updateSettings, root.settingsStore))
    }

    /**
     * The recognizer goes in as a lambda, so a SpeechRecognizer is created each time SpeechToText
     * calls it rather than here, while the AudioManager is fetched once when this lazy is built.
     */
    private val speechToText: SpeechToText by lazy {
        SpeechToTextFactory.newInstance(
            { AppModule.provideSpeechRecognizer(root.app) }, languageManager, root.logDispatcher,
            AppModule.provideAudioManager(root.app),
        )
    }

    /**
     * Combines the active-route snapshot with the route, stop and start/end update interactors and
     * stop deletion; only the route setup view model uses it.
     */
    private val applySettingsToActiveRoute: ApplySettingsToActiveRoute by lazy {
        ApplySettingsToActiveRouteFactory.newInstance(
            data.getActiveRouteSnapshot, data.updateRoute, data.deleteStop, data.updateStartEndStop, data.updateStop,
        )
    }

    /**
     * Built on the session's link provider; the referral and routes view models share it.
     */
    private val linkIntentProvider: LinkIntentProvider by lazy {
        LinkIntentProviderFactory.newInstance(root.app, session.linkProvider)
    }

    /**
     * Runs on root.scope and reads the session's getUser and subscriptionManager; only the routes
     * view model uses it.
     */
    private val getSubscriptionInfo: GetSubscriptionInfo by lazy {
        GetSubscriptionInfoFactory.newInstance(root.scope, session.getUser, session.subscriptionManager)
    }

    /**
     * Runs on root.scope with the session's collection repository and is given the app's version
     * code.
     */
    private val getAppUpdates: GetAppUpdates by lazy {
        GetAppUpdatesFactory.newInstance(root.scope, session.collectionRepository, AppModule.VERSION_CODE)
    }

    /**
     * A second ThemeInitializer, separate from the one among the session's start-up hooks; it goes
     * to the routes view model.
     */
    private val themeInitializer: ThemeInitializer by lazy { CoreStoreFactory.newInstance(root.settingsStore) }

    /**
     * Turns routes into HTML with the application-wide formatters; the navigate view model gets
     * it, while the printer that consumes HTML is made per fragment through htmlPrinter.
     */
    private val routeHtmlAdapter: RouteHtmlAdapter by lazy { RouteHtmlAdapter(root.app, data.applicationUiFormatters) }

    /**
     * One instance shared by the map fragment's style options and the settings fragment.
     */
    private val mapStyleProvider: MapStyleProvider by lazy { MapStyleSingletonFactory.newInstance() }

    // ---- View models ----------------------------------------------------------------------------

    @Suppress("UNCHECKED_CAST")
    val viewModelCreators: Map<Class<out ViewModel>, Provider<ViewModelFactory<*>>> by lazy {
        // Every dependency is a lambda read when a view model is created, except a few helpers
        // built with the map: the search predicate, the feedback presenter and
        // RoutesStateFactory's instance. mapValues applies an unchecked cast that only widens each
        // creator to the declared value type.
        mapOf(
            TutorialViewModel::class.java to TutorialViewModelInitializer.createProvider(
                TutorialViewModelFactory.create { root.eventTracking },
            ),
            WizardViewModel::class.java to WizardViewModelInitializer.createProvider(
                WizardViewModelFactory.create(
                    { data.updateSettings }, { data.applicationUiFormatters }, { root.pushEvents }, { session.appPredicate },
                    { root.eventTracking },
                ),
            ),
            RouteSetupViewModel::class.java to RouteSetupViewModelProvider.create(
                RouteSetupViewModelFactory.create(
                    { session.appPredicate }, { data.getActiveRouteSnapshot }, { root.app }, { data.applicationUiFormatters },
                    { data.updateSettings }, { applySettingsToActiveRoute }, { data.placeResolver }, { root.settingsStore },
                ),
            ),
            SearchViewModel::class.java to SearchViewModelAssistedFactory.provide(
                SearchViewModelFactory.create(
                    { data.createWaypoint }, { data.updateStartEndStop }, { data.updateStop }, { data.getActiveRouteSnapshot },
                    { data.updateRoute }, { data.deleteStop }, { data.placeSearcher },
                    SearchPredicateFactory.create { session.appPredicate }, { session.appPredicate },
                    { data.locationProvider }, { root.eventTracking }, { root.pushEvents }, { data.geocodeWaypoint },
                    { data.duplicateStop }, { lifecycle },
                ),
            ),
            EditStopViewModel::class.java to EditStopViewModelProvider.create(
                EditStopViewModelFactory.create(
                    { data.stopFetcher }, { data.stopRepository }, { root.app }, { data.updateStop }, { data.deleteStop },
                    { root.eventTracking },
                ),
            ),
            FeedbackViewModel::class.java to FeedbackViewModelProvider.create(
                FeedbackViewModelFactory.create(
                    { session.appPredicate }, { root.eventTracking }, { data.sendFeedback }, { root.pushEvents },
                    FeedbackPresenterFactory.create({ session.appPredicate }, { root.eventTracking }),
                    { data.routeRepository }, { data.getActiveRouteSnapshot },
                ),
            ),
            ReferralViewModel::class.java to ReferralViewModelProvider.create(
                ReferralViewModelFactory.create(
                    { data.applicationUiFormatters }, { SystemServices.getClipboardManager(root.app) },
                    { linkIntentProvider }, { session.linkProvider }, { root.eventTracking }, { session.authManager },
                ),
            ),
            SubscriptionViewModel::class.java to SubscriptionViewModelInitializer_Factory.create(
                SubscriptionViewModel_Factory.create(
                    { root.app }, { session.subscriptionManager }, { root.eventTracking }, { root.logDispatcher },
                    { session.analyticsTracker },
                ),
            ),
            CancelSubscriptionViewModel::class.java to CancelSubscriptionViewModelInitializer_Factory.create(
                CancelSubscriptionViewModel_Factory.create(
                    { data.cancelSubscription }, { root.eventTracking }, { session.appPackages }, { session.subscriptionManager },
                    { session.appPredicate },
                ),
            ),
            TeamInviteViewModel::class.java to TeamInviteViewModelInitializer.createProvider(
                TeamInviteViewModelFactory.create(
                    { root.app }, { session.referralPreferences }, { data.joinTeam }, { session.getUser },
                    { root.logDispatcher },
                ),
            ),
            DeliveryViewModel::class.java to DeliveryViewModelInitializer_Factory.create(
                DeliveryViewModel_Factory.create(
                    { root.app }, { session.fileManager }, { data.markAsDone }, { data.locationProvider },
                    { session.appIntentProvider }, { data.stopFetcher }, { session.bitmapUtils },
                ),
            ),
            MapViewModel::class.java to MapViewModelAssistedFactory.create(
                MapScreenViewModelFactory.create(
                    { data.getActiveRouteSnapshot }, { coroutineDispatcher }, { lifecycle }, { data.locationProvider },
                    { data.createWaypoint }, { root.eventTracking }, { root.settingsStore }, { root.pushEvents },
                ),
            ),
            NavigateViewModel::class.java to NavigateViewModelAssistedFactory.create(
                NavigateViewModelFactory.create(
                    { data.getActiveRouteSnapshot }, { data.getFeatures }, { root.pushEvents }, { root.deepLinks },
                    { data.locationProvider }, { lifecycle }, { pausableDispatcher }, { root.settingsStore },
                    { data.updateSettings }, { data.optimizeActiveRoute }, { session.appIntentProvider }, { data.markAsDone },
                    { data.undoMarkAsDone }, { data.adjustArrivalTime }, { data.clearStops }, { routeHtmlAdapter }, { data.startDrivingRoute },
                    { data.finishDrivingRoute }, { root.eventTracking }, { data.routeLocationRecorder }, { session.appPredicate },
                    { overlayPermissionHelper }, { data.userPrivilegesManager }, { data.applicationUiFormatters },
                ),
            ),
            RoutesViewModel::class.java to RoutesViewModelProvider.create(
                RoutesViewModelFactory.create(
                    { root.app }, { session.getUser }, { data.getPagedRoutes }, { data.getActiveRouteSnapshot }, { data.createRoute },
                    { data.renameRoute }, { data.duplicateRoute }, { data.deleteRoute }, { data.routeRefresher }, { data.importSharedRoute },
                    { DateFormats.weekdayDateFormat }, { linkIntentProvider }, { data.createSharedRoute },
                    { session.appPredicate }, { getSubscriptionInfo }, { teamsSubscriptionManager },
                    { data.getActiveTeam }, { data.locationProvider }, { root.eventTracking },
                    RoutesStateFactory.getInstance(), { data.userPrivilegesManager }, { data.acceptPendingRoutes },
                    { root.pushEvents }, { root.logDispatcher }, { data.applicationUiFormatters }, { getAppUpdates },
                    { session.appPackages }, { session.authManager }, { data.syncSettings }, { themeInitializer },
                    { permissionManager }, { data.validateActiveRoute }, { data.routeRepository }, { lifecycle },
                    { root.deepLinks }, { data.getFeatures },
                ),
            ),
            PaywallViewModel::class.java to PaywallViewModelProvider.create(
                PaywallViewModelFactory.create(
                    { data.getActiveRouteSnapshot }, { session.getUser }, { lifecycle }, { session.subscriptionManager },
                    { teamsSubscriptionManager }, { root.eventTracking }, { session.authManager }, { pausableDispatcher },
                    { session.analyticsTracker },
                ),
            ),
        ).mapValues { it.value as Provider<ViewModelFactory<*>> }
    }

    // ---- Fragments ------------------------------------------------------------------------------

    private val viewModelFactory = Provider { session.viewModelFactory }

    /**
     * Like the view-model factory provider above, this reads the session's lazy property only on
     * get(), which is why Screens can be built before those AppComponent properties are set.
     */
    private val dialogFactory = Provider { session.dialogFactory }

    /**
     * Each provider makes a fragment when MapFragmentFactory finds its class here; fragment
     * classes absent from this map and AppComponent's own are made by the default no-argument
     * route.
     */
    val fragments: Map<Class<out Fragment>, Provider<out Fragment>> by lazy {
        // Factories get providers, not values: the view-model and dialog factories go in as the
        // providers above, and activity-bound pieces such as the Epoxy controllers, style options
        // and printer take the activity provider, so the activity is read from the host only when
        // one of them calls get.
        mapOf(
            TutorialFragment::class.java to TutorialFragmentFactory.create(viewModelFactory),
            WizardFragment::class.java to WizardFragmentFactory.create(
                viewModelFactory, WizardEpoxyControllerFactory.create(activity, activityUiFormatters),
            ),
            RouteSetupFragment::class.java to RouteSetupFragmentFactory.create(
                viewModelFactory, RouteSetupEpoxyControllerFactory.create(activity),
            ),
            SearchFragment::class.java to SearchFragmentFactory.create(
                viewModelFactory, SearchEpoxyControllerFactory.create(activity, activityUiFormatters) { root.eventTracking },
                { root.eventTracking }, { root.logDispatcher },
            ),
            SpeechInputFragment::class.java to SpeechInputFragmentFactory.create(
                { speechToText }, dialogFactory, { languageManager }, { permissionManager },
            ),
            EditStopBottomSheetFragment::class.java to EditStopBottomSheetFragmentFactory.create { root.eventTracking },
            EditStopFragment::class.java to EditStopFragmentFactory.create(viewModelFactory, activityUiFormatters),
            EnableLocationFragment::class.java to EnableLocationFragmentFactory.create({ data.locationProvider }, dialogFactory),
            FeedbackFragment::class.java to FeedbackFragmentFactory.create(
                viewModelFactory, { AppModule.provideReviewManager(root.app) },
            ),
            ReferralFragment::class.java to ReferralFragmentFactory.create(viewModelFactory),
            SubscriptionFragment::class.java to SubscriptionFragment_Factory.create(
                viewModelFactory, SubscriptionEpoxyController_Factory.create(activityUiFormatters), { root.eventTracking },
            ),
            CancelSubscriptionFragment::class.java to CancelSubscriptionFragment_Factory.create(viewModelFactory, dialogFactory),
            TeamInviteFragment::class.java to TeamInviteFragmentFactory.create(viewModelFactory, dialogFactory),
            DeliveryFragment::class.java to DeliveryFragment_Factory.create(
                viewModelFactory, DeliveryEpoxyController_Factory.create(activityUiFormatters),
            ),
            MapFragment::class.java to MapScreenFragmentFactory.create(
                viewModelFactory, MapStyleOptionsFactory.create(activity) { mapStyleProvider }, { permissionManager },
                MarkerCacheFactory.create(MapDataSourceFactory.create(mapContext)) { root.dispatchers },
                MapOverlayFactory.create(mapContext) { root.dispatchers },
            ),
            RoutesFragment::class.java to RoutesFragmentFactory.create(
                viewModelFactory, { session.chatService }, { root.eventTracking }, dialogFactory, { session.appPackages },
            ),
            NavigateFragment::class.java to NavigateFragmentFactory.create(
                viewModelFactory, NavigateEpoxyControllerFactory.create(activity, activityUiFormatters), htmlPrinter,
                { session.chatService }, { root.eventTracking }, dialogFactory, activityUiFormatters,
            ),
            SettingsFragment::class.java to SettingsFragmentFactory.create(
                { session.chatService }, { session.analyticsTracker }, { root.userTracking }, { root.eventTracking },
                { mapStyleProvider }, { root.logDispatcher }, activityUiFormatters, { data.syncSettings },
                { data.updateSettings }, { root.settingsStore }, { session.appPredicate }, { root.app.userSessionManager },
                { AppModule.provideVersionName() }, dialogFactory,
            ),
        )
    }
}
