package com.veltavik.ui.home

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.veltavik.CircuitApp
import com.veltavik.components.shownTexts
import com.veltavik.stubserver.StubServer
import com.veltavik.ui.MainActivity
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * A test of the app's screens as it starts: the stand-in server up, signed out, the location
 * permission granted; [idle] and [eventually] let the app's clock and its background threads run;
 * [tap] and [withText] find the shown views by their texts.
 */
abstract class AppScreenTest {
  protected val app = ApplicationProvider.getApplicationContext<CircuitApp>()
  protected val auth = FirebaseAuth.getInstance()
  protected val db = FirebaseFirestore.getInstance()
  /** The stand-in database lives as long as the process: each test has a team of its own. */
  protected val team = "team" + System.nanoTime()
  protected lateinit var activity: MainActivity

  @Before
  fun startSignedOut() {
    StubServer.start()
    if (auth.currentUser != null) app.userSessionManager.logout()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
  }

  @After
  fun logOut() {
    if (auth.currentUser != null) app.userSessionManager.logout()
    // The apps of earlier tests still watch the one stand-in account store and sign out on their
    // own threads when a session ends: they do it now, not once the next driver has signed in
    Thread.sleep(300)
    shadowOf(Looper.getMainLooper()).idle()
  }

  protected fun idle(ms: Long = 0) {
    shadowOf(Looper.getMainLooper()).idle()
    // The app's clock and the stand-in server's thread both run for a while
    repeat(((ms + 99) / 100).toInt()) {
      Thread.sleep(20)
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
  }

  /** Runs [check] until it passes, the app's clock and its background threads running between tries ([seconds] at most). */
  protected fun <T> eventually(seconds: Int = 10, check: () -> T): T {
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (true) {
      try {
        return check()
      } catch (e: Throwable) {
        if (System.currentTimeMillis() > deadline) throw e
      }
      idle(100)
    }
  }

  /** The latest dialog that still shows (a later one may have closed already). */
  protected fun dialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
  protected fun dialogTexts() = dialog()?.let { shownTexts(it.window!!.decorView) }.orEmpty()

  /** The shown view (an open menu's first, then the topmost dialog's, then [screen]'s) that shows [text]. */
  protected fun withText(text: String, screen: Activity = activity): View {
    val menu = shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView
    val roots = listOfNotNull(menu, dialog()?.window?.decorView, screen.window.decorView)
    return roots.firstNotNullOf { root -> ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
      .lastOrNull { it.isShown && (it as TextView).text.toString() == text } }
  }

  /** The view that shows [text], or its clickable parent, or its row of an open menu. */
  protected fun tapTarget(text: String, screen: Activity = activity): View {
    var v = withText(text, screen)
    while (!v.isClickable && v.parent !is AdapterView<*>) v = v.parent as View
    return v
  }

  /** Taps the view that shows [text] (its clickable parent, or its row of an open menu). */
  protected fun tap(text: String, screen: Activity = activity) {
    val v = tapTarget(text, screen)
    val list = v.parent as? AdapterView<*>
    if (list != null) list.performItemClick(v, list.getPositionForView(v), 0) else v.performClick()
    idle(500)
  }

  protected fun doc(path: String) = db.collection(path.substringBeforeLast('/')).document(path.substringAfterLast('/'))
}
