package com.veltavik.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.veltavik.kit.analytics.crashlytics.CrashlyticsInitializer
import com.veltavik.stubserver.AnalyticsApi
import com.veltavik.ui.home.AppScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J41: events and user attributes reach the receivers as the app joins them; crash reporting. */
@RunWith(RobolectricTestRunner::class)
class TrackingTest : AppScreenTest() {
  @Test
  fun theUsersAttributesReachAmplitudeUnderTheUsersIdAndOnlySetsBecomeEvents() {
    // A driver signed in and out before, in the same process
    auth.createUserWithEmailAndPassword("earlier$team@example.com", "secret1")
    app.userSessionManager.onUserLoggedIn()
    app.userSessionManager.logout()
    auth.createUserWithEmailAndPassword("tracked$team@example.com", "secret1")
    app.userSessionManager.onUserLoggedIn()
    val id = runBlocking { app.userSessionManager.sessionComponent.userUtils.getExternalId() }
    // The signed-in user is identified to Amplitude
    eventually { assertEquals(id, app.component().amplitude.userId) }
    app.component().userTracking.logVisitedSettings()
    app.component().userTracking.logFirestoreReads(3)
    app.component().amplitude.uploadEvents()

    val events = eventually { AnalyticsApi.events.filter { it["user_id"] == id }.also { assertEquals(3, it.size) } }
    assertEquals(listOf("\$identify", "Attribute set", "\$identify"), events.map { it["event_type"] })
    assertEquals(mapOf("\$set" to mapOf("visited_settings" to true)), events[0]["user_properties"])
    assertEquals(mapOf("Attribute" to "visited_settings", "Value" to true), events[1]["event_properties"])
    // An increment goes to Amplitude alone: the "Attribute set" event is for set values
    assertEquals(mapOf("\$add" to mapOf("firestore_reads" to 3.0)), events[2]["user_properties"])
  }

  @Test
  fun crashReportsAreCollectedOnlyFromPlayStoreInstalls() {
    val crashlytics = FirebaseCrashlytics.getInstance()
    // The start-up hooks ran on an install from no store
    assertFalse(crashlytics.isCrashlyticsCollectionEnabled)

    crashlytics.setCrashlyticsCollectionEnabled(true)
    app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
    app.userSessionManager.sessionComponent.customFieldSets.filterIsInstance<CrashlyticsInitializer>().single().initialize(app)
    assertTrue(crashlytics.isCrashlyticsCollectionEnabled)
  }
}
