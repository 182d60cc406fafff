/*
 * Opens Settings from the side menu, scrolls to the last row and taps "Log out". The test then
 * checks that no Firebase user is left and that the app restarted MainActivity in a cleared task,
 * and builds that activity from the recorded intent to see the login screen.
 */
package com.veltavik.ui.settings

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltavik.team.R
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.RouteScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Log out from the side menu's Settings (J2, J35): the session ends and the app starts anew on the login screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class LogOutTest : RouteScreenTest() {
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // Settings opens from the side menu (see openSideMenu)
  fun logOutOpensTheLoginScreen() {
    driverWithRoute(marylebone)
    openSideMenu()
    tap("Settings")
    val settings = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
    // Log out is the last row; scrolling to itemCount - 1 and idling binds it, so withText can
    // find it.
    eventually { settings.scrollToPosition(settings.adapter!!.itemCount - 1); idle(); withText("Log out") }
    tap("Log out")
    assertNull(auth.currentUser)
    val restart = shadowOf(app).nextStartedActivity
    assertEquals(MainActivity::class.java.name, restart.component!!.className)
    // The and-mask keeps only the CLEAR_TASK bit, so other flags on the intent do not affect the
    // check.
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    // Built from the recorded intent, so the new activity starts as the restart would.
    activity = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
    eventually { assertNotNull(activity.findViewById<View>(R.id.login_submit)) }
  }
}
