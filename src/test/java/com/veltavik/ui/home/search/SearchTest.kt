/*
 * Each test signs in a driver with a route through the RouteScreenTest helpers, opens the search
 * from the navigate screen, and acts on it by typing, tapping and clicking. Results are checked in
 * three places: the visible text, SearchViewModel's currentState, and the stop documents under the
 * route in Firestore. Checks that depend on work done after an action sit inside eventually. The
 * connection test stops StubServer and restarts it in a finally block, so later steps and tests
 * still have a server.
 */
package com.veltavik.ui.home.search

import android.Manifest
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.veltavik.stubserver.StubServer
import com.veltavik.team.R
import com.veltavik.ui.home.RouteScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer

/** The search screen (J22) as the navigate screen's search bar opens it, for a team driver with an active route. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class SearchTest : RouteScreenTest() {
  /**
   * Walks from nav_host's fragment to its first child and then to that child's children; single()
   * fails the test if no SearchFragment is open, or more than one.
   */
  private fun search() = activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments.first()
    .childFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
  /**
   * The provider is keyed by the fragment, so it returns the same SearchViewModel the screen uses,
   * and currentState matches what is shown.
   */
  private fun state() = ViewModelProvider(search())[SearchViewModel::class.java].currentState
  private fun field() = search().requireView().findViewById<EditText>(R.id.searchField)!!
  /**
   * Duplicate addresses are kept in the list, so a count of equal entries can show that a stop was
   * duplicated.
   */
  private fun stops() = db.collection("$route/stops").get().result.documents.map { it.getString("addressLineOne") }

  private fun openSearch() {
    driverWithRoute(marylebone)
    click(R.id.searchBarCard)
  }

  @Test
  fun aFoundAddressIsAddedToTheRouteAndTheSearchStaysOpenForTheNext() {
    openSearch()
    field().setText("45 Gloucester")
    eventually { withText("London W1U 8HX, UK") }
    tap("45 Gloucester Place")
    eventually { assertTrue("45 Gloucester Place" in stops()) }
    // After a pick, the field is cleared and the step goes back to the empty-state title, ready
    // for the next address.
    assertEquals("", field().text.toString())
    assertTrue(state().step is SearchStep.TitledStep.EmptyStateTitle)
  }

  @Test
  fun withoutAConnectionTheErrorRowsRetrySearchesAgain() {
    openSearch()
    // With the server stopped, the search request fails; the finally block restarts it even if an
    // assertion throws.
    StubServer.stop()
    try {
      field().setText("200 Regent")
      eventually { withText(activity.getString(R.string.networking_error)) }
      assertFalse(state().isLoadingSearchResults)
    } finally {
      StubServer.start()
    }
    // Retry is clicked only after the server is back, so the repeated search succeeds and
    // hasEncounteredError goes back to false.
    click(R.id.retry)
    eventually { withText("200 Regent Street") }
    assertFalse(state().hasEncounteredError)
  }

  @Test
  fun theOverviewsStopOpensItsCardToBeDuplicatedAndAStartIsPickedAfterTheOldOneIsRemoved() {
    driverWithRoute(marylebone, dorset)
    click(R.id.searchBarInput)
    // Closing the overlay puts the search step back to Idle, where the route's stops can be
    // tapped.
    tap(activity.getString(R.string.nav_overlay_close))
    eventually { assertEquals(SearchStep.Idle, state().step) }
    tap("8 Dorset Street")
    eventually { assertTrue(search().requireView().findViewById<View>(R.id.editingScreen)!!.isShown) }
    click(R.id.duplicateButton)
    // Duplicating adds a second stop document with the same address, so the count goes from 1 to
    // 2.
    eventually { assertEquals(2, stops().count { it == "8 Dorset Street" }) }
    tap(activity.getString(R.string.nav_overlay_close))
    idle(500)
    tap("12 Baker Street")
    // After this removal the screen offers add_start_title, which leads back into the search to
    // pick a new start.
    tap(activity.getString(R.string.remove))
    eventually { withText(activity.getString(R.string.add_start_title)) }
    tap(activity.getString(R.string.add_start_title))
    field().setText("7 Bedford")
    idle(1000)
    eventually { tap("7 Bedford Square") }
    // single() also requires that the picked address is stored exactly once, and its type must be
    // "start".
    eventually { assertEquals("start", db.collection("$route/stops").get().result.documents.single { it.getString("addressLineOne") == "7 Bedford Square" }.getString("type")) }
  }

  @Test
  fun spokenWordsFillTheSearchBarAndAreSearched() {
    openSearch()
    // The permission is granted before the speech button is clicked.
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    click(R.id.speech)
    eventually { assertNotNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer()) }
    // triggerOnResults hands this Bundle to the recognizer's listener; RESULTS_RECOGNITION carries
    // the list of recognised phrases.
    shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
      putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("30 Chiltern Street"))
    })
    eventually { assertEquals("30 Chiltern Street", field().text.toString()) }
    eventually { withText("London W1U 7QF, UK") }
  }
}
