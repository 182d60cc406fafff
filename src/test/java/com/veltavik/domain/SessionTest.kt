package com.veltavik.domain

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.veltavik.CircuitApp
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.PlaceId
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteDefaults
import com.veltavik.di.SessionData
import com.veltavik.domain.interactors.CreateRoute
import com.veltavik.kit.entity.Point
import com.veltavik.stubserver.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * A signed-in driver with a user record, on the Firestore, Auth and Storage stand-ins and the
 * stand-in server; the jobs run through the interactors of the session component's [SessionData].
 */
@RunWith(RobolectricTestRunner::class)
abstract class SessionTest {
  protected val app = ApplicationProvider.getApplicationContext<CircuitApp>()
  protected val firestore: FirebaseFirestore get() = FirebaseFirestore.getInstance()
  protected lateinit var uid: String
  protected val data: SessionData get() = app.userSessionManager.sessionComponent.data
  protected val userDoc: DocumentReference get() = firestore.collection("users").document(uid)

  @Before
  fun signIn() {
    StubServer.start()
    val auth = FirebaseAuth.getInstance()
    auth.createUserWithEmailAndPassword("driver-${UUID.randomUUID()}@example.com", "secret1")
    uid = auth.currentUser!!.uid
    run { app.component().preferencesRepository.putValues(null, emptyMap()) }
  }

  /** Runs [block] off the main thread while the main looper keeps turning (Robolectric pauses it). */
  protected fun run(block: suspend CoroutineScope.() -> Unit) {
    val job = CoroutineScope(Dispatchers.IO).async { withTimeout(60_000) { block() } }
    while (job.isActive) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(2)
    }
    runBlocking { job.await() }
  }

  /** Puts the user in a team (as joinTeam does), so routes, photos and settings are the team's. */
  protected fun joinTeam(teamId: String, teamFields: Map<String, Any?> = emptyMap()) {
    firestore.collection("teams").document(teamId).set(mapOf("displayName" to "Team $teamId") + teamFields).result
    userDoc.set(mapOf("teamId" to teamId, "roles" to listOf("driver")), SetOptions.merge()).result
  }

  protected fun address(line1: String, lat: Double, lng: Double, placeId: String? = null) =
    GeocodedAddress(line1, "London, UK", placeId?.let { PlaceId(it, emptyList()) }, null, Point(lat, lng))

  /** A route made active, starting (and ending, a round trip) at 12 Baker Street. */
  protected suspend fun createRouteFromBakerStreet(title: String = "Monday"): Route {
    data.updateSettings.setRouteDefaults(
      RouteDefaults(true, address("12 Baker Street", 51.51989, -0.15687, "sb-0001"), null, null, null),
    )
    return data.createRoute(CreateRoute.Params(title, makeActive = true))
  }
}
