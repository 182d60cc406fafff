package com.veltavik.di

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import com.veltavik.analytics.chat.ChatService
import com.veltavik.analytics.chat.melvinia.MelviNiaBeaconFactory
import com.veltavik.analytics.chat.melvinia.MelviNiaChatFactory
import com.veltavik.api.CircuitApiService
import com.veltavik.api.CircuitApiServiceProvider
import com.veltavik.api.MoshiProvider
import com.veltavik.api.RetrofitProvider
import com.veltavik.api.data.EventTrackingReporterProvider
import com.veltavik.api.data.PlaceSearchCacheProvider
import com.veltavik.api.data.PlaceSearchDataSourceProvider
import com.veltavik.api.data.PlaceSearchIndexProvider
import com.veltavik.api.data.SessionRepositoryProvider
import com.veltavik.api.optimize.CircuitOptimizationManagerFactory
import com.veltavik.api.optimize.RouteOptimizer
import com.veltavik.api.search.CircuitPlaceManagerFactory
import com.veltavik.api.search.PlaceSearchHelperProvider
import com.veltavik.api.search.PlaceSearcher
import com.veltavik.app.map.MapStyleOptionsFactory
import com.veltavik.app.map.MapStyleProvider
import com.veltavik.app.map.MapStyleSingletonFactory
import com.veltavik.app.startup.CoreStoreFactory
import com.veltavik.app.startup.ThemeInitializer
import com.veltavik.billing.SubscriptionManager
import com.veltavik.billing.SubscriptionManagerFactory
import com.veltavik.billing.TeamsSubscriptionManager
import com.veltavik.billing.TeamsSubscriptionManagerFactory
import com.veltavik.billing.providers.BillingStateStore
import com.veltavik.billing.providers.ClockedProviderFactory
import com.veltavik.billing.providers.PlayInAppBillingSubscriptionProviderFactory
import com.veltavik.components.appscope.OverlayPermissionHelper
import com.veltavik.core.clock.DeviceChecks
import com.veltavik.core.dispatch.PausableDispatcher
import com.veltavik.core.repository.CollectionRepository
import com.veltavik.core.repository.PushRepository
import com.veltavik.data.AuthenticatedHttpClientFactory
import com.veltavik.data.FireFunctionsServiceFactory
import com.veltavik.data.FirestoreReferenceFactory
import com.veltavik.data.NetworkModule
import com.veltavik.data.RetrofitFactory
import com.veltavik.data.functions.FireFunctionAuthenticatorFactory
import com.veltavik.data.functions.FireFunctionsFactory
import com.veltavik.data.mapper.AppConfigMapperFactory
import com.veltavik.data.repository.FireSetupRepositoryFactory
import com.veltavik.domain.interactors.AcceptPendingRoutes
import com.veltavik.domain.interactors.AcceptPendingRoutesFactory
import com.veltavik.domain.interactors.AdjustArrivalTime
import com.veltavik.domain.interactors.ApplySettingsToActiveRoute
import com.veltavik.domain.interactors.ApplySettingsToActiveRouteFactory
import com.veltavik.domain.interactors.CancelSubscription
import com.veltavik.domain.interactors.CancelSubscriptionFactory
import com.veltavik.domain.interactors.ClearStops
import com.veltavik.domain.interactors.ClearStopsFactory
import com.veltavik.domain.interactors.CreateRoute
import com.veltavik.domain.interactors.CreateRouteFactory
import com.veltavik.domain.interactors.CreateSharedRoute
import com.veltavik.domain.interactors.CreateSharedRouteFactory
import com.veltavik.domain.interactors.CreateWaypoint
import com.veltavik.domain.interactors.CreateWaypointFactory
import com.veltavik.domain.interactors.DeleteFunction
import com.veltavik.domain.interactors.DeleteFunctionFactory
import com.veltavik.domain.interactors.DeleteRoute
import com.veltavik.domain.interactors.DeleteRouteFactory
import com.veltavik.domain.interactors.DeleteStop
import com.veltavik.domain.interactors.DeleteStopFactory
import com.veltavik.domain.interactors.DuplicateStop
import com.veltavik.domain.interactors.DuplicateStopFactory
import com.veltavik.domain.interactors.FinishDrivingRoute
import com.veltavik.domain.interactors.FinishDrivingRouteFactory
import com.veltavik.domain.interactors.GeocodeWaypoint
import com.veltavik.domain.interactors.GeocodeWaypointFactory
import com.veltavik.domain.interactors.GetAppUpdates
import com.veltavik.domain.interactors.GetAppUpdatesFactory
import com.veltavik.domain.interactors.GetPagedRoutes
import com.veltavik.domain.interactors.GetPagedRoutesFactory
import com.veltavik.domain.interactors.GetRouteItem
import com.veltavik.domain.interactors.GetRouteItemFactory
import com.veltavik.domain.interactors.GetSubscriptionInfo
import com.veltavik.domain.interactors.GetSubscriptionInfoFactory
import com.veltavik.domain.interactors.ImportSharedRoute
import com.veltavik.domain.interactors.ImportSharedRouteFactory
import com.veltavik.domain.interactors.InvokeFunction
import com.veltavik.domain.interactors.PlaceResolver
import com.veltavik.domain.interactors.PlaceResolverFactory
import com.veltavik.domain.interactors.RenameRoute
import com.veltavik.domain.interactors.RenameRouteFactory
import com.veltavik.domain.interactors.RouteRefresher
import com.veltavik.domain.interactors.SessionActionFactory
import com.veltavik.domain.interactors.StartDrivingRoute
import com.veltavik.domain.interactors.StartDrivingRouteFactory
import com.veltavik.domain.interactors.StopActionFactory
import com.veltavik.domain.interactors.SyncSettings
import com.veltavik.domain.interactors.SyncSettingsFactory
import com.veltavik.domain.interactors.UndoMarkAsDone
import com.veltavik.domain.interactors.UndoMarkAsDoneFactory
import com.veltavik.domain.interactors.UpdateActiveRouteFactory
import com.veltavik.domain.interactors.UpdateSettings
import com.veltavik.domain.interactors.UpdateSettingsFactory
import com.veltavik.domain.interactors.UpdateStartEndStop
import com.veltavik.domain.interactors.UpdateStartEndStopFactory
import com.veltavik.domain.interactors.UpdateStop
import com.veltavik.domain.interactors.UpdateStopFactory
import com.veltavik.domain.interactors.ValidateActiveRoute
import com.veltavik.domain.interactors.ValidateActiveRouteFactory
import com.veltavik.domain.optimisation.OptimizeActiveRoute
import com.veltavik.domain.optimisation.OptimizeActiveRouteFactory
import com.veltavik.domain.privileges.UserPrivilegesManager
import com.veltavik.domain.privileges.UserPrivilegesManagerFactory
import com.veltavik.domain.utils.TimeProviderFactory
import com.veltavik.kit.config.ConfigFactory
import com.veltavik.kit.network.ResultCallAdapterFactory
import com.veltavik.kit.permission.PermissionManager
import com.veltavik.kit.system.DateFormats
import com.veltavik.kit.system.OkHttpClientFactory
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
import com.veltavik.ui.home.navigate.NavigateEpoxyController
import com.veltavik.ui.home.navigate.NavigateEpoxyControllerFactory
import com.veltavik.ui.home.navigate.NavigateViewModel
import com.veltavik.ui.home.navigate.NavigateViewModelAssistedFactory
import com.veltavik.ui.home.navigate.NavigateViewModelFactory
import com.veltavik.ui.home.navigate.PrintManagerFactory
import com.veltavik.ui.home.navigate.map.MapContextFactory
import com.veltavik.ui.home.navigate.map.MapControllerFactory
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
import com.veltavik.utils.system.AndroidAppPackages
import com.veltavik.utils.system.AppPackages
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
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

    private val data get() = session.data

    private val host = ActivityHost.of(root.app)

    private val activity = Provider<Activity> { host.get() }

    // ---- Activity-bound values, one per fragment that asks -------------------------------------

    private val activityUiFormatters = Provider {
        ActivityUiFormatters(
            activity.get(), DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT), DateFormats.weekdayDateFormat,
            root.settingsStore, TimeProviderFactory.newInstance(AppModule.provideClock()), session.appPredicate,
        )
    }

    private val htmlPrinter = Provider<HtmlPrinter> {
        val activity = activity.get()
        AndroidHtmlPrinterService(activity, PrintManagerFactory.newInstance(activity), activity.packageManager)
    }

    private val mapContext = MapContextFactory.create(activity) { root.settingsStore }

    /** The controller of the route's stop list, also read by NavigateFragment's factory. */
    val navigateEpoxyController: Provider<NavigateEpoxyController> =
        NavigateEpoxyControllerFactory.create(activity, activityUiFormatters)

    // ---- Network ---------------------------------------------------------------------------------

    private val okHttpClient: OkHttpClient by lazy { OkHttpClientFactory.provideOkHttpClient(root.logDispatcher) }

    private val headerInterceptor by lazy {
        ConfigFactory.provideConfig(AppModule.VERSION_NAME, AppModule.VERSION_CODE, NetworkModule.getClientName())
    }

    private val apiService: CircuitApiService by lazy {
        CircuitApiServiceProvider.provideService(
            RetrofitProvider.provideRetrofit(
                okHttpClient, MoshiProvider.provideMoshi(), AppModule.provideApiBaseUrl(),
                ResultCallAdapterFactory(root.logDispatcher), root.logDispatcher, headerInterceptor,
            ),
        )
    }

    private val placeSearcher: PlaceSearcher by lazy {
        val helper = PlaceSearchHelperProvider.providePlaceSearchHelper()
        CircuitPlaceManagerFactory.provideManager(
            apiService, PlaceSearchIndexProvider.provideIndex(helper), PlaceSearchDataSourceProvider.provideDataSource(helper),
            PlaceSearchCacheProvider.provideCache(helper), root.logDispatcher,
        )
    }

    private val routeOptimizer: RouteOptimizer by lazy {
        CircuitOptimizationManagerFactory.provideManager(
            data.routeRepository, apiService, session.authManager,
            SessionRepositoryProvider.provideRepository(com.veltavik.core.format.DurationMapper()),
            EventTrackingReporterProvider.provideReporter(root.eventTracking, root.logDispatcher),
            root.eventTracking, root.logDispatcher, root.repositoryManager,
        )
    }

    /** The cloud functions (appFeedback, cancelSubscription, joinTeam), for the signed-in user. */
    private val functions: PushRepository by lazy {
        val client = AuthenticatedHttpClientFactory.provideClient(
            okHttpClient, FireFunctionAuthenticatorFactory.provideAuthenticator(root.firebaseAuth), headerInterceptor,
        )
        FireFunctionsFactory.provideFireFunctions(
            FireFunctionsServiceFactory.provideService(RetrofitFactory.provideRetrofit(client, root.logDispatcher)),
            checkNotNull(root.firebaseAuth.currentUser), root.preferencesRepository, session.authManager, root.logDispatcher,
        )
    }

    private val setupRepository: CollectionRepository by lazy {
        FireSetupRepositoryFactory.newInstance(
            AppConfigMapperFactory.newInstance(NetworkModule.getClientName()), root.repositoryManager,
            FirestoreReferenceFactory.provideReference(root.firestore),
        )
    }

    // ---- Billing and support chat ---------------------------------------------------------------

    private val billingStateStore: BillingStateStore by lazy {
        ClockedProviderFactory.newInstance(root.preferences, AppModule.provideClock())
    }

    val subscriptionManager: SubscriptionManager by lazy {
        SubscriptionManagerFactory.newSubscriptionManager(
            root.preferences,
            PlayInAppBillingSubscriptionProviderFactory.newInstance(
                root.app, root.logDispatcher, root.eventTracking, session.getUser, root.dispatchers,
            ),
            billingStateStore, root.preferencesRepository, root.eventTracking, root.logDispatcher, AppModule.provideClock(),
        )
    }

    private val teamsSubscriptionManager: TeamsSubscriptionManager by lazy {
        TeamsSubscriptionManagerFactory.newTeamsSubscriptionManager(data.getActiveTeam, billingStateStore)
    }

    val chatService: ChatService by lazy {
        MelviNiaChatFactory.newInstance(
            root.app, MelviNiaBeaconFactory.provideBeaconUi(), AppModule.provideVersionName(),
            { subscriptionManager }, { session.analyticsTracker }, DeviceChecks(),
        )
    }

    // ---- Interactors ----------------------------------------------------------------------------

    private val lifecycle: Lifecycle get() = SystemServices.getLifecycle()

    /** Paused by the navigate screen; the map's coroutines run on it. */
    private val pausableDispatcher: PausableDispatcher by lazy { AppModule.provideDispatcher(root.dispatchers) }

    private val coroutineDispatcher: CoroutineDispatcher by lazy { AppModule.provideCoroutineDispatcher(pausableDispatcher) }

    private val appPackages: AppPackages by lazy {
        AppModule.provideSystemManager(AndroidAppPackages(root.app, root.app.packageManager))
    }

    private val permissionManager: PermissionManager by lazy { PermissionManager(root.app) }

    private val overlayPermissionHelper: OverlayPermissionHelper by lazy { OverlayPermissionHelper(root.app) }

    private val syncSettings: SyncSettings by lazy {
        SyncSettingsFactory.newInstance(root.scope, session.getUser, data.getActiveTeam, root.settingsStore)
    }

    val updateSettings: UpdateSettings by lazy {
        UpdateSettingsFactory.newInstance(session.getUser, root.preferencesRepository, syncSettings, root.logDispatcher)
    }

    private val languageManager: LanguageManager by lazy {
        BindingsModule.provideLanguageManager(AndroidLanguageManager(root.app, updateSettings, root.settingsStore))
    }

    private val speechToText: SpeechToText by lazy {
        SpeechToTextFactory.newInstance(
            { AppModule.provideSpeechRecognizer(root.app) }, languageManager, root.logDispatcher,
            AppModule.provideAudioManager(root.app),
        )
    }

    private val updateStop: UpdateStop by lazy {
        UpdateStopFactory.newInstance(data.stopRepository, data.updateRoute, root.repositoryManager)
    }

    private val deleteStop: DeleteStop by lazy {
        DeleteStopFactory.newInstance(data.stopRepository, data.updateRoute, root.repositoryManager)
    }

    private val createWaypoint: CreateWaypoint by lazy {
        CreateWaypointFactory.newInstance(
            data.stopRepository, data.updateRoute, data.domainEvents, placeSearcher, root.eventTracking,
            root.repositoryManager, root.logDispatcher,
        )
    }

    private val updateStartEndStop: UpdateStartEndStop by lazy {
        UpdateStartEndStopFactory.newInstance(data.stopRepository, deleteStop, createWaypoint, root.repositoryManager)
    }

    private val geocodeWaypoint: GeocodeWaypoint by lazy {
        GeocodeWaypointFactory.newInstance(data.stopFetcher, updateStop, placeSearcher)
    }

    private val duplicateStop: DuplicateStop by lazy { DuplicateStopFactory.newInstance(createWaypoint, data.stopFetcher) }

    private val applySettingsToActiveRoute: ApplySettingsToActiveRoute by lazy {
        ApplySettingsToActiveRouteFactory.newInstance(
            data.getActiveRouteSnapshot, data.updateRoute, deleteStop, updateStartEndStop, updateStop,
        )
    }

    private val placeResolver: PlaceResolver by lazy { PlaceResolverFactory.newInstance(placeSearcher) }

    private val routeRefresher: RouteRefresher by lazy { UpdateActiveRouteFactory.newInstance(data.routeRepository) }

    private val getPagedRoutes: GetPagedRoutes by lazy {
        GetPagedRoutesFactory.newInstance(root.scope, session.getUser, data.routeRepository, session.userUtils)
    }

    private val createRoute: CreateRoute by lazy {
        CreateRouteFactory.newInstance(
            routeRefresher, data.routeRepository, root.repositoryManager, root.settingsStore, data.locationProvider,
            placeSearcher, createWaypoint, updateSettings, session.getUser, session.userUtils,
        )
    }

    private val renameRoute: RenameRoute by lazy { RenameRouteFactory.newInstance(data.routeRepository) }

    private val getRouteItem: GetRouteItem by lazy { GetRouteItemFactory.newInstance(data.routeRepository) }

    private val validateActiveRoute: ValidateActiveRoute by lazy {
        ValidateActiveRouteFactory.newInstance(
            session.getUser, getPagedRoutes, routeRefresher, createRoute, data.routeRepository, root.logDispatcher, root.app,
        )
    }

    private val deleteRoute: DeleteRoute by lazy {
        DeleteRouteFactory.newInstance(validateActiveRoute, root.repositoryManager, data.routeRepository, data.stopRepository)
    }

    private val importSharedRoute: ImportSharedRoute by lazy {
        ImportSharedRouteFactory.newInstance(data.routeRepository, routeRefresher, session.getUser, session.userUtils)
    }

    private val createSharedRoute: CreateSharedRoute by lazy {
        CreateSharedRouteFactory.newInstance(renameRoute, data.routeRepository)
    }

    private val linkIntentProvider: LinkIntentProvider by lazy {
        LinkIntentProviderFactory.newInstance(root.app, session.linkProvider)
    }

    private val getSubscriptionInfo: GetSubscriptionInfo by lazy {
        GetSubscriptionInfoFactory.newInstance(root.scope, session.getUser, subscriptionManager)
    }

    private val userPrivilegesManager: UserPrivilegesManager by lazy {
        UserPrivilegesManagerFactory.newInstance(getPagedRoutes, root.logDispatcher)
    }

    private val acceptPendingRoutes: AcceptPendingRoutes by lazy {
        AcceptPendingRoutesFactory.newInstance(root.scope, data.routeRepository, getPagedRoutes)
    }

    private val getAppUpdates: GetAppUpdates by lazy {
        GetAppUpdatesFactory.newInstance(root.scope, setupRepository, AppModule.VERSION_CODE)
    }

    private val themeInitializer: ThemeInitializer by lazy { CoreStoreFactory.newInstance(root.settingsStore) }

    private val optimizeActiveRoute: OptimizeActiveRoute by lazy {
        OptimizeActiveRouteFactory.newInstance(
            root.eventTracking, data.getActiveRouteSnapshot, routeOptimizer, root.logDispatcher, data.locationProvider,
            root.preferencesRepository, root.userTracking,
        )
    }

    private val undoMarkAsDone: UndoMarkAsDone by lazy {
        UndoMarkAsDoneFactory.newInstance(
            data.domainEvents, data.photoRepository, root.logDispatcher, data.stopPackageRepository, data.updateRoute,
            data.stopRepository, root.repositoryManager,
        )
    }

    private val adjustArrivalTime: AdjustArrivalTime by lazy { StopActionFactory.newInstance(updateStop) }

    private val clearStops: ClearStops by lazy {
        ClearStopsFactory.newInstance(data.stopRepository, data.updateRoute, root.eventTracking, root.repositoryManager)
    }

    private val routeHtmlAdapter: RouteHtmlAdapter by lazy { RouteHtmlAdapter(root.app, data.applicationUiFormatters) }

    private val startDrivingRoute: StartDrivingRoute by lazy { StartDrivingRouteFactory.newInstance(data.routeRepository) }

    private val finishDrivingRoute: FinishDrivingRoute by lazy { FinishDrivingRouteFactory.newInstance(data.routeRepository) }

    private val deleteFunction: DeleteFunction by lazy { DeleteFunctionFactory.newInstance(functions) }

    private val cancelSubscription: CancelSubscription by lazy {
        CancelSubscriptionFactory.newInstance(functions, root.eventTracking)
    }

    private val invokeFunction: InvokeFunction by lazy { SessionActionFactory.newInstance(functions) }

    val mapStyleProvider: MapStyleProvider by lazy { MapStyleSingletonFactory.newInstance() }

    // ---- View models ----------------------------------------------------------------------------

    @Suppress("UNCHECKED_CAST")
    val viewModelCreators: Map<Class<out ViewModel>, Provider<ViewModelFactory<*>>> by lazy {
        mapOf(
            TutorialViewModel::class.java to TutorialViewModelInitializer.createProvider(
                TutorialViewModelFactory.create { root.eventTracking },
            ),
            WizardViewModel::class.java to WizardViewModelInitializer.createProvider(
                WizardViewModelFactory.create(
                    { updateSettings }, { data.applicationUiFormatters }, { root.pushEvents }, { session.appPredicate },
                    { root.eventTracking },
                ),
            ),
            RouteSetupViewModel::class.java to RouteSetupViewModelProvider.create(
                RouteSetupViewModelFactory.create(
                    { session.appPredicate }, { data.getActiveRouteSnapshot }, { root.app }, { data.applicationUiFormatters },
                    { updateSettings }, { applySettingsToActiveRoute }, { placeResolver }, { root.settingsStore },
                ),
            ),
            SearchViewModel::class.java to SearchViewModelAssistedFactory.provide(
                SearchViewModelFactory.create(
                    { createWaypoint }, { updateStartEndStop }, { updateStop }, { data.getActiveRouteSnapshot },
                    { data.updateRoute }, { deleteStop }, { placeSearcher },
                    SearchPredicateFactory.create { session.appPredicate }, { session.appPredicate },
                    { data.locationProvider }, { root.eventTracking }, { root.pushEvents }, { geocodeWaypoint },
                    { duplicateStop }, { lifecycle },
                ),
            ),
            EditStopViewModel::class.java to EditStopViewModelProvider.create(
                EditStopViewModelFactory.create(
                    { data.stopFetcher }, { data.stopRepository }, { root.app }, { updateStop }, { deleteStop },
                    { root.eventTracking },
                ),
            ),
            FeedbackViewModel::class.java to FeedbackViewModelProvider.create(
                FeedbackViewModelFactory.create(
                    { session.appPredicate }, { root.eventTracking }, { deleteFunction }, { root.pushEvents },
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
                    { root.app }, { subscriptionManager }, { root.eventTracking }, { root.logDispatcher },
                    { session.analyticsTracker },
                ),
            ),
            CancelSubscriptionViewModel::class.java to CancelSubscriptionViewModelInitializer_Factory.create(
                CancelSubscriptionViewModel_Factory.create(
                    { cancelSubscription }, { root.eventTracking }, { appPackages }, { subscriptionManager },
                    { session.appPredicate },
                ),
            ),
            TeamInviteViewModel::class.java to TeamInviteViewModelInitializer.createProvider(
                TeamInviteViewModelFactory.create(
                    { root.app }, { session.referralPreferences }, { invokeFunction }, { session.getUser },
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
                    { createWaypoint }, { root.eventTracking }, { root.settingsStore }, { root.pushEvents },
                ),
            ),
            NavigateViewModel::class.java to NavigateViewModelAssistedFactory.create(
                NavigateViewModelFactory.create(
                    { data.getActiveRouteSnapshot }, { data.getFeatures }, { root.pushEvents }, { root.deepLinks },
                    { data.locationProvider }, { lifecycle }, { pausableDispatcher }, { root.settingsStore },
                    { updateSettings }, { optimizeActiveRoute }, { session.appIntentProvider }, { data.markAsDone },
                    { undoMarkAsDone }, { adjustArrivalTime }, { clearStops }, { routeHtmlAdapter }, { startDrivingRoute },
                    { finishDrivingRoute }, { root.eventTracking }, { data.routeLocationRecorder }, { session.appPredicate },
                    { overlayPermissionHelper }, { userPrivilegesManager }, { data.applicationUiFormatters },
                ),
            ),
            RoutesViewModel::class.java to RoutesViewModelProvider.create(
                RoutesViewModelFactory.create(
                    { root.app }, { session.getUser }, { getPagedRoutes }, { data.getActiveRouteSnapshot }, { createRoute },
                    { renameRoute }, { getRouteItem }, { deleteRoute }, { routeRefresher }, { importSharedRoute },
                    { DateFormats.weekdayDateFormat }, { linkIntentProvider }, { createSharedRoute },
                    { session.appPredicate }, { getSubscriptionInfo }, { teamsSubscriptionManager },
                    { data.getActiveTeam }, { data.locationProvider }, { root.eventTracking },
                    RoutesStateFactory.getInstance(), { userPrivilegesManager }, { acceptPendingRoutes },
                    { root.pushEvents }, { root.logDispatcher }, { data.applicationUiFormatters }, { getAppUpdates },
                    { appPackages }, { session.authManager }, { syncSettings }, { themeInitializer },
                    { permissionManager }, { validateActiveRoute }, { data.routeRepository }, { lifecycle },
                    { root.deepLinks }, { data.getFeatures },
                ),
            ),
            PaywallViewModel::class.java to PaywallViewModelProvider.create(
                PaywallViewModelFactory.create(
                    { data.getActiveRouteSnapshot }, { session.getUser }, { lifecycle }, { subscriptionManager },
                    { root.eventTracking }, { session.authManager }, { pausableDispatcher }, { session.analyticsTracker },
                ),
            ),
        ).mapValues { it.value as Provider<ViewModelFactory<*>> }
    }

    // ---- Fragments ------------------------------------------------------------------------------

    private val viewModelFactory = Provider { session.viewModelFactory }

    private val dialogFactory = Provider { session.dialogFactory }

    val fragments: Map<Class<out Fragment>, Provider<out Fragment>> by lazy {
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
                MapControllerFactory.create(MapDataSourceFactory.create(mapContext)) { root.dispatchers },
                MapOverlayFactory.create(mapContext) { root.dispatchers },
            ),
            RoutesFragment::class.java to RoutesFragmentFactory.create(
                viewModelFactory, { chatService }, { root.eventTracking }, dialogFactory, { appPackages },
            ),
        )
    }

    /** The printer of the route sheet, for NavigateFragment's factory. */
    val printer: Provider<HtmlPrinter> get() = htmlPrinter

    /** The activity-bound formatters, for NavigateFragment's and SettingsFragment's factories. */
    val formatters: Provider<ActivityUiFormatters> get() = activityUiFormatters
}
