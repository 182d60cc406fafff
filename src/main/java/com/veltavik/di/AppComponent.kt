/*
 * Wires one sign-in session's objects on top of the process-wide ApplicationComponent passed in as
 * root. Every value is a lazy property or a function, so constructing the component builds only
 * the Screens helper, and each object comes into being the first time something reads it. Most
 * factories receive lambdas instead of values, so the reads happen when a view model, worker or
 * fragment is actually created. View models and fragments are resolved through class-keyed maps
 * that merge this component's entries with those of Screens. The inject overloads push finished
 * objects into the activities and the messaging service, which the platform constructs.
 */
package com.veltavik.di

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.veltavik.CircuitApp
import com.veltavik.android.work.DaggerWorkerFactory
import com.veltavik.android.work.WorkManagerInitializer
import com.veltavik.app.startup.AppOpenTracker
import com.veltavik.app.startup.AuthStartupTracker
import com.veltavik.app.startup.CrashReporter
import com.veltavik.app.startup.NotificationChannelInitializer
import com.veltavik.app.startup.SdkInitializer
import com.veltavik.app.startup.ThemeInitializer
import com.veltavik.auth.AuthManager
import com.veltavik.auth.AuthProviders
import com.veltavik.analytics.experiments.AppTestRegistry
import com.veltavik.analytics.experiments.TestingAnalyticsFactory
import com.veltavik.analytics.experiments.TestingAnalyticsProvider
import com.veltavik.domain.utils.UserUtils
import com.veltavik.kit.analytics.testing.TestAllocator
import com.veltavik.auth.FireAuthManagerFactory
import com.veltavik.auth.SignInMethodMapper
import com.veltavik.kit.features.Initializer
import com.veltavik.kit.features.Tracker
import com.veltavik.kit.analytics.crashlytics.CrashlyticsFactory
import com.veltavik.kit.analytics.crashlytics.CrashlyticsInitializer
import com.veltavik.kit.analytics.trackers.AmplitudeUserTracker
import com.veltavik.kit.analytics.trackers.KitSettingsFactory
import com.veltavik.kit.ui.viewmodel.ViewModelFactory
import com.veltavik.push.FirePushTokenProviderFactory
import com.veltavik.push.PushTokenProvider
import com.veltavik.ui.base.BaseFragmentMembers
import com.veltavik.ui.base.BaseNavHostActivity
import com.veltavik.utils.system.AndroidAppPackages
import com.veltavik.utils.system.AppPackages
import com.veltavik.billing.providers.BillingStateStore
import com.veltavik.auth.AuthService
import com.veltavik.auth.FireLoginClientFactory
import com.veltavik.components.DialogFactory
import com.veltavik.components.DialogFactoryProvider
import com.veltavik.components.appscope.OverlayPermissionHelper
import com.veltavik.core.clock.DeviceChecks
import com.veltavik.domain.interactors.GetUser
import com.veltavik.kit.analytics.refer.InstallReferrerClientFactory
import com.veltavik.kit.analytics.refer.PlayStoreReferManager
import com.veltavik.kit.analytics.refer.PlayStoreReferManagerFactory
import com.veltavik.links.ApplicationLinksModule
import com.veltavik.links.FirebaseLinkProviderFactory
import com.veltavik.links.LinkProvider
import com.veltavik.ui.MainActivity
import com.veltavik.ui.MainActivityMembers
import com.veltavik.ui.MainViewModel
import com.veltavik.ui.MainViewModelInitializer_Factory
import com.veltavik.ui.MainViewModel_Factory
import com.veltavik.ui.intent.IntentHandlerActivity
import com.veltavik.ui.intent.IntentHandlerInjector
import com.veltavik.ui.login.LoginFragment
import com.veltavik.ui.login.LoginFragmentFactory
import com.veltavik.ui.login.LoginViewModel
import com.veltavik.ui.login.LoginViewModelAssistedFactory
import com.veltavik.ui.login.LoginViewModelFactory
import com.veltavik.utils.AppIntentProvider
import com.veltavik.utils.AppIntentProviderFactory
import com.veltavik.utils.AppPredicate
import com.veltavik.utils.AppPredicateFactory
import com.veltavik.utils.appprefs.ReferralPreferences
import com.veltavik.android.files.ApplicationSetupFactory
import com.veltavik.core.di.FileManager
import com.veltavik.kit.utils.BitmapUtils
import com.veltavik.ui.delivery.signature.SignatureActivity
import com.veltavik.ui.delivery.signature.SignatureActivityMembersInjector
import com.veltavik.analytics.chat.melvinia.MelviNiaBeaconFactory
import com.veltavik.analytics.chat.melvinia.MelviNiaChat
import com.veltavik.analytics.chat.melvinia.MelviNiaChatFactory
import com.veltavik.billing.SubscriptionManager
import com.veltavik.billing.SubscriptionManagerFactory
import com.veltavik.billing.providers.BillingProvider
import com.veltavik.billing.providers.ClockedProviderFactory
import com.veltavik.billing.providers.PlayInAppBillingSubscriptionProviderFactory
import com.veltavik.core.ImageUtilsFactory
import com.veltavik.kit.system.SystemServices
import com.veltavik.push.MessagingService
import com.veltavik.push.MessagingServiceMembersInjector
import com.veltavik.push.PushMessageMapper
import com.veltavik.utils.AppPushHandler
import com.veltavik.core.repository.CollectionRepository
import com.veltavik.data.FirestoreReferenceFactory
import com.veltavik.data.NetworkModule
import com.veltavik.data.mapper.AppConfigMapper
import com.veltavik.data.repository.FireSetupRepositoryFactory
import com.veltavik.importer.ImportActivity
import com.veltavik.importer.ImportActivityInjector
import com.veltavik.importer.ImportLegacyAdapterFactory
import com.veltavik.importer.PlacesApiAdapterFactory
import androidx.work.ListenableWorker
import com.veltavik.android.work.UploadProofWorker
import com.veltavik.android.work.UploadProofWorkerFactory
import com.veltavik.android.work.UploadProofWorkerFactoryAdapter
import com.veltavik.android.work.WorkerCreator
import javax.inject.Provider

/**
 * The session component: what lives while one user is signed in (or signed out), built by
 * [com.veltavik.utils.UserSessionManager] at start and again at each log-out.
 */
class AppComponent private constructor(private val root: ApplicationComponent) {

    /**
     * The constructor is private, so this is the only way to get an AppComponent; each build()
     * call returns a fresh component with all its lazies unset, sharing only root.
     */
    class Builder(private val root: ApplicationComponent) {
        fun build(): AppComponent = AppComponent(root)
    }

    /**
     * One instance serves userUtils, authService, chatService's neighbours, the MainActivity and
     * ImportActivity injections and several screens for the life of this session. FirebaseConfig's
     * getters read the system properties again on each access, here once for the sign-in client
     * and once as a plain argument.
     */
    val authManager: AuthManager by lazy {
        FireAuthManagerFactory.newFireAuthManager(
            root.firebaseAuth,
            AuthProviders.createGoogleSignInClient(root.app, FirebaseConfig.googleClientId),
            root.logDispatcher,
            SignInMethodMapper(),
            FirebaseConfig.apiKey,
            AppModule.provideApiBaseUrl(),
            FirebaseConfig.googleClientId,
        )
    }

    /**
     * Reading this also builds authManager if nothing has done so yet.
     */
    val userUtils: UserUtils by lazy { UserUtils(root.preferencesRepository, authManager) }

    /** The A/B tests, assigned at log-in. */
    val analyticsTracker: AppTestRegistry by lazy {
        // The allocator is given root's preferences and its user and event trackers, which outlive
        // this component; only the registry object itself is made per session.
        TestingAnalyticsFactory.newInstance(
            TestAllocator(root.preferences, root.userTracking, root.eventTracking, TestingAnalyticsProvider.provideTestingAnalytics()),
        )
    }

    /** Told the user's id, name, email and phone when a user is signed in; flushed at log-out. */
    val customFieldTypes: Set<Tracker> by lazy {
        // Reading the set forces creation of crashlytics and chatService; the Amplitude tracker
        // wraps root's shared Amplitude client, so each session makes a new wrapper around the
        // same client.
        setOf(KitSettingsFactory.provideKitSettings(AmplitudeUserTracker(root.amplitude)), crashlytics, chatService)
    }

    /** Crash reports go out only from Play Store installs; it is told the user's id too. */
    private val crashlytics by lazy { CrashlyticsInitializer(CrashlyticsFactory.provideCrashlytics(), root.app.packageManager, root.app) }

    /** The background workers; they reach the session that is current when they run. */
    @Suppress("UNCHECKED_CAST")
    private val workerCreators: Map<Class<out ListenableWorker>, Provider<WorkerCreator<*>>> by lazy {
        // Evaluated on every call, not once: it asks the user session manager for whatever session
        // component is current, so a worker run after a log-out gets the newer session's
        // SessionData rather than this component's.
        val current = { root.app.userSessionManager.sessionComponent.data }
        // The unchecked cast only widens the adapter's provider to the map's value type; generic
        // types are erased, so it changes nothing at run time.
        mapOf(
            UploadProofWorker::class.java to UploadProofWorkerFactoryAdapter.createProvider(
                UploadProofWorkerFactory.create({ current().uploadProof }, { root.logDispatcher }, { current().getActiveTeam }),
            ) as Provider<WorkerCreator<*>>,
        )
    }

    /** The start-up hooks, run once the session exists. */
    val customFieldSets: Set<Initializer> by lazy {
        // The same crashlytics instance also sits in customFieldTypes, so it is both a start-up
        // hook and a tracker told about the user. Reading this set builds authManager and
        // appPackages for AuthStartupTracker and the worker map for WorkManagerInitializer. setOf
        // keeps this insertion order for anyone iterating the set.
        setOf(
            ThemeInitializer(root.settingsStore),
            SdkInitializer(),
            CrashReporter(root.eventTracking, root.logDispatcher),
            crashlytics,
            NotificationChannelInitializer(root.notificationManager),
            WorkManagerInitializer(DaggerWorkerFactory(workerCreators)),
            AuthStartupTracker(root.eventTracking, authManager, appPackages),
            AppOpenTracker(root.eventTracking),
        )
    }

    val pushRegistrar: PushTokenProvider by lazy { FirePushTokenProviderFactory.newInstance(root.logDispatcher) }

    /** The signed-in user's repositories and interactors. */
    val data: SessionData by lazy { SessionData(root, this) }

    /**
     * Backs appIntentProvider here and, through Screens, the link intent provider and the referral
     * screen.
     */
    val linkProvider: LinkProvider by lazy {
        FirebaseLinkProviderFactory.newInstance(root.app, ApplicationLinksModule.provideFirebaseDynamicLinks(), root.logDispatcher)
    }

    val appIntentProvider: AppIntentProvider by lazy { AppIntentProviderFactory.newInstance(root.app, linkProvider) }

    /**
     * provideSystemManager returns the Android implementation unchanged, typed as the AppPackages
     * interface.
     */
    val appPackages: AppPackages by lazy {
        AppModule.provideSystemManager(AndroidAppPackages(root.app, root.app.packageManager))
    }

    val dialogFactory: DialogFactory by lazy { DialogFactoryProvider.createDialogFactory() }

    /**
     * Wraps root.preferences, so what it stores lives in the process-wide preferences rather than
     * in this component.
     */
    val referralPreferences: ReferralPreferences by lazy { ReferralPreferences(root.preferences) }

    /**
     * Runs on root.scope, which outlives this component, and reads the process-wide user
     * repository.
     */
    val getUser: GetUser by lazy { GetUser(root.scope, root.preferencesRepository) }

    /**
     * Builds its own OverlayPermissionHelper and DeviceChecks; Screens makes another
     * OverlayPermissionHelper for the navigate screen, so the two are separate objects.
     */
    val appPredicate: AppPredicate by lazy {
        AppPredicateFactory.newInstance(
            root.preferences, referralPreferences, root.settingsStore, OverlayPermissionHelper(root.app), DeviceChecks(),
            getUser, root.logDispatcher,
        )
    }

    /**
     * root.eventTracking fills two parameters; the Google sign-in client comes from a second call,
     * separate from authManager's, and the session's authManager is handed in last.
     */
    val authService: AuthService by lazy {
        FireLoginClientFactory.newFireLoginClient(
            AuthProviders.createGoogleSignInClient(root.app, FirebaseConfig.googleClientId), root.firebaseAuth,
            root.eventTracking, root.eventTracking, root.app, root.logDispatcher, SignInMethodMapper(), authManager,
        )
    }

    /**
     * The referrer client factory takes a lambda for the application, so the context is read only
     * when that lambda runs.
     */
    val referManager: PlayStoreReferManager by lazy {
        PlayStoreReferManagerFactory.providePlayStoreReferManager(InstallReferrerClientFactory.create { root.app }, root.logDispatcher)
    }

    /** The screens' view models and fragments. */
    private val screens = Screens(root, this)

    /**
     * Merges this component's two entries with those of Screens; with Map.plus a class present on
     * both sides would keep the Screens entry. Dependencies go in as lambdas, so they are read
     * when a view model is made, not when the map is.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelCreators: Map<Class<out ViewModel>, Provider<ViewModelFactory<*>>> by lazy {
        mapOf(
            MainViewModel::class.java to MainViewModelInitializer_Factory.create(
                MainViewModel_Factory.create({ appIntentProvider }, { root.pushEvents }, { authManager }, { root.deepLinks }),
            ),
            LoginViewModel::class.java to LoginViewModelAssistedFactory.provide(
                LoginViewModelFactory.create(
                    { root.eventTracking }, { root.app }, { root.preferencesRepository }, { authService },
                    { referralPreferences }, { pushRegistrar }, { appPredicate }, { root.userTracking }, { root.deepLinks },
                    { referManager }, { root.app.userSessionManager }, { root.logDispatcher },
                ),
            ),
        ).mapValues { it.value as Provider<ViewModelFactory<*>> } + screens.viewModelCreators
    }

    /**
     * The view-model map goes in as a lambda and is not read here. A class missing from the merged
     * map makes MapViewModelFactory.create throw IllegalArgumentException when that view model is
     * requested.
     */
    val viewModelFactory: MapViewModelFactory.Factory by lazy {
        AssistedViewModelFactoryAdapter.createProvider(SavedStateViewModelFactoryProvider.create { viewModelCreators }).get()
    }

    /**
     * Fragment classes outside the merged map fall back to the default no-argument instantiation;
     * LoginFragment is the one entry added beside the Screens map.
     */
    val fragmentFactory: MapFragmentFactory by lazy {
        MapFragmentFactory(
            mapOf(
                LoginFragment::class.java to LoginFragmentFactory.create({ viewModelFactory }, { dialogFactory }),
            ) + screens.fragments,
        )
    }

    /**
     * Gives the activity this session's fragment factory, which resolves every fragment class
     * mapped here or in Screens.
     */
    fun inject(activity: BaseNavHostActivity) {
        BaseFragmentMembers.injectSettings(activity, fragmentFactory)
    }

    fun inject(activity: MainActivity) {
        // The cast selects the BaseNavHostActivity overload; without it the call would resolve to
        // this same MainActivity overload and recurse without end.
        inject(activity as BaseNavHostActivity)
        MainActivityMembers.injectAuthManager(activity, authManager)
        MainActivityMembers.injectNavigator(activity, viewModelFactory)
        MainActivityMembers.injectAnalyticsTracker(activity, chatService)
    }

    val fileManager: FileManager by lazy { ApplicationSetupFactory.newInstance(root.dispatchers, root.app) }

    val bitmapUtils: BitmapUtils by lazy { BitmapUtils(root.app, root.dispatchers) }

    /**
     * fileManager and bitmapUtils are the same instances the delivery view model gets through
     * Screens.
     */
    fun inject(activity: SignatureActivity) {
        SignatureActivityMembersInjector.injectFileManager(activity, fileManager)
        SignatureActivityMembersInjector.injectBitmapUtils(activity, bitmapUtils)
    }

    val billingProvider: BillingProvider by lazy {
        PlayInAppBillingSubscriptionProviderFactory.newInstance(root.app, root.logDispatcher, root.eventTracking, getUser, root.dispatchers)
    }

    /**
     * Each provideClock() call makes a new clock on the system time in the default zone, so
     * billingStateStore and subscriptionManager hold separate clocks reading the same time.
     */
    val billingStateStore: BillingStateStore by lazy {
        ClockedProviderFactory.newInstance(root.preferences, AppModule.provideClock())
    }

    val subscriptionManager: SubscriptionManager by lazy {
        SubscriptionManagerFactory.newSubscriptionManager(
            root.preferences, billingProvider, billingStateStore,
            root.preferencesRepository, root.eventTracking, root.logDispatcher, AppModule.provideClock(),
        )
    }

    /** The help chat. */
    val chatService: MelviNiaChat by lazy {
        // subscriptionManager and analyticsTracker go in as lambdas, so building the chat does not
        // build billing or the A/B registry; root's chat attribute receiver reaches this instance
        // through the session manager.
        MelviNiaChatFactory.newInstance(
            root.app, MelviNiaBeaconFactory.provideBeaconUi(), AppModule.VERSION_NAME, { subscriptionManager },
            { analyticsTracker }, DeviceChecks(),
        )
    }

    /**
     * Each call builds a new AppPushHandler, and reading data.notificationFactory creates this
     * session's SessionData if nothing has yet. The handler is given root's push event queue, the
     * same one MainViewModel and several screens receive.
     */
    fun inject(service: MessagingService) {
        MessagingServiceMembersInjector.injectHandler(
            service,
            PushHandlerFactory.providePushHandler(
                AppPushHandler(
                    SystemServices.getLifecycle(), data.notificationFactory, root.pushEvents, appIntentProvider,
                    root.notificationManager, ImageUtilsFactory.provide(root.app),
                ),
            ),
        )
        MessagingServiceMembersInjector.injectPushMessageMapper(service, PushMessageMapper())
        MessagingServiceMembersInjector.injectSupportChat(service, chatService)
        MessagingServiceMembersInjector.injectUserRepository(service, root.preferencesRepository)
    }

    /**
     * Shared by getAppUpdates in Screens and the places adapter made in inject(ImportActivity).
     */
    val collectionRepository: CollectionRepository by lazy {
        FireSetupRepositoryFactory.newInstance(
            AppConfigMapper(NetworkModule.Providers.getClientName()), root.repositoryManager,
            FirestoreReferenceFactory.provideReference(root.firestore),
        )
    }

    fun inject(activity: ImportActivity) {
        ImportActivityInjector.injectAuthManager(activity, authManager)
        // dagger.Lazy: made on the first get(), the same one after
        val legacyAdapter = lazy { ImportLegacyAdapterFactory.newInstance(data.createWholeRoute, root.eventTracking, root.scope) }
        // Neither lazy block runs here, so injecting the activity does not itself read data or
        // build SessionData; that waits until the activity first asks for an adapter.
        val placesAdapter = lazy { PlacesApiAdapterFactory.newInstance(data.placeSearcher, collectionRepository) }
        ImportActivityInjector.injectLegacyAdapter(activity) { legacyAdapter.value }
        ImportActivityInjector.injectPlacesAdapter(activity) { placesAdapter.value }
    }

    /**
     * Both values are shared: the deep-link queue belongs to root and so outlives this session,
     * and the intent provider is the session's single instance.
     */
    fun inject(activity: IntentHandlerActivity) {
        IntentHandlerInjector.injectIntentProvider(activity, appIntentProvider)
        IntentHandlerInjector.injectEventQueue(activity, root.deepLinks)
    }
}

/** The session component of the running application. */
fun Activity.getAppComponent(): AppComponent = (application as CircuitApp).userSessionManager.sessionComponent
