/*
 * Checks that awaitSessionExpired completes only when a signed-in session ends. That can happen
 * through the manager's logout or through a sign-out done on the auth object directly. It must not
 * complete when logout runs with nobody signed in.
 */
package com.veltavik.auth

import android.app.Application
import com.google.firebase.auth.FirebaseAuth
import com.veltavik.kit.client.settings.FileLogger
import com.veltavik.kit.logging.LogDispatcher
import java.io.FileNotFoundException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertFalse
import org.junit.Test

class FireAuthManagerTest {
  private val auth = FirebaseAuth()
  private val noFiles = object : Application() {
    // Every file read fails as if the file did not exist, so the logger gets no file to read.
    override fun openFileInput(name: String) = throw FileNotFoundException(name)
  }
  private val manager =
    FireAuthManager(auth, null, LogDispatcher(FileLogger(noFiles), emptySet()), SignInMethodMapper(), "key", "url", "client")

  @Test
  fun sessionEndsWithALogOutHereOrElsewhereNotWhileSignedOut() = runBlocking {
    // UNDISPATCHED runs the wait up to its first suspension straight away, so it is already
    // waiting when logout runs.
    val ended = async(start = CoroutineStart.UNDISPATCHED) { manager.awaitSessionExpired() }
    manager.logout()
    yield() // a resumption would run here
    assertFalse(ended.isCompleted) // nobody was signed in

    auth.createUserWithEmailAndPassword("bob@example.com", "secret1")
    manager.logout()
    // If the wait never ends, the timeout fails the test after one second instead of leaving it
    // hung.
    withTimeout(1_000) { ended.await() }

    auth.signInWithEmailAndPassword("bob@example.com", "secret1")
    val again = async(start = CoroutineStart.UNDISPATCHED) { manager.awaitSessionExpired() }
    auth.signOut() // signed out elsewhere
    withTimeout(1_000) { again.await() }
  }
}
