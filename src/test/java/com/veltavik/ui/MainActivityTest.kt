/*
 * Runs MainActivity and MainViewModel against the one Firebase Auth instance shared by the
 * process. The first test starts MainActivity signed out and expects the login destination. The
 * second signs a user in, builds MainViewModel from the session component's factory on a plain
 * ComponentActivity, and collects its events. After a sign-out it expects an OpenIntent for
 * MainActivity and a new session component. Because the second test waits on background threads,
 * it polls with a wall-clock deadline instead of idling the main looper once.
 */
package com.veltavik.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.CircuitApp
import com.veltavik.team.R
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J1 and J2 on the main screen, as the app joins MainActivity, its view model and the session. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  private val app = ApplicationProvider.getApplicationContext<CircuitApp>()

  @Before
  fun startSignedOut() {
    // The sign-in stand-in is one per process: a user left signed in by another test logs out first
    if (FirebaseAuth.getInstance().currentUser != null) app.userSessionManager.logout()
  }

  @Test
  fun aFreshStartShowsTheLoginScreen() {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // setup has already created, started and resumed the activity; idling runs the main-looper
    // work it posted, so navigation has reached its first destination.
    shadowOf(Looper.getMainLooper()).idle()

    assertEquals(R.id.login, activity.findNavController(R.id.nav_host).currentDestination!!.id)
    assertTrue(activity.findViewById<android.view.View>(R.id.password_toggle)!!.isShown)
  }

  @Test
  fun anExpiredSessionOpensTheMainScreenAgain() {
    // Creating the account also signs it in, so the session component read below belongs to this
    // user.
    FirebaseAuth.getInstance().createUserWithEmailAndPassword("driver3@example.com", "secret1")
    // A bare ComponentActivity only owns the view model and its lifecycle scope, so MainActivity's
    // own handling of the events plays no part here.
    val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    val session = app.userSessionManager.sessionComponent
    val factory = session.viewModelFactory.create(owner, null)
    val viewModel = ViewModelProvider(owner, factory)[MainViewModel::class.java]
    val events = mutableListOf<MainViewModel.Event>()
    // The collector runs on the main looper, so events arrive only while the looper is idled.
    owner.lifecycleScope.launch { viewModel.events.collect { events += it } }
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(listOf(MainViewModel.Event.SignedIn), events)

    // Signed out elsewhere: the session expired
    FirebaseAuth.getInstance().signOut()

    // One 5-second deadline covers both waits below, for the second event and for the new session.
    val deadline = System.currentTimeMillis() + 5_000
    // Sign-out reaches the view model from another thread, so the loop alternates idling the main
    // looper with short sleeps until a second event arrives.
    while (events.size < 2 && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle()
      Thread.sleep(20)
    }
    // Throws if no second event came before the deadline or if it is not an OpenIntent.
    val event = events[1] as MainViewModel.Event.OpenIntent
    assertEquals(MainActivity::class.java.name, event.intent.component!!.className)
    // The session manager logs the expired session out too
    while (app.userSessionManager.sessionComponent === session && System.currentTimeMillis() < deadline) Thread.sleep(20)
    // The logout replaced the session component with a new object rather than keeping the old one.
    assertNotSame(session, app.userSessionManager.sessionComponent)
  }
}
