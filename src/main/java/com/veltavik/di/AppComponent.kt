package com.veltavik.di

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.veltavik.CircuitApp
import com.veltavik.android.work.DaggerWorkerFactory
import com.veltavik.android.work.WorkManagerInitializer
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
import com.veltavik.kit.ui.viewmodel.ViewModelFactory
import com.veltavik.push.FirePushTokenProviderFactory
import com.veltavik.push.PushTokenProvider
import com.veltavik.ui.base.BaseFragmentMembers
import com.veltavik.ui.base.BaseNavHostActivity
import com.veltavik.utils.system.AndroidAppPackages
import javax.inject.Provider

/**
 * The session component: what lives while one user is signed in (or signed out), built by
 * [com.veltavik.utils.UserSessionManager] at start and again at each log-out.
 */
class AppComponent private constructor(private val root: ApplicationComponent) {

    class Builder(private val root: ApplicationComponent) {
        fun build(): AppComponent = AppComponent(root)
    }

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

    val userUtils: UserUtils by lazy { UserUtils(root.preferencesRepository, authManager) }

    /** The A/B tests, assigned at log-in. */
    val analyticsTracker: AppTestRegistry by lazy {
        TestingAnalyticsFactory.newInstance(
            TestAllocator(root.preferences, root.userTracking, root.eventTracking, TestingAnalyticsProvider.provideTestingAnalytics()),
        )
    }

    /** Told the user's id, name, email and phone when a user is signed in; flushed at log-out. */
    val customFieldTypes: Set<Tracker> by lazy { emptySet() }

    /** The start-up hooks, run once the session exists. */
    val customFieldSets: Set<Initializer> by lazy {
        setOf(
            ThemeInitializer(root.settingsStore),
            SdkInitializer(),
            CrashReporter(root.eventTracking, root.logDispatcher),
            NotificationChannelInitializer(root.notificationManager),
            WorkManagerInitializer(DaggerWorkerFactory(emptyMap())),
            AuthStartupTracker(root.eventTracking, authManager, AndroidAppPackages(root.app, root.app.packageManager)),
        )
    }

    val pushRegistrar: PushTokenProvider by lazy { FirePushTokenProviderFactory.newInstance(root.logDispatcher) }

    private val viewModelCreators: Map<Class<out ViewModel>, Provider<ViewModelFactory<*>>> by lazy {
        mapOf()
    }

    val viewModelFactory: MapViewModelFactory.Factory by lazy {
        AssistedViewModelFactoryAdapter.createProvider(SavedStateViewModelFactoryProvider.create { viewModelCreators }).get()
    }

    val fragmentFactory: MapFragmentFactory by lazy { MapFragmentFactory(mapOf()) }

    fun inject(activity: BaseNavHostActivity) {
        BaseFragmentMembers.injectSettings(activity, fragmentFactory)
    }
}

/** The session component of the running application. */
fun Activity.getAppComponent(): AppComponent = (application as CircuitApp).userSessionManager.sessionComponent
