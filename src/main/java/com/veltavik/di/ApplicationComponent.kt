/*
 * Holds the process-wide objects as lazy properties of the CircuitApp it is given, so each is made
 * on its first read and then kept for as long as this component lives. Storage, logging, Firebase
 * clients and the two analytics paths, userTracking and eventTracking, sit here, with the settings
 * and user repositories built on them. AppComponent reads these through its root reference, while
 * sessionComponentBuilder, userSessionManager and serviceComponent each hand out a new object on
 * every call. The chat attribute receiver reaches back into whatever session is current, which
 * links the two layers at run time.
 */
package com.veltavik.di

import android.app.NotificationManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.amplitude.api.AmplitudeClient
import com.veltavik.analytics.tracking.AnalyticsClientFactory
import com.veltavik.analytics.tracking.EventListenerSetFactory
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.analytics.tracking.EventTrackingFactory
import com.veltavik.analytics.tracking.FirestoreReadTracking
import com.veltavik.analytics.tracking.SecondaryAnalyticsClientFactory
import com.veltavik.analytics.tracking.TrackingDataSources
import com.veltavik.analytics.tracking.UserTracking
import com.veltavik.api.search.PlaceTypeConverter
import com.veltavik.auth.AuthProviders
import com.veltavik.core.di.AppComponentFactory
import com.veltavik.core.settings.SettingsRepositoryFactory
import com.veltavik.core.settings.SettingsStore
import com.veltavik.data.DailyTrackingRepositoryManager
import com.veltavik.data.mapper.AccountMapper
import com.veltavik.data.mapper.AddressMapper
import com.veltavik.data.mapper.AppThemeMapper
import com.veltavik.data.mapper.DistanceUnitMapper
import com.veltavik.data.mapper.InstantMapper
import com.veltavik.data.mapper.LocalTimeMapper
import com.veltavik.data.mapper.MapTypeMapper
import com.veltavik.data.mapper.NavigationAppMapper
import com.veltavik.data.mapper.PackageStateMapper
import com.veltavik.data.mapper.RoadSideMapper
import com.veltavik.data.mapper.RoleMapper
import com.veltavik.data.mapper.RoutePlanMapper
import com.veltavik.data.mapper.SettingsValuesMapper
import com.veltavik.data.mapper.UniversalSubscriptionMapper
import com.veltavik.data.mapper.UniversalSubscriptionStateMapper
import com.veltavik.data.mapper.VehicleTypeMapper
import com.veltavik.data.repository.FireUserRepositoryFactory
import com.veltavik.kit.android.context.SharedPreferencesStore
import com.veltavik.kit.fire.FireBatchWriter
import com.veltavik.CircuitApp
import com.veltavik.core.DeepLink
import com.veltavik.kit.EventQueue
import com.veltavik.kit.analytics.crashlytics.CrashReporterFactory
import com.veltavik.kit.analytics.crashlytics.CrashlyticsFactory
import com.veltavik.kit.analytics.dispatch.AttributeReceiver
import com.veltavik.kit.analytics.trackers.AmplitudeTracker
import com.veltavik.kit.analytics.trackers.AnalyticsFactory
import com.veltavik.kit.analytics.trackers.AnalyticsWrapperFactory
import com.veltavik.kit.analytics.trackers.EventBusFactory
import com.veltavik.kit.analytics.trackers.EventQueueFactory
import com.veltavik.kit.analytics.trackers.FirebaseAnalyticsFactory
import com.veltavik.kit.analytics.trackers.FirebaseTracker
import com.veltavik.kit.analytics.trackers.TrackingModule
import com.veltavik.kit.android.PreferencesStoreFactory
import com.veltavik.kit.client.settings.ApplicationSettingsFactory
import com.veltavik.kit.client.settings.FileLogger
import com.veltavik.kit.coroutines.Dispatchers
import com.veltavik.kit.logging.ClientFactory
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.logging.LogListener
import com.veltavik.kit.prefs.PreferencesStore
import com.veltavik.kit.system.SystemServices
import com.veltavik.utils.PushEvent
import com.veltavik.utils.UserSessionManager
import com.veltavik.utils.UserSessionManagerFactory
import kotlinx.coroutines.CoroutineScope

/**
 * The component of the whole process: what lives as long as the application. The session
 * component ([AppComponent]) is built from it, and rebuilt at each log-out.
 */
class ApplicationComponent(val app: CircuitApp) {
    val dispatchers: Dispatchers by lazy { AppModule.provideDispatcherProvider() }

    /**
     * A SupervisorJob parent, so one failing child coroutine does not cancel its siblings or the
     * scope; work runs on dispatchers.default.
     */
    val scope: CoroutineScope by lazy { AppModule.provideCoroutineScope(dispatchers) }

    val fileLogger: FileLogger by lazy { ApplicationSettingsFactory.provideClientSettings(app) }

    /**
     * fileLogger is passed twice, as the first argument and as one of the two listeners; the other
     * listener forwards to the crash reporter.
     */
    val logDispatcher: LogDispatcher by lazy { ClientFactory.provideClient(fileLogger, setOf<LogListener>(fileLogger, CrashReporterFactory.provideCrashReporter(CrashlyticsFactory.provideCrashlytics()))) }

    /** The app's default preferences, cleared at log-out. */
    val preferences: PreferencesStore by lazy {
        PreferencesStoreFactory.providePreferencesStore(SystemServices.getSharedPreferences(app))
    }

    /**
     * deepLinks and pushEvents live here so they survive session rebuilds; each session's view
     * models and activities are handed these same queues.
     */
    val deepLinks: EventQueue<DeepLink> by lazy { AppModule.provideEventQueue() }

    val pushEvents: EventQueue<PushEvent> by lazy { AppModule.provideUtilsEventQueue() }

    val notificationManager: NotificationManager by lazy { SystemServices.getNotificationManager(app) }

    /**
     * The one store factory behind settingsStore, the two analytics clients and the read-tracking
     * sources.
     */
    val stores: PreferencesStore.Factory by lazy { SharedPreferencesStore.Factory(app) }

    val firebaseAuth: FirebaseAuth by lazy { AuthProviders.getFirebaseAuth() }

    val firestore: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    /**
     * One instance shared by settingsStore, the account mapper and preferencesRepository.
     */
    val settingsMapper: SettingsValuesMapper by lazy {
        SettingsValuesMapper(
            VehicleTypeMapper(), MapTypeMapper(), NavigationAppMapper(), RoadSideMapper(), DistanceUnitMapper(),
            AppThemeMapper(), RoutePlanMapper(LocalTimeMapper(), AddressMapper(PlaceTypeConverter())),
        )
    }

    val settingsStore: SettingsStore by lazy {
        SettingsRepositoryFactory.provide(settingsMapper, AppComponentFactory.provide(stores))
    }

    /** Amplitude's client; the setting `veltavik.amplitude.url` points its uploads at another server. */
    val amplitude: AmplitudeClient by lazy {
        // When the property is absent the let block is skipped and the client keeps its default
        // server.
        TrackingModule.provideAmplitudeClient().apply { System.getProperty("veltavik.amplitude.url")?.let { setServerUrl(it) } }
    }

    private val amplitudeTracker: AmplitudeTracker by lazy { AnalyticsFactory.provideAnalytics(amplitude, AppModule.provideAmplitudeKey(), app) }

    private val firebaseTracker: FirebaseTracker by lazy {
        AnalyticsWrapperFactory.provideAnalyticsWrapper(FirebaseAnalyticsFactory.provideFirebaseAnalytics(app))
    }

    private val logTracker by lazy { EventQueueFactory.provideEventQueue() }

    /** The help chat of the current session, which is rebuilt at each log-out. */
    private val chatAttributes = object : AttributeReceiver {
        // Created with the component, not lazily, but each call looks up the current session
        // component, so attributes go to the chat of the session live at that moment and build its
        // chatService if needed.
        override fun setUserAttribute(key: String, value: Any?) = app.userSessionManager.sessionComponent.chatService.setUserAttribute(key, value)

        override fun incrementUserAttribute(key: String, amount: Int) = app.userSessionManager.sessionComponent.chatService.incrementUserAttribute(key, amount)
    }

    /**
     * Reading this also builds eventTracking for the event bus; eventTracking does not read
     * userTracking, so the two lazies do not loop.
     */
    val userTracking: UserTracking by lazy {
        EventListenerSetFactory.newInstance(setOf(amplitudeTracker, firebaseTracker, EventBusFactory.provideEventBus(eventTracking), logTracker, chatAttributes))
    }

    val eventTracking: EventTracking by lazy {
        EventTrackingFactory.newInstance(
            setOf(amplitudeTracker, firebaseTracker, logTracker), AnalyticsClientFactory.provideClient(stores), SecondaryAnalyticsClientFactory.provideClient(stores),
            PackageStateMapper(), settingsStore, AppModule.VERSION_CODE, AppModule.VERSION_NAME,
        )
    }

    /**
     * The writer lambda makes a new FireBatchWriter on every call. Read tracking reports through
     * both userTracking and eventTracking, so building this builds them too.
     */
    val repositoryManager: DailyTrackingRepositoryManager by lazy {
        DailyTrackingRepositoryManager(
            { FireBatchWriter(firestore) }, logDispatcher, dispatchers, firestore,
            FirestoreReadTracking(TrackingDataSources.dailyTrackingSource(stores), TrackingDataSources.eventThrottleSource(stores), userTracking, eventTracking),
        )
    }

    /**
     * Both the Firestore root and its users collection are passed; settingsMapper is shared with
     * the account mapper.
     */
    val preferencesRepository by lazy {
        FireUserRepositoryFactory.newInstance(
            firebaseAuth, firestore, firestore.collection("users"),
            AccountMapper(UniversalSubscriptionMapper(InstantMapper(), UniversalSubscriptionStateMapper()), RoleMapper(), settingsMapper),
            repositoryManager, settingsMapper,
        )
    }

    /**
     * A new manager on every call; two calls give two separate managers.
     */
    fun userSessionManager(): UserSessionManager =
        UserSessionManagerFactory.newInstance(app, preferences, scope, logDispatcher)

    /**
     * Each builder carries this component as its root.
     */
    fun sessionComponentBuilder(): AppComponent.Builder = AppComponent.Builder(this)

    /**
     * A new ServiceComponent on every call.
     */
    fun serviceComponent(): ServiceComponent = ServiceComponent(this)
}
