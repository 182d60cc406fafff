/*
 * Builds MainActivity fresh for each test under Robolectric, with Firebase Auth signed out before
 * and after, and walks the login flow by typing into one field and clicking submit. The current
 * screen is read from the nav controller's destination, and the outcome from the visible text of
 * the subtitle and error views. Activities the app starts for Google and Apple sign-in are run by
 * runStarted, which builds them from the recorded intent and can return their result to a caller.
 * After each action the main looper is idled, so posted work finishes before the assertions run.
 */
package com.veltavik.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.veltavik.CircuitApp
import com.veltavik.core.DeepLink
import com.veltavik.team.R
import com.veltavik.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J3 to J6 on the login and tutorial screens, as MainActivity hosts them, on the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
  /**
   * Gives the tests userSessionManager, the component's deep links and string resources.
   */
  private val app = ApplicationProvider.getApplicationContext<CircuitApp>()
  private val auth = FirebaseAuth.getInstance()
  private lateinit var activity: MainActivity

  /**
   * Logging out first makes the login screen the start screen even if an earlier test left a user
   * signed in.
   */
  @Before
  fun startSignedOut() {
    if (auth.currentUser != null) app.userSessionManager.logout()
  }

  /**
   * Leaves no user signed in for the next test.
   */
  @After
  fun logOut() {
    if (auth.currentUser != null) app.userSessionManager.logout()
  }

  /**
   * Runs every task queued on the main looper, so the effects of a click land before the next
   * check.
   */
  private fun idle() = shadowOf(Looper.getMainLooper()).idle()

  private fun launch() {
    activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
  }

  /**
   * Looks first in the latest dialog, if it is showing, then in the activity; the !! fails the
   * test when neither has the view.
   */
  private fun click(id: Int) {
    (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id) ?: activity.findViewById<View>(id))!!.performClick()
    idle()
  }

  private fun submit(text: String) {
    // The same EditText takes the email, password, phone number or code, depending on the current
    // step.
    activity.findViewById<EditText>(R.id.password_toggle)!!.setText(text)
    click(R.id.login_submit)
  }

  /**
   * Returns null when the view is not visible, so one assertion checks both the text and its
   * visibility.
   */
  private fun shown(id: Int): String? = activity.findViewById<TextView>(id)!!.takeIf { it.isShown }?.text?.toString()

  private fun screen(): Int = activity.findNavController(R.id.nav_host).currentDestination!!.id

  /** Runs the activity the app started in a new task, and hands its result to [caller] if asked. */
  private fun runStarted(caller: Activity? = null): Activity {
    // nextStartedActivity takes the oldest recorded start, so repeated calls consume starts in
    // order.
    val started = shadowOf(app).nextStartedActivity
    val next = Robolectric.buildActivity(Class.forName(started.component!!.className).asSubclass(Activity::class.java), started).setup().get()
    // receiveResult delivers the started activity's result code and data to caller as an activity
    // result.
    if (caller != null) shadowOf(caller).receiveResult(started, shadowOf(next).resultCode, shadowOf(next).resultIntent)
    idle()
    return next
  }

  @Test
  fun signingInWithAnExistingAccountShowsAWrongPasswordThenLeadsToTheTutorial() {
    // Creating the account also signs it in, so the logout that follows starts the test signed out
    // with an existing account.
    auth.createUserWithEmailAndPassword("driver.in@example.com", "secret1")
    app.userSessionManager.logout()
    launch()

    // A known address leads to enter_password_title, while an unknown one (see the next tests)
    // shows password_title.
    submit("driver.in@example.com")
    assertEquals(app.getString(R.string.enter_password_title), shown(R.id.input_subtitle))
    submit("wrong-password")
    assertEquals(app.getString(R.string.invalid_password_error), shown(R.id.login_error))
    assertEquals(R.id.login, screen())

    submit("secret1")
    assertEquals("driver.in@example.com", auth.currentUser!!.email)
    assertEquals(R.id.tutorial, screen())
  }

  @Test
  fun anEmptyOrInvalidEmailShowsItsErrorAndStays() {
    launch()
    submit("")
    assertEquals(app.getString(R.string.invalid_email_error), shown(R.id.login_error))
    submit("not-an-email")
    assertEquals(app.getString(R.string.invalid_email_error), shown(R.id.login_error))
    assertEquals(app.getString(R.string.enter_your_email_address_to_continue), shown(R.id.input_subtitle))
  }

  @Test
  fun anAccountMadeElsewhereMeanwhileShowsThatItExists() {
    launch()
    submit("taken@example.com")
    assertEquals(app.getString(R.string.password_title), shown(R.id.input_subtitle))

    // Meanwhile the address signs up with Google on another device
    val claims = Base64.encodeToString("""{"sub":"g-7","email":"taken@example.com"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
    // The token's middle segment carries the claims encoded above, so this sign-in makes an
    // account with the same email.
    auth.signInWithCredential(GoogleAuthProvider.getCredential("e30.$claims.", null))
    app.userSessionManager.logout()

    // The password now tries to create an account that the Google sign-in has already made, so the
    // error shows and the screen stays on login.
    submit("secret1")
    assertEquals(app.getString(R.string.account_already_exists), shown(R.id.login_error))
    assertEquals(R.id.login, screen())
  }

  @Test
  fun googleSignInThroughItsAccountPageLeadsToTheTutorial() {
    launch()
    click(R.id.login_alt)
    // The inner call runs the activity started by login_alt; that activity starts another, which
    // the outer call runs and whose result it returns to the first.
    runStarted(runStarted())

    assertEquals("stand-in.google@example.com", auth.currentUser!!.email)
    assertEquals(R.id.tutorial, screen())
  }

  @Test
  fun anEmailThatSignsInWithAppleTakesTheAppleSignIn() {
    // Signs in through the apple.com provider so that an account with an Apple sign-in exists
    // before the app starts.
    auth.startActivityForSignInWithProvider(Activity(), OAuthProvider.newBuilder("apple.com").build())
    val apple = auth.currentUser!!
    app.userSessionManager.logout()
    launch()

    submit(apple.email!!)
    // For this email no password is asked; the started activity signs back into the same uid.
    runStarted()
    assertEquals(apple.uid, auth.currentUser!!.uid)
    assertEquals(R.id.tutorial, screen())
  }

  @Test
  fun phoneSignInTakesTheSentCodeAfterAWrongOne() {
    launch()
    // Going back from the first step shows login_secondary with the teams title, which leads to
    // phone sign-in.
    activity.onBackPressedDispatcher.onBackPressed()
    idle()
    assertEquals(app.getString(R.string.teams_secondary_button_title), shown(R.id.login_secondary))
    click(R.id.login_secondary)
    submit("+15555550100")
    assertEquals("+15555550100", shown(R.id.subtitle))

    // The first code is rejected with invalid_validation_code_error; the one after it is accepted
    // and signs in with the phone number.
    submit("000000")
    assertEquals(app.getString(R.string.invalid_validation_code_error), shown(R.id.login_error))
    submit("123456")
    assertEquals("+15555550100", auth.currentUser!!.phoneNumber)
    assertEquals(R.id.tutorial, screen())
  }

  @Test
  fun forgotPasswordSendsAResetLinkAfterTheConfirmation() {
    auth.createUserWithEmailAndPassword("forgetful@example.com", "secret1")
    app.userSessionManager.logout()
    launch()
    submit("forgetful@example.com")

    // For an existing account, login_alt is relabelled as forgot password.
    assertEquals(app.getString(R.string.forgot_password_title), shown(R.id.login_alt))
    click(R.id.login_alt)
    // confirm_button is in a dialog, which click finds through ShadowDialog.
    click(R.id.confirm_button)
    assertEquals(app.getString(R.string.reset_password_confirmation, "forgetful@example.com"), ShadowToast.getTextOfLatestToast())
  }

  @Test
  fun aNewUserGetsAUserRecordWithTheReferrerAndPushTokenThenTheTutorialAndItsSkip() {
    // Posting the referral before launch makes the new user record point to users/referrer-1.
    app.component().deepLinks.post(DeepLink.ReferralLink("referrer-1"))
    launch()
    submit("referred@example.com")
    // An unknown email followed by a password creates the account.
    submit("secret1")

    val user: DocumentReference = FirebaseFirestore.getInstance().collection("users").document(auth.currentUser!!.uid)
    val record = user.get().result
    assertNotNull(record.getString("externalId"))
    assertEquals("users/referrer-1", record.getDocumentReference("referringUserRef")!!.path)
    // The message prints the field, so a failure shows what push_tokens held.
    assertTrue(record.get("push_tokens").toString(), (record.get("push_tokens") as List<*>).isNotEmpty())
    assertEquals(R.id.tutorial, screen())

    // single() requires exactly one view showing the overlay text.
    val overlayText = arrayListOf<View>().apply {
      activity.window.decorView.findViewsWithText(this, app.getString(R.string.onboarding_video_overlay_text), View.FIND_VIEWS_WITH_TEXT)
    }.single()
    click(R.id.cardView)
    assertTrue(!overlayText.isShown)
    click(R.id.skip)
    // Moves the main looper clock on by one second, so work delayed after the skip runs before the
    // screen is checked.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    assertEquals(R.id.home, screen())
  }
}
