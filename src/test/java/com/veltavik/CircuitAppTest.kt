package com.veltavik

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.WorkManager
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.android.work.DaggerWorkerFactory
import com.veltavik.app.startup.CrashReporter
import com.veltavik.core.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.ZoneId

/** J1 and J2 through the application as Robolectric starts it from the manifest. */
@RunWith(RobolectricTestRunner::class)
class CircuitAppTest {
  private val app = ApplicationProvider.getApplicationContext<CircuitApp>()

  @Test
  fun startOpensASignedOutSessionAndRunsTheStartUpHooks() {
    assertFalse(app.userSessionManager.sessionComponent.authManager.isLoggedIn)

    val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.map { it.id }.toSet()
    assertEquals(setOf(Config.ChannelIds.channelId, Config.ChannelIds.loadingChannelId), channels)
    // The time-zone rules come from the app's assets
    assertNotNull(ZoneId.of("Europe/London").rules)
    // Crashes go through the app's reporter; WorkManager was set up with the app's worker factory
    assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashReporter)
    assertTrue(WorkManager.getInstance(app).configuration.workerFactory is DaggerWorkerFactory)
    // The theme follows the settings (the system's by default)
    assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
  }

  @Test
  fun logoutSignsOutClearsTheUsersPreferencesAndStartsANewSession() {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("driver1@example.com", "secret1")
    val before = app.userSessionManager.sessionComponent
    assertTrue(before.authManager.isLoggedIn)
    app.component().preferences.putString("last_route", "r1")

    app.userSessionManager.logout()

    val after = app.userSessionManager.sessionComponent
    assertNotSame(before, after)
    assertFalse(after.authManager.isLoggedIn)
    assertFalse(app.component().preferences.contains("last_route"))
  }

  @Test
  fun anExpiredSessionLogsOut() {
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("driver2@example.com", "secret1")
    val before = app.userSessionManager.sessionComponent
    assertTrue(before.authManager.isLoggedIn)

    // Signed out elsewhere (the token expired): the session manager logs out and starts anew
    FirebaseAuth.getInstance().signOut()

    val deadline = System.currentTimeMillis() + 5_000
    while (app.userSessionManager.sessionComponent === before && System.currentTimeMillis() < deadline) Thread.sleep(20)
    assertNotSame(before, app.userSessionManager.sessionComponent)
  }
}
