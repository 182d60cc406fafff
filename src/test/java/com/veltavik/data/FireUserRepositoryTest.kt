/*
 * Runs FireUserRepository on the FirebaseAuth and FirebaseFirestore instances that the test itself
 * constructs, with all of its mappers and daily tracking wired by hand. The test signs up a user,
 * writes the user record through putValues, reads it back from the server and checks the fields
 * filled in on the way. It then subscribes to observePreferences, saves new settings and waits for
 * the flow to report them.
 */
package com.veltavik.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.github.michaelbull.result.get
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.veltavik.analytics.tracking.EventTrackingFactory
import com.veltavik.kit.features.BiConverter
import kotlinx.coroutines.async
import com.veltavik.analytics.tracking.FirestoreReadTracking
import com.veltavik.analytics.tracking.UserTracking
import com.veltavik.api.search.PlaceTypeConverter
import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.VehicleType
import com.veltavik.core.settings.SettingsStore
import com.veltavik.data.mapper.*
import com.veltavik.data.repository.FireUserRepository
import com.veltavik.kit.android.context.SharedPreferencesStore
import com.veltavik.kit.client.settings.FileLogger
import com.veltavik.kit.coroutines.Dispatchers
import com.veltavik.kit.fire.FireBatchWriter
import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.repository.Freshness
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** FireUserRepository on the Firestore and Auth stand-ins: a write read back, and a listener seeing a change. */
@RunWith(RobolectricTestRunner::class)
class FireUserRepositoryTest {
  private val app = ApplicationProvider.getApplicationContext<Application>()
  /**
   * Opens separate named SharedPreferences stores for events, throttling, settings, reads and
   * tracking.
   */
  private val stores = SharedPreferencesStore.Factory(app)
  private val auth = FirebaseAuth()
  private val firestore = FirebaseFirestore()
  /**
   * The same mapper instance is passed both to AccountMapper and to the repository, so settings
   * are read and written through one set of rules.
   */
  private val settingsMapper = SettingsValuesMapper(
    VehicleTypeMapper(), MapTypeMapper(), NavigationAppMapper(), RoadSideMapper(),
    DistanceUnitMapper(), AppThemeMapper(), RoutePlanMapper(LocalTimeMapper(), AddressMapper(PlaceTypeConverter()))
  )
  /**
   * main, mainImmediate and unconfined all run work inline in the caller's thread. default and io
   * keep the real pools.
   */
  private val dispatchers = object : Dispatchers {
    override val main: CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Unconfined
    override val mainImmediate: CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Unconfined
    override val default: CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Default
    override val io: CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.IO
    override val unconfined: CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Unconfined
  }
  // Settings are not read by the read tracking.
  private val unreadSettings = object : BiConverter<Map<String, Any?>, Settings> {
    // Any call throws IllegalStateException, which makes the test fail if the tracking ever reads
    // settings.
    override fun convert(value: Map<String, Any?>): Settings = error("not read")
    override fun reverse(value: Settings): Map<String, Any?> = error("not read")
  }
  private val eventTracking = EventTrackingFactory.newInstance(
    emptySet(), stores.open("events"), stores.open("throttle"), PackageStateMapper(),
    SettingsStore(unreadSettings, stores.open("settings")), 1, "1.0"
  )
  /**
   * Receives a lambda that builds a new FireBatchWriter over the same firestore each time it is
   * called.
   */
  private val manager = DailyTrackingRepositoryManager(
    { FireBatchWriter(firestore) },
    LogDispatcher(FileLogger(app), emptySet()),
    dispatchers,
    firestore,
    FirestoreReadTracking(stores.open("reads"), stores.open("tracking"), UserTracking(emptySet()), eventTracking),
  )
  private val repository = FireUserRepository(
    auth, firestore, firestore.collection("users"),
    AccountMapper(UniversalSubscriptionMapper(InstantMapper(), UniversalSubscriptionStateMapper()), RoleMapper(), settingsMapper),
    manager, settingsMapper
  )

  @Test
  fun userRecordIsReadBackAndTheListenerSeesASettingsChange() = runBlocking {
    // The email is given in mixed case. The assertion below expects it to be stored in lower case.
    auth.createUserWithEmailAndPassword("Ann@Example.com", "secret1")

    repository.putValues("referrer1", mapOf("source" to "test"))
    // SERVER_OR_FAIL needs a server answer. get() turns an Err into null, so the !! fails the test
    // on any error.
    val user = repository.getPreferences(Freshness.SERVER_OR_FAIL).get()!!
    assertEquals(auth.currentUser!!.uid, user.uid)
    assertEquals("ann@example.com", user.email)
    // Both values are expected to be filled in by the write path, because the test never sets
    // them.
    assertNotNull(user.externalId)
    assertNotNull(user.firstInstallTime)

    // Only vehicleType is set, and the other nine values are null.
    val truck = Settings(Settings.Value(VehicleType.TRUCK), null, null, null, null, null, null, null, null, null)
    // The collector starts before the save and waits for TRUCK in particular, so an earlier
    // emission of the old settings does not end it. withTimeout makes a missed change fail after 5
    // s instead of hanging.
    val seen = withTimeout(5_000) {
      val changed = async {
        repository.observePreferences().first { it.settings.vehicleType == VehicleType.TRUCK }
      }
      repository.saveSettings(truck)
      changed.await()
    }
    assertEquals(VehicleType.TRUCK, seen.settings.vehicleType)
  }
}
