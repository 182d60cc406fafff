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
import com.veltavik.utils.system.AndroidAppPackages
import com.veltavik.utils.system.NavigationIntentFactory
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

/**
 * The signed-in user's data layer and the interactors built on it, part of the session component
 * [AppComponent]. Everything is made on first use, so a signed-out session never touches the
 * user's documents.
 */
class SessionData(private val root: ApplicationComponent, private val session: AppComponent) {

    private val instantMapper by lazy { InstantMapper() }

    private val stopMapper by lazy {
        StopMapper(
            instantMapper, DeliveryMapper(instantMapper, PackageStateMapper()), RecipientMapper(), DurationMapper(),
            LocalTimeMapper(), AddressMapper(PlaceTypeConverter()), PlaceInVehicleMapper(),
        )
    }

    val routeRepository: FireRouteRepository by lazy {
        FireRouteRepositoryFactory.newInstance(
            root.firestore, UserFirestoreFactory.provideFirestore(root.firestore, root.firebaseAuth.currentUser),
            RouteMapper(RouteStateMapper(instantMapper), instantMapper, DurationMapper(), LocalTimeMapper()),
            instantMapper, DriverLocationMapper(instantMapper), root.repositoryManager, root.logDispatcher,
            root.dispatchers, stopMapper,
        )
    }

    val stopRepository: StopRepository by lazy {
        FireStopRepositoryFactory.newInstance(stopMapper, root.repositoryManager, routeRepository, root.dispatchers)
    }

    val teamRepository: ProfileRepository by lazy {
        FireTeamRepositoryFactory.newInstance(
            root.firestore.collection("teams"),
            UserProfileMapper(instantMapper, UniversalSubscriptionStateMapper(), root.settingsMapper),
            root.repositoryManager,
        )
    }

    val photoRepository: PhotoRepository by lazy {
        FireStorageRepositoryFactory.newInstance(FirebaseStorageFactory.provideStorage())
    }

    val stopPackageRepository: StopPackageRepository by lazy {
        WorkSchedulerProvider.create { WorkManager.getInstance(root.app) }.get()
    }

    val domainEvents: EventQueue<DomainUtils> by lazy { EventQueue() }

    val getActiveRoute: GetActiveRoute by lazy {
        GetActiveRouteFactory.newInstance(root.scope, session.getUser, routeRepository, root.logDispatcher)
    }

    val getActiveRouteSnapshot: GetActiveRouteSnapshot by lazy {
        GetActiveRouteSnapshotFactory.newInstance(root.scope, getActiveRoute, stopRepository, StopComparator(), root.dispatchers)
    }

    val updateRoute: UpdateRoute by lazy {
        UpdateRouteFactory.newInstance(routeRepository, root.repositoryManager, stopRepository)
    }

    val markAsDone: MarkAsDone by lazy {
        MarkAsDoneFactory.newInstance(
            domainEvents, root.eventTracking, getActiveRouteSnapshot, stopPackageRepository, updateRoute,
            stopRepository, root.repositoryManager, photoRepository,
        )
    }

    val getActiveTeam: GetActiveTeam by lazy { GetActiveTeam(root.scope, session.getUser, teamRepository) }

    val getFeatures: GetFeatures by lazy { GetFeaturesFactory.newInstance(root.scope, getActiveTeam) }

    val stopFetcher: StopFetcher by lazy { StopFetcher(stopRepository) }

    val routeLocationRecorder: RouteLocationRecorder by lazy { RouteLocationRecorderFactory.newInstance(routeRepository) }

    val locationProvider: LocationProvider by lazy {
        PlayLocationProvider(
            root.app, SystemServices.getLocationManager(root.app), FusedLocationClientFactory.provideFusedLocationClient(root.app),
            PermissionManager(root.app),
        )
    }

    val notificationFactory: NotificationFactory by lazy { NotificationFactory(root.app) }

    /** Times of day (time windows, arrivals) and dates. */
    val applicationUiFormatters: ApplicationUiFormatters by lazy {
        ApplicationUiFormatters(
            root.app, DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT), DateFormats.weekdayDateFormat,
            root.settingsStore, TimeProviderFactory.newInstance(AppModule.provideClock()), session.appPredicate,
        )
    }

    val navigationIntentFactory: NavigationIntentFactory by lazy {
        NavigationIntentFactory(
            root.settingsStore, AndroidAppPackages(root.app, root.app.packageManager), root.eventTracking,
            ConnectivityChecker(SystemServices.getConnectivityManager(root.app)),
        )
    }
}
