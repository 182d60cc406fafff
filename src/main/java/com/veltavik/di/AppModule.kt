package com.veltavik.di

import android.app.Application
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.StandInFusedLocationProviderClient
import android.content.Context
import android.media.AudioManager
import android.speech.SpeechRecognizer
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.veltavik.CircuitApp
import com.veltavik.core.DeepLink
import com.veltavik.core.dispatch.PausableDispatcher
import com.veltavik.core.dispatch.QueuedDispatcher
import com.veltavik.kit.EventQueue
import com.veltavik.kit.coroutines.DefaultDispatchers
import com.veltavik.kit.coroutines.Dispatchers
import com.veltavik.kit.location.LocationProvider
import com.veltavik.kit.location.PlayLocationProvider
import com.veltavik.utils.PushEvent
import com.veltavik.utils.system.AndroidAppPackages
import com.veltavik.utils.system.AppPackages
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.threeten.bp.Clock

/**
 * The application-wide values that the component's factories ask for.
 */
object AppModule {
    /** The app's id, as in the manifest. */
    const val APP_ID = "com.veltavik.team"
    const val VERSION_NAME = "1.0"
    const val VERSION_CODE = 1

    /**
     * Base URL of the app's own HTTP API: the setting `veltavik.api.url` (a system property),
     * which the start command and the tests point at the stand-in server of stubs/.
     */
    fun provideApiBaseUrl(): String = System.getProperty("veltavik.api.url", "http://localhost:8780/")

    fun provideAppId(): String = APP_ID

    /** Amplitude's project key: the setting `veltavik.amplitude.key` (the tree holds none). */
    fun provideAmplitudeKey(): String = System.getProperty("veltavik.amplitude.key", "stand-in-amplitude-key")

    fun provideAppChannel(): String = "release"

    fun provideVersionName(): String = VERSION_NAME

    fun provideVersionCode(): Int = VERSION_CODE

    fun provideApplication(app: CircuitApp): Application = app

    fun provideContext(app: CircuitApp): Context = app

    fun provideAudioManager(app: Application): AudioManager =
        app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    fun provideClock(): Clock = Clock.systemDefaultZone()

    fun provideDispatcherProvider(): Dispatchers = DefaultDispatchers()

    fun provideDispatcher(dispatchers: Dispatchers): PausableDispatcher = QueuedDispatcher(dispatchers.main)

    fun provideCoroutineDispatcher(dispatcher: PausableDispatcher): CoroutineDispatcher = dispatcher

    fun provideCoroutineScope(dispatchers: Dispatchers): CoroutineScope =
        CoroutineScope(SupervisorJob() + dispatchers.default)

    fun provideEventQueue(): EventQueue<DeepLink> = EventQueue()

    fun provideUtilsEventQueue(): EventQueue<PushEvent> = EventQueue()

    fun provideLocationProvider(provider: PlayLocationProvider): LocationProvider = provider

    fun provideReviewManager(app: Application): ReviewManager = ReviewManagerFactory.create(app)

    fun provideSpeechRecognizer(app: Application): SpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(app)

    fun provideSystemManager(packages: AndroidAppPackages): AppPackages = packages

    /** Google Play services' fused location is not on this host: the stand-in hands on to LocationManager. */
    fun provideFusedLocationClient(app: Application): FusedLocationProviderClient =
        StandInFusedLocationProviderClient(app)
}
