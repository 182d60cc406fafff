/*
 * Tests the routes home in MainActivity for team drivers. Each test writes a team, its routes and
 * the driver's user record through doc(), then signedInDriver starts the activity, and the test
 * checks the current navigation destination, the drawer's route names, the dialogs shown and the
 * user's activeRouteRef. Links are fed in through IntentHandlerActivity. The drawer's list is
 * measured and laid out by hand before its rows are read or clicked. signedInDriver closes the
 * activity and dialog left by an earlier call, so one test can sign in several drivers one after
 * another.
 */
package com.veltavik.ui.home.routes

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.veltavik.CircuitApp
import com.veltavik.components.shownTexts
import com.veltavik.stubserver.StubServer
import com.veltavik.team.R
import com.veltavik.ui.MainActivity
import com.veltavik.ui.home.AppScreenTest
import com.veltavik.ui.home.search.SearchFragment
import com.veltavik.ui.intent.IntentHandlerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The routes home (J1 signed in, J7 to J13, J34) as MainActivity hosts it, for a driver in a team. */
@RunWith(RobolectricTestRunner::class)
class RoutesHomeTest : AppScreenTest() {
  /**
   * Looks in the open dialog first and falls back to the activity when there is no dialog or the
   * dialog lacks the id; a view missing from both throws on !!.
   */
  private fun click(id: Int) {
    (dialog()?.findViewById(id) ?: activity.findViewById<View>(id))!!.performClick()
    idle(500)
  }

  private fun type(id: Int, text: String) {
    (dialog()?.findViewById(id) ?: activity.findViewById<EditText>(id))!!.setText(text)
  }

  /**
   * Id of the nav controller's current destination, compared with destination ids such as
   * R.id.home.
   */
  private fun screen(): Int = activity.findNavController(R.id.nav_host).currentDestination!!.id

  /** The route names in the drawer, in order. */
  private fun drawerRoutes(): List<String> {
    val list = activity.findViewById<RecyclerView>(R.id.material_drawer_recycler_view)!!
    // Measuring at 1080 by 20000 px and laying the list out makes the RecyclerView bind rows for
    // all loaded routes, 22 in the paging test, and not just a screenful.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 20000)
    // Rows that have no material_drawer_name view are dropped, so only named rows are returned, in
    // list order.
    return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.material_drawer_name)?.text?.toString() }
  }

  /**
   * validUntil defaults to 0, a lapsed subscription, while signedInDriver passes paid; routes r1
   * to rN are written with lastEdited rising with i.
   */
  private fun makeTeam(validUntil: Long = 0L, routes: Int = 3) {
    doc("teams/$team").set(mapOf("displayName" to "Northside Deliveries", "inviteToken" to "join-$team",
      "subscriptionV2" to mapOf("validUntil" to validUntil))).result
    for (i in 1..routes) {
      // Round i gets 1_765_000_000_000 + 1000 * i, so with three routes Round 3 is newest and a
      // newest-first list reads Round 3, Round 2, Round 1.
      doc("teams/$team/routes/r$i").set(mapOf("title" to "Round $i", "lastEdited" to 1_765_000_000_000L + 1_000L * i, "confirmed" to true,
        "notified" to true, "dispatchedToInvite" to "join-$team", "plan" to doc("teams/$team/plans/monday"))).result
    }
  }

  /**
   * One day after the moment this test instance is created.
   */
  private val paid = System.currentTimeMillis() + 86_400_000L

  /** A signed-in driver of the team, whose routes the dispatcher has handed on, at the routes home. */
  private fun signedInDriver(
    roles: List<String> = listOf("driver"), validUntil: Long = paid, routes: Int = 3, inTeam: Boolean = true, before: () -> Unit = {},
  ) {
    dialog()?.dismiss()
    // The first call has no controller and skips this; later calls end the earlier activity so
    // that only one MainActivity is live.
    controller?.pause()?.stop()?.destroy() // the earlier screen closes
    // The team and routes are written again with set, which drops the driver link that an earlier
    // sign-in added to each route.
    makeTeam(validUntil, routes)
    auth.createUserWithEmailAndPassword("driver${System.nanoTime()}@example.com", "secret1")
    val me = doc("users/" + auth.currentUser!!.uid)
    // With inTeam false the record has no teamId or roles, which leads to the no-team dialog.
    me.set(if (inTeam) mapOf("teamId" to team, "roles" to roles) else emptyMap<String, Any>()).result
    // Each route gets the new user's reference as its driver only after the user record exists.
    for (i in 1..routes) doc("teams/$team/routes/r$i").update("driver", me).result
    // before runs once the data is written but ahead of the activity, for state the screen must
    // find when it starts.
    before()
    controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    activity = controller!!.get()
    idle(1000)
  }

  private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

  private fun routesFragment() =
    activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.first() as RoutesFragment

  /** The side menu's row that shows [text] (the drawer's rows are its list's children). */
  private fun row(text: String): View {
    // Called for its measure and layout, so the list's rows exist when they are searched.
    drawerRoutes()
    val list = activity.findViewById<RecyclerView>(R.id.material_drawer_recycler_view)!!
    return (0 until list.childCount).map { list.getChildAt(it) }
      .first { it.findViewById<TextView>(R.id.material_drawer_name)?.text?.toString() == text }
  }

  private fun tapRow(text: String) {
    row(text).performClick()
    idle(1000)
  }

  /** The item [title] of the menu of the side menu's row that shows [text]. */
  private fun menuItem(text: String, title: Int) {
    // The row's more button opens its menu in a popup window.
    row(text).findViewById<View>(R.id.material_drawer_more)!!.performClick()
    idle()
    // The open menu's rows are a list in a popup window
    val rows = arrayListOf<View>().apply {
      // Collects the popup's views whose text matches the item title into rows.
      shadowOf(app).latestPopupWindow.contentView.findViewsWithText(this, app.getString(title), View.FIND_VIEWS_WITH_TEXT)
    }
    var item = rows.first()
    // Climbs from the matched text view to the child that the AdapterView holds directly, because
    // performItemClick needs that child and its position.
    while (item.parent !is AdapterView<*>) item = item.parent as View
    val menu = item.parent as AdapterView<*>
    menu.performItemClick(item, menu.getPositionForView(item), 0)
    idle(1000)
  }

  /**
   * Path of the user's activeRouteRef, or null if the record has none.
   */
  private fun activeRoute() = doc("users/" + auth.currentUser!!.uid).get().result.getDocumentReference("activeRouteRef")?.path

  @Test
  fun aSignedInStartOpensTheRoutesHomeWithTheTeamsRoutesNewestFirstAndPagesOn() {
    // 22 routes are more than the first page, which the next check expects to show 20 of.
    signedInDriver(routes = 22)
    eventually { assertEquals(R.id.home, screen()) }
    eventually { assertEquals(20, drawerRoutes().count { it.startsWith("Round") }) }
    // Round 22 has the largest lastEdited, so it comes first when the list is newest first.
    eventually { assertEquals("Round 22", drawerRoutes().first { it.startsWith("Round") }) }

    // Reaching the list's end loads the other 2 routes, making 22 in all.
    routesFragment().onListEndReached()
    idle(1000)
    eventually { assertEquals(22, drawerRoutes().count { it.startsWith("Round") }) }
  }

  @Test
  fun tappingARouteMakesItActiveAndListsItFirst() {
    signedInDriver()
    tapRow("Round 1")
    eventually { assertEquals("teams/$team/routes/r1", activeRoute()) }
    // Making Round 1 active moves it to the top, ahead of the newer Round 3.
    eventually { assertEquals("Round 1", drawerRoutes().first { it.startsWith("Round") }) }
  }

  @Test
  fun newRouteAsksForItsNameAndMakesTheCreatedRouteActive() {
    signedInDriver()
    tapRow(app.getString(R.string.new_route))
    type(R.id.input_field, "Friday run")
    click(R.id.confirm_button)
    idle(1000)
    eventually { assertEquals("Friday run", doc(activeRoute()!!).get().result.getString("title")) }
    eventually { assertTrue(activeRoute()!!.startsWith("teams/$team/routes/")) }
  }

  @Test
  fun aDriverRenamesAndDuplicatesATeamRouteAndDeletesTheCopyButNotTheDispatchedRoute() {
    signedInDriver()
    menuItem("Round 2", R.string.rename_route_title)
    type(R.id.input_field, "North loop")
    click(R.id.confirm_button)
    eventually { assertEquals("North loop", doc("teams/$team/routes/r2").get().result.getString("title")) }

    menuItem("Round 3", R.string.duplicate_route)
    // A dialog may ask whether to keep the route's progress; confirming it lets the copy be made
    // either way.
    if (dialog() != null) click(R.id.confirm_button) // keep the progress or not
    eventually { assertTrue(drawerRoutes().toString(), drawerRoutes().contains("Round 3 (2)")) }

    // A route the dispatcher planned may not be deleted; the driver's copy may
    menuItem("Round 1", R.string.delete_route)
    // Round 1 is one of the routes makeTeam wrote, and deleting it is refused with a dialog; the
    // confirm after it only closes that dialog.
    eventually { assertEquals(app.getString(R.string.cannot_delete_team_route_title), dialogTexts().first()) }
    click(R.id.confirm_button)
    menuItem("Round 3 (2)", R.string.delete_route)
    click(R.id.confirm_button)
    // r1 is still stored after the refusal.
    eventually { assertTrue(doc("teams/$team/routes/r1").get().result.exists()) }
    eventually { assertTrue(drawerRoutes().none { it == "Round 3 (2)" }) }
  }

  @Test
  fun aRouteTheDispatcherSendsIsAnnouncedOnceAndOpensAsTheActiveRoute() {
    signedInDriver()
    // notified false marks the route as not yet announced; the next checks expect the app to show
    // the dialog and to set notified to true.
    doc("teams/$team/routes/new").set(mapOf("title" to "Tuesday city centre", "lastEdited" to 1_765_000_200_000L,
      "confirmed" to true, "notified" to false, "driver" to doc("users/" + auth.currentUser!!.uid))).result
    idle(1000)
    eventually { assertEquals(app.getString(R.string.new_route_received_dialog_title, "Tuesday city centre"), dialogTexts().first()) }
    eventually { assertEquals(true, doc("teams/$team/routes/new").get().result.getBoolean("notified")) }

    click(R.id.confirm_button)
    eventually { assertEquals("teams/$team/routes/new", activeRoute()) }
  }

  @Test
  fun aNewerVersionOfTheAppIsOfferedOnceAndANeededOneEachTime() {
    // setup/clientConfig is shared by every test, so the finally block deletes it whatever the
    // outcome.
    val config = doc("setup/clientConfig")
    try {
      config.set(mapOf("android-teams" to mapOf("isEnabled" to true, "suggestedVersion" to 2))).result
      signedInDriver()
      eventually { assertEquals(app.getString(R.string.optional_update_title), dialogTexts().first()) }
      dialog()!!.dismiss()
      // Counts all dialogs shown so far whose first text is the optional update title.
      fun optionalOffers() = ShadowDialog.getShownDialogs().count { shownTexts(it.window!!.decorView).firstOrNull() == app.getString(R.string.optional_update_title) }
      val offered = optionalOffers()
      // A higher suggestedVersion after one offer was dismissed; the count compared at the end
      // must not grow because of it.
      config.set(mapOf("android-teams" to mapOf("isEnabled" to true, "suggestedVersion" to 3))).result
      idle(1000)

      // A minVersion of 2 brings the mandatory dialog even though an offer was already made.
      config.set(mapOf("android-teams" to mapOf("isEnabled" to true, "minVersion" to 2))).result
      idle(1000)
      eventually { assertEquals(app.getString(R.string.mandatory_update_title), dialogTexts().first()) }
      assertEquals(offered, optionalOffers()) // the newer suggestion, seen before the needed one, was not offered again
    } finally {
      db.batch().delete(config).commit().result
    }
  }

  @Test
  fun aRouteWithAStopDoneInTheLastHoursAsksForFeedback() {
    // The stop, done a minute ago on the route made active before the activity starts, sends the
    // screen to feedback.
    signedInDriver(before = {
      doc("users/" + auth.currentUser!!.uid).update("activeRouteRef", doc("teams/$team/routes/r1")).result
      doc("teams/$team/routes/r1/stops/s1").set(mapOf("type" to "stop", "addressLineOne" to "12 Baker Street",
        "done" to true, "doneTime" to System.currentTimeMillis() - 60_000L)).result
    })
    eventually { assertEquals(R.id.feedback, screen()) }
  }

  @Test
  fun aSharedRouteLinkAsksToImportTheRouteAndMakesTheCopyActive() {
    signedInDriver()
    doc("users/sam/shared_routes/s1").set(mapOf("title" to "Marylebone loop", "lastEdited" to 1_765_000_100_000L, "confirmed" to true)).result
    // The link's path names the owner and the id of the shared route document written just above.
    openLink("https://app-links.example/routes/sam/s1")
    eventually { assertTrue(dialogTexts().toString(), dialogTexts().any { "Marylebone loop" in it }) }
    click(R.id.confirm_button)
    idle(1000)
    eventually { assertEquals("Marylebone loop", doc(activeRoute()!!).get().result.getString("title")) }
    // The copy is the importing driver's, so the side menu lists it
    eventually { assertTrue(drawerRoutes().toString(), "Marylebone loop" in drawerRoutes()) }
  }

  @Test
  fun theNewRouteLinkMakesTheNamedRouteActiveWithItsSearchOpen() {
    signedInDriver()
    openLink("https://app-links.example/open-on-phone?action=open_search_new_route")
    // Waits until the name field is found in the activity or in an open dialog.
    eventually { activity.findViewById<EditText>(R.id.input_field) ?: dialog()!!.findViewById(R.id.input_field) }
    type(R.id.input_field, "Saturday run")
    click(R.id.confirm_button)
    eventually { assertEquals("Saturday run", doc(activeRoute()!!).get().result.getString("title")) }
    eventually { assertTrue(activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
      .any { it.childFragmentManager.fragments.any { f -> f is SearchFragment } }) }
    // The link opens the home screen and not the team invite destination.
    assertEquals(R.id.home, screen()) // not the team invite's name dialog
  }

  private fun openLink(link: String) {
    // Builds an IntentHandlerActivity with an ACTION_VIEW intent for the link.
    Robolectric.buildActivity(IntentHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
    idle(1000)
  }

  @Test
  fun anUpgradeLinkOpensTheSubscriptionScreenOnItsPlanAndAnUnknownLinkOnlyTheApp() {
    signedInDriver()
    openLink("https://app-links.example/nothing-here")
    // An unknown link leaves the home screen as it was.
    assertEquals(R.id.home, screen())
    openLink("https://app-links.example/upgrade/unlimited_20_10_rollout_3")
    eventually { assertEquals(R.id.subscription, screen()) }
    val arguments = activity.findNavController(R.id.nav_host).currentBackStackEntry!!.arguments!!
    // The path segment after upgrade reaches the subscription screen as its sku argument.
    assertEquals("unlimited_20_10_rollout_3", arguments.getString("sku"))
  }

  @Test
  fun theRoutesHomeChecksTheTeamAndItsSubscription() {
    // Three drivers in turn, logged out between them, each signed in with a fresh activity.
    signedInDriver(inTeam = false)
    eventually { assertEquals(app.getString(R.string.no_team_found_dialog_title), dialogTexts().first()) }
    logOut()

    // Before any paid check: a team found valid stays valid for a while (TeamsSubscriptionManager)
    signedInDriver(validUntil = 0L)
    eventually { assertEquals(app.getString(R.string.team_trial_expired_dialog_title), dialogTexts().first()) }
    logOut()

    // A paid team's driver sees no dialog once the checks have run (they end by making a route active)
    signedInDriver()
    // With three routes the checks end by making r3 active, so the dialog list is read only after
    // they have all run.
    eventually { assertEquals("teams/$team/routes/r3", activeRoute()) }
    assertEquals(emptyList<String>(), dialogTexts())
  }

  @Test
  fun aTeamMemberWithoutTheDriverRoleIsToldSo() {
    signedInDriver(roles = listOf("dispatcher"))
    eventually { assertEquals(app.getString(R.string.missing_role_dialog_title), dialogTexts().first()) }
  }

  @Test
  fun withLocationTurnedOffTheRoutesHomeAsksToTurnItOnBeforeTheTeamChecks() {
    // Location is switched off through the LocationManager shadow before the activity starts.
    shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
    signedInDriver(validUntil = 0L)
    eventually { assertEquals(R.id.enable_location, screen()) }
    // The location screen comes first, so the lapsed team's trial dialog is not shown yet.
    assertTrue(dialogTexts().none { it == app.getString(R.string.team_trial_expired_dialog_title) })
  }

  @Test
  fun theSideMenuShowsTheDriverAndTeamAndOpensSettings() {
    signedInDriver()
    (routesFragment().requireView() as DrawerLayout).openDrawer(GravityCompat.START, false)
    idle()
    eventually {
      val shown = shownTexts(activity.findViewById<View>(R.id.material_drawer_slider_layout)!!)
      assertTrue(shown.toString(), shown.containsAll(listOf("Northside Deliveries", auth.currentUser!!.email!!)))
    }
    tap(app.getString(R.string.drawer_settings_action_title))
    eventually { assertEquals(R.id.settings, screen()) }
  }

  /** The app started signed out: its login screen signs the invited driver in (up, the first time). */
  private fun signInOnTheLoginScreen() {
    // A new MainActivity with nobody signed in opens on the login screen.
    activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle()
    // The same field takes the email and, after the first submit, the password.
    type(R.id.password_toggle, "invited.driver@example.com")
    click(R.id.login_submit)
    type(R.id.password_toggle, "secret1")
    click(R.id.login_submit)
  }

  @Test
  fun aDriverOpensTheInviteLinkSignsUpAndJoinsTheTeamWithADisplayName() {
    makeTeam()
    // The invite link carries the team name and the join token that makeTeam wrote as the team's
    // inviteToken.
    Robolectric.buildActivity(IntentHandlerActivity::class.java,
      Intent(Intent.ACTION_VIEW, Uri.parse("https://app-links.example/invite/Northside%20Deliveries/join-$team"))).setup()
    idle()
    signInOnTheLoginScreen()
    // Skips the screen shown after signing up, which the later sign-in waits for through its skip
    // button.
    click(R.id.skip)
    idle(1000)
    eventually { assertEquals(R.id.team_invite, screen()) }

    type(R.id.input_field, "Dana Driver")
    click(R.id.confirm_button)
    idle(2000)

    eventually { assertEquals(team, doc("users/" + auth.currentUser!!.uid).get().result.getString("teamId")) }
    eventually { assertEquals("Dana Driver", doc("users/" + auth.currentUser!!.uid).get().result.getString("name")) }
    eventually { assertEquals(R.id.home, screen()) }
    // Once the driver has joined, the team's three routes are listed newest first.
    eventually { assertEquals(listOf("Round 3", "Round 2", "Round 1"), drawerRoutes().filter { it.startsWith("Round") }) }

    // Signed in again, the driver keeps the name (the log-in writes the account's display name)
    app.userSessionManager.logout()
    signInOnTheLoginScreen()
    // Waits for the skip button so that the name is read after the user record has been written.
    eventually { activity.findViewById<View>(R.id.skip)!! } // the tutorial follows the user record's write
    eventually { assertEquals("Dana Driver", doc("users/" + auth.currentUser!!.uid).get().result.getString("name")) }
  }
}
