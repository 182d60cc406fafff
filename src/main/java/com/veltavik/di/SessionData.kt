/*
 * Builds and holds, for one signed-in session, the repositories, network clients, formatters and
 * domain interactors that the app uses. Every member is a lazy property: an object, and everything
 * it depends on, is built on its first read and then reused for the life of this instance. So
 * declaration order does not matter, only the dependency graph. Kotlin's default lazy is
 * synchronized, so concurrent first reads build one instance, and an initializer that throws is
 * retried on the next read. Shared pieces such as the route and stop repositories, the event
 * queue, the place searcher and the cloud-functions client reach many interactors as the same
 * instance.
 */
package com.veltavik.di

import androidx.work.WorkManager
import com.veltavik.android.work.WorkSchedulerProvider
import com.veltavik.components.notification.NotificationFactory
import com.veltavik.core.repository.PhotoRepository
import com.veltavik.core.repository.ProfileRepository
import com.veltavik.core.repository.StopPackageRepository
import com.veltavik.core.repository.StopRepository
import com.veltavik.core.format.DurationMapper
import com.veltavik.data.FirebaseStorageFactory
import com.veltavik.data.UserFirestoreFactory
import com.veltavik.data.mapper.AddressMapper
import com.veltavik.data.mapper.DeliveryMapper
import com.veltavik.data.mapper.DriverLocationMapper
import com.veltavik.data.mapper.InstantMapper
import com.veltavik.data.mapper.LocalTimeMapper
import com.veltavik.data.mapper.PackageStateMapper
import com.veltavik.data.mapper.PlaceInVehicleMapper
import com.veltavik.data.mapper.RecipientMapper
import com.veltavik.data.mapper.RouteMapper
import com.veltavik.data.mapper.RouteStateMapper
import com.veltavik.data.mapper.StopMapper
import com.veltavik.data.mapper.UniversalSubscriptionStateMapper
import com.veltavik.data.mapper.UserProfileMapper
import com.veltavik.data.repository.FireRouteRepository
import com.veltavik.data.repository.FireRouteRepositoryFactory
import com.veltavik.data.repository.FireStopRepositoryFactory
import com.veltavik.data.repository.FireTeamRepositoryFactory
import com.veltavik.data.storage.FireStorageRepositoryFactory
import com.veltavik.domain.interactors.GetActiveRoute
import com.veltavik.domain.interactors.GetActiveRouteFactory
import com.veltavik.domain.interactors.GetActiveRouteSnapshot
import com.veltavik.domain.interactors.GetActiveRouteSnapshotFactory
import com.veltavik.domain.interactors.GetActiveTeam
import com.veltavik.domain.interactors.GetFeatures
import com.veltavik.domain.interactors.GetFeaturesFactory
import com.veltavik.domain.interactors.MarkAsDone
import com.veltavik.domain.interactors.MarkAsDoneFactory
import com.veltavik.domain.interactors.RouteLocationRecorder
import com.veltavik.domain.interactors.RouteLocationRecorderFactory
import com.veltavik.domain.interactors.StopFetcher
import com.veltavik.domain.interactors.UpdateRoute
import com.veltavik.domain.interactors.UpdateRouteFactory
import com.veltavik.domain.utils.DomainUtils
import com.veltavik.domain.utils.StopComparator
import com.veltavik.domain.utils.EtaCalculator
import com.veltavik.domain.utils.TimeProviderFactory
import com.veltavik.kit.EventQueue
import com.veltavik.kit.location.LocationProvider
import com.veltavik.kit.location.PlayLocationProvider
import com.veltavik.kit.permission.PermissionManager
import com.veltavik.kit.system.DateFormats
import com.veltavik.kit.system.SystemServices
import com.veltavik.kit.utils.ConnectivityChecker
import com.veltavik.api.search.PlaceTypeConverter
import com.veltavik.utils.formatters.ApplicationUiFormatters
import com.veltavik.utils.system.NavigationIntentFactory
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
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
import com.veltavik.core.repository.PushRepository
import com.veltavik.data.AuthenticatedHttpClientFactory
import com.veltavik.data.FireFunctionsServiceFactory
import com.veltavik.data.FirebaseUserFactory
import com.veltavik.data.RetrofitFactory
import com.veltavik.data.StringValueFactory
import com.veltavik.data.functions.FireFunctionAuthenticatorFactory
import com.veltavik.data.functions.FireFunctionsFactory
import com.veltavik.domain.interactors.*
import com.veltavik.domain.optimisation.OptimizeActiveRoute
import com.veltavik.domain.optimisation.OptimizeActiveRouteFactory
import com.veltavik.domain.privileges.UserPrivilegesManager
import com.veltavik.domain.privileges.UserPrivilegesManagerFactory
import com.veltavik.kit.config.ConfigFactory
import com.veltavik.kit.config.HeaderInterceptor
import com.veltavik.kit.network.ResultCallAdapterFactory
import com.veltavik.kit.system.OkHttpClientFactory

/**
 * The signed-in user's data layer and the interactors built on it, part of the session component
 * [AppComponent]. Everything is made on first use, so a signed-out session never touches the
 * user's documents.
 */
class SessionData(private val root: ApplicationComponent, private val session: AppComponent) {

    /**
     * The stop mapper, route mapper, driver location mapper and team profile mapper all convert
     * instants with this one instance. DurationMapper and LocalTimeMapper, by contrast, are built
     * fresh at each use.
     */
    private val instantMapper by lazy { InstantMapper() }

    /**
     * Private and reused by both routeRepository and stopRepository. Reading either repository
     * builds this mapper first.
     */
    private val stopMapper by lazy {
        StopMapper(
            instantMapper, DeliveryMapper(instantMapper, PackageStateMapper()), RecipientMapper(), DurationMapper(),
            LocalTimeMapper(), AddressMapper(PlaceTypeConverter()), PlaceInVehicleMapper(),
        )
    }

    /**
     * Typed as the concrete FireRouteRepository and passed into many interactors below. The
     * user-scoped Firestore is built from root.firebaseAuth.currentUser as read on first access,
     * so this instance keeps that user for as long as this SessionData lives. The unscoped
     * root.firestore is passed alongside it.
     */
    val routeRepository: FireRouteRepository by lazy {
        FireRouteRepositoryFactory.newInstance(
            root.firestore, UserFirestoreFactory.provideFirestore(root.firestore, root.firebaseAuth.currentUser),
            RouteMapper(RouteStateMapper(instantMapper), instantMapper, DurationMapper(), LocalTimeMapper()),
            instantMapper, DriverLocationMapper(instantMapper), root.repositoryManager, root.logDispatcher,
            root.dispatchers, stopMapper,
        )
    }

    /**
     * Takes routeRepository, so the first read of stopRepository also builds the route repository
     * and the stop mapper if they do not exist yet.
     */
    val stopRepository: StopRepository by lazy {
        FireStopRepositoryFactory.newInstance(stopMapper, root.repositoryManager, routeRepository, root.dispatchers)
    }

    /**
     * Reads the top-level teams collection of root.firestore, not the user-scoped instance used
     * for routes.
     */
    val teamRepository: ProfileRepository by lazy {
        FireTeamRepositoryFactory.newInstance(
            root.firestore.collection("teams"),
            UserProfileMapper(instantMapper, UniversalSubscriptionStateMapper(), root.settingsMapper),
            root.repositoryManager,
        )
    }

    /**
     * One photo repository, shared by markAsDone, undoMarkAsDone and uploadProof.
     */
    val photoRepository: PhotoRepository by lazy {
        FireStorageRepositoryFactory.newInstance(FirebaseStorageFactory.provideStorage())
    }

    val stopPackageRepository: StopPackageRepository by lazy {
        // WorkManager is handed over as a supplier, but get() runs inside this lazy block. The
        // resulting StopPackageRepository is built once and shared by markAsDone and
        // undoMarkAsDone.
        WorkSchedulerProvider.create { WorkManager.getInstance(root.app) }.get()
    }

    /**
     * One queue per session: markAsDone, undoMarkAsDone and createWaypoint all receive this same
     * instance, so they publish to one place. Building a queue per interactor would split them.
     */
    val domainEvents: EventQueue<DomainUtils> by lazy { EventQueue() }

    val getActiveRoute: GetActiveRoute by lazy {
        // Runs in root.scope and combines the session's current user with the route repository.
        GetActiveRouteFactory.newInstance(root.scope, session.getUser, routeRepository, root.logDispatcher)
    }

    val getActiveRouteSnapshot: GetActiveRouteSnapshot by lazy {
        // Builds on getActiveRoute, so its first read also builds that interactor and both
        // repositories. markAsDone, optimizeActiveRoute and the navigation service all consume
        // this one snapshot.
        GetActiveRouteSnapshotFactory.newInstance(root.scope, getActiveRoute, stopRepository, StopComparator(), root.dispatchers)
    }

    val updateRoute: UpdateRoute by lazy {
        // The shared write path: markAsDone, undoMarkAsDone, createWaypoint, updateStop,
        // deleteStop and clearStops all take this one instance.
        UpdateRouteFactory.newInstance(routeRepository, root.repositoryManager, stopRepository)
    }

    val markAsDone: MarkAsDone by lazy {
        // Depends on getActiveRouteSnapshot and updateRoute. Its first read therefore pulls in the
        // route, stop, photo and stop-package repositories as well.
        MarkAsDoneFactory.newInstance(
            domainEvents, root.eventTracking, getActiveRouteSnapshot, stopPackageRepository, updateRoute,
            stopRepository, root.repositoryManager, photoRepository,
        )
    }

    /**
     * Built with its constructor rather than a factory. getFeatures and syncSettings both read
     * this same instance.
     */
    val getActiveTeam: GetActiveTeam by lazy { GetActiveTeam(root.scope, session.getUser, teamRepository) }

    val getFeatures: GetFeatures by lazy { GetFeaturesFactory.newInstance(root.scope, getActiveTeam) }

    /**
     * Shared by the navigation service, duplicateStop, geocodeWaypoint and uploadProof.
     */
    val stopFetcher: StopFetcher by lazy { StopFetcher(stopRepository) }

    val routeLocationRecorder: RouteLocationRecorder by lazy { RouteLocationRecorderFactory.newInstance(routeRepository) }

    val locationProvider: LocationProvider by lazy {
        // The location manager, fused client and PermissionManager are created once, together with
        // the provider. createRoute, optimizeActiveRoute and the navigation service all share this
        // provider.
        PlayLocationProvider(
            root.app, SystemServices.getLocationManager(root.app), FusedLocationClientFactory.provideFusedLocationClient(root.app),
            PermissionManager(root.app),
        )
    }

    val notificationFactory: NotificationFactory by lazy { NotificationFactory(root.app) }

    /** Times of day (time windows, arrivals); the formatters' dates use [DateFormats.weekdayDateFormat]. */
    val timeFormatter: DateTimeFormatter by lazy { DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(ZoneId.systemDefault()) }

    val etaCalculator: EtaCalculator by lazy { TimeProviderFactory.newInstance(AppModule.provideClock()) }

    /**
     * timeFormatter fixes its zone to ZoneId.systemDefault() when first read. That zone is what
     * lets it format an Instant, which carries no zone of its own. A later change of the device
     * time zone is not picked up by the cached instance.
     */
    val applicationUiFormatters: ApplicationUiFormatters by lazy {
        ApplicationUiFormatters(
            root.app, timeFormatter, DateFormats.weekdayDateFormat, root.settingsStore, etaCalculator, session.appPredicate,
        )
    }

    val navigationIntentFactory: NavigationIntentFactory by lazy {
        // ConnectivityChecker is built inside this block, so it is created once along with the
        // factory.
        NavigationIntentFactory(
            root.settingsStore, session.appPackages, root.eventTracking,
            ConnectivityChecker(SystemServices.getConnectivityManager(root.app)),
        )
    }

    /**
     * Shared by createRoute, validateActiveRoute and importSharedRoute.
     */
    val routeRefresher: RouteRefresher by lazy { RouteRefresher(routeRepository) }

    /** The headers every request of the app's HTTP API and cloud functions carries. */
    private val headerInterceptor: HeaderInterceptor by lazy {
        // Private and shared: circuitApiService and fireFunctions both receive this one
        // interceptor, built from AppModule's version name and code.
        ConfigFactory.provideConfig(AppModule.VERSION_NAME, AppModule.VERSION_CODE, StringValueFactory.provideString())
    }

    /** The app's own HTTP API (optimize, addresses/search, addresses/geocode). */
    val circuitApiService: CircuitApiService by lazy {
        // Built on first read of placeSearcher or routeOptimizer, its only users in this class,
        // with its own OkHttpClient, Moshi and AppModule's base URL.
        CircuitApiServiceProvider.provideService(
            RetrofitProvider.provideRetrofit(
                OkHttpClientFactory.provideOkHttpClient(root.logDispatcher), MoshiProvider.provideMoshi(),
                AppModule.provideApiBaseUrl(), ResultCallAdapterFactory(root.logDispatcher), root.logDispatcher,
                headerInterceptor,
            ),
        )
    }

    val placeSearcher: PlaceSearcher by lazy {
        // One helper feeds the index, the data source and the cache, so the three share it.
        val types = PlaceSearchHelperProvider.providePlaceSearchHelper()
        CircuitPlaceManagerFactory.provideManager(
            circuitApiService, PlaceSearchIndexProvider.provideIndex(types), PlaceSearchDataSourceProvider.provideDataSource(types),
            PlaceSearchCacheProvider.provideCache(types), root.logDispatcher,
        )
    }

    val routeOptimizer: RouteOptimizer by lazy {
        // Wires the optimizer to circuitApiService, the route repository and the session's auth
        // manager. optimizeActiveRoute is its only user here.
        CircuitOptimizationManagerFactory.provideManager(
            routeRepository, circuitApiService, session.authManager, SessionRepositoryProvider.provideRepository(DurationMapper()),
            EventTrackingReporterProvider.provideReporter(root.eventTracking, root.logDispatcher), root.eventTracking,
            root.logDispatcher, root.repositoryManager,
        )
    }

    /** The cloud functions (appFeedback, cancelSubscription, joinTeam), called as the signed-in user. */
    val fireFunctions: PushRepository by lazy {
        // A second Retrofit stack whose client adds a Firebase Auth authenticator and the shared
        // headers. FirebaseUserFactory.provideUser() is evaluated once, when this property is
        // first read.
        FireFunctionsFactory.provideFireFunctions(
            FireFunctionsServiceFactory.provideService(
                RetrofitFactory.provideRetrofit(
                    AuthenticatedHttpClientFactory.provideClient(
                        OkHttpClientFactory.provideOkHttpClient(root.logDispatcher),
                        FireFunctionAuthenticatorFactory.provideAuthenticator(root.firebaseAuth), headerInterceptor,
                    ),
                    root.logDispatcher,
                ),
            ),
            FirebaseUserFactory.provideUser(), root.preferencesRepository, session.authManager, root.logDispatcher,
        )
    }

    val getPagedRoutes: GetPagedRoutes by lazy {
        // Shared by acceptPendingRoutes, validateActiveRoute and userPrivilegesManager.
        GetPagedRoutesFactory.newInstance(root.scope, session.getUser, routeRepository, session.userUtils)
    }

    val acceptPendingRoutes: AcceptPendingRoutes by lazy {
        AcceptPendingRoutesFactory.newInstance(root.scope, routeRepository, getPagedRoutes)
    }

    val syncSettings: SyncSettings by lazy {
        SyncSettingsFactory.newInstance(root.scope, session.getUser, getActiveTeam, root.settingsStore)
    }

    val updateSettings: UpdateSettings by lazy {
        // Takes syncSettings, so reading updateSettings also builds syncSettings and
        // getActiveTeam.
        UpdateSettingsFactory.newInstance(session.getUser, root.preferencesRepository, syncSettings, root.logDispatcher)
    }

    val createWaypoint: CreateWaypoint by lazy {
        // A sample chain: reading createWaypoint builds stopRepository, updateRoute, domainEvents
        // and placeSearcher. placeSearcher in turn builds circuitApiService and headerInterceptor.
        CreateWaypointFactory.newInstance(
            stopRepository, updateRoute, domainEvents, placeSearcher, root.eventTracking, root.repositoryManager, root.logDispatcher,
        )
    }

    val createRoute: CreateRoute by lazy {
        // Pulls in createWaypoint, updateSettings, placeSearcher, locationProvider and
        // routeRefresher. createWholeRoute and validateActiveRoute both wrap this same instance.
        CreateRouteFactory.newInstance(
            routeRefresher, routeRepository, root.repositoryManager, root.settingsStore, locationProvider, placeSearcher,
            createWaypoint, updateSettings, session.getUser, session.userUtils,
        )
    }

    val createWholeRoute: CreateWholeRoute by lazy {
        CreateWholeRouteFactory.newInstance(stopRepository, createRoute, root.repositoryManager)
    }

    val validateActiveRoute: ValidateActiveRoute by lazy {
        // Needs getPagedRoutes, routeRefresher and createRoute. Any of those not yet built is
        // constructed on this property's first read.
        ValidateActiveRouteFactory.newInstance(
            session.getUser, getPagedRoutes, routeRefresher, createRoute, routeRepository, root.logDispatcher, root.app,
        )
    }

    val renameRoute: RenameRoute by lazy { RenameRouteFactory.newInstance(routeRepository) }

    /**
     * Composes renameRoute with the route repository.
     */
    val createSharedRoute: CreateSharedRoute by lazy { CreateSharedRouteFactory.newInstance(renameRoute, routeRepository) }

    val importSharedRoute: ImportSharedRoute by lazy {
        ImportSharedRouteFactory.newInstance(routeRepository, routeRefresher, session.getUser, session.userUtils)
    }

    /** Duplicates a route (RoutesViewModel's duplicateRoute). */
    val duplicateRoute: GetRouteItem by lazy { GetRouteItemFactory.newInstance(routeRepository) }

    val deleteRoute: DeleteRoute by lazy {
        // Reading deleteRoute first builds validateActiveRoute. In a fresh session, deleting a
        // route therefore also constructs the route-creation graph behind createRoute.
        DeleteRouteFactory.newInstance(validateActiveRoute, root.repositoryManager, routeRepository, stopRepository)
    }

    val userPrivilegesManager: UserPrivilegesManager by lazy {
        UserPrivilegesManagerFactory.newInstance(getPagedRoutes, root.logDispatcher)
    }

    val startDrivingRoute: StartDrivingRoute by lazy { StartDrivingRouteFactory.newInstance(routeRepository) }

    val finishDrivingRoute: FinishDrivingRoute by lazy { FinishDrivingRouteFactory.newInstance(routeRepository) }

    val updateStop: UpdateStop by lazy { UpdateStopFactory.newInstance(stopRepository, updateRoute, root.repositoryManager) }

    val deleteStop: DeleteStop by lazy { DeleteStopFactory.newInstance(stopRepository, updateRoute, root.repositoryManager) }

    val duplicateStop: DuplicateStop by lazy { DuplicateStopFactory.newInstance(createWaypoint, stopFetcher) }

    val geocodeWaypoint: GeocodeWaypoint by lazy { GeocodeWaypointFactory.newInstance(stopFetcher, updateStop, placeSearcher) }

    val placeResolver: PlaceResolver by lazy { PlaceResolverFactory.newInstance(placeSearcher) }

    val updateStartEndStop: UpdateStartEndStop by lazy {
        // Reuses deleteStop and createWaypoint instead of taking only repositories, so start and
        // end stop changes run through those interactors' code.
        UpdateStartEndStopFactory.newInstance(stopRepository, deleteStop, createWaypoint, root.repositoryManager)
    }

    val clearStops: ClearStops by lazy {
        ClearStopsFactory.newInstance(stopRepository, updateRoute, root.eventTracking, root.repositoryManager)
    }

    /**
     * Built by StopActionFactory from updateStop alone.
     */
    val adjustArrivalTime: AdjustArrivalTime by lazy { StopActionFactory.newInstance(updateStop) }

    val undoMarkAsDone: UndoMarkAsDone by lazy {
        UndoMarkAsDoneFactory.newInstance(
            domainEvents, photoRepository, root.logDispatcher, stopPackageRepository, updateRoute, stopRepository,
            root.repositoryManager,
        )
    }

    val uploadProof: UploadProof by lazy {
        // Combines the photo repository, stopFetcher, updateStop and the session's file manager.
        UploadProofFactory.newInstance(photoRepository, stopFetcher, updateStop, session.fileManager)
    }

    val optimizeActiveRoute: OptimizeActiveRoute by lazy {
        // Reads the active route through getActiveRouteSnapshot and sends it through
        // routeOptimizer, along with the location provider and preferences.
        OptimizeActiveRouteFactory.newInstance(
            root.eventTracking, getActiveRouteSnapshot, routeOptimizer, root.logDispatcher, locationProvider,
            root.preferencesRepository, root.userTracking,
        )
    }

    /**
     * cancelSubscription, sendFeedback and joinTeam all take the single fireFunctions instance, so
     * the three share one authenticated client.
     */
    val cancelSubscription: CancelSubscription by lazy { CancelSubscriptionFactory.newInstance(fireFunctions, root.eventTracking) }

    /** Sends app feedback (the appFeedback function). */
    val sendFeedback: DeleteFunction by lazy { DeleteFunctionFactory.newInstance(fireFunctions) }

    /** Joins a team by its invite token (the joinTeam function). */
    val joinTeam: InvokeFunction by lazy { SessionActionFactory.newInstance(fireFunctions) }
}
