/*
 * Feeds pushes straight into a MessagingService created under Robolectric, with a signed-in driver
 * on a route. In the foreground, a push is expected to show as a dialog whose button starts its
 * link. In the background, it is expected to become a posted notification whose content intent
 * starts that link. A new token is expected in the user's push_tokens. The last test calls
 * PushMessageMapper directly to check which maps it turns into messages.
 */
package com.veltavik.push

import android.app.Notification
import android.app.NotificationManager
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.veltavik.ui.home.RouteScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push (J39) through the app's messaging service, as Firebase Cloud Messaging hands it over: in the app while it is open, else as a notification; a new token is saved to the user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class PushTest : RouteScreenTest() {
  /**
   * Built and created on first use, which in each test comes after driverWithRoute has signed the
   * driver in.
   */
  private val service by lazy { Robolectric.buildService(MessagingService::class.java).create().get() }
  /**
   * A getter, so every read asks the NotificationManager shadow again and eventually sees
   * notifications posted after the first try.
   */
  private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
  /**
   * Holds a title, a body, a button text and a link, everything a basic message with a button
   * needs.
   */
  private val news = bundleOf("title" to "New: proof of delivery", "body" to "Photos for every stop.", "action_text" to "Read more", "link" to "https://example.com/news")

  @Test
  fun aPushShowsInTheOpenAppAndOpensItsLink() {
    driverWithRoute(marylebone)
    service.onMessageReceived(RemoteMessage(news))
    eventually { assertTrue(dialogTexts().toString(), "New: proof of delivery" in dialogTexts()) }
    tap("Read more")
    assertEquals("https://example.com/news", shadowOf(activity).nextStartedActivity.dataString)
    // Shown in the open app, the push posts no notification.
    assertTrue(notifications.isEmpty())
  }

  @Test
  fun withTheAppInTheBackgroundAPushIsANotificationThatOpensItsLink() {
    driverWithRoute(marylebone)
    toBackground()
    service.onMessageReceived(RemoteMessage(news))
    // single throws until exactly one notification is posted, so eventually retries until the
    // service has posted it.
    val notification = eventually { notifications.single() }
    assertEquals("New: proof of delivery", notification.extras.getCharSequence(Notification.EXTRA_TITLE))
    notification.contentIntent.send()
    // The content intent starts from the application, not the activity, so the started activity is
    // read from the app's shadow.
    assertEquals("https://example.com/news", shadowOf(app).nextStartedActivity.dataString)
  }

  @Test
  fun aNewTokenIsSavedToTheUser() {
    driverWithRoute(marylebone)
    service.onNewToken("token-1")
    eventually { assertEquals(listOf(mapOf("platform" to "android", "token" to "token-1")), doc("users/" + auth.currentUser!!.uid).get().result.get("push_tokens")) }
  }

  @Test
  fun onlyBasicMessagesWithATitleAndABodyAreShownAndTheirButtonNeedsTextAndLink() {
    val mapper = PushMessageMapper()
    // A type other than basic yields null even with a title and a body.
    assertNull(mapper.convert(mapOf("type" to "survey", "title" to "A", "body" to "B")))
    // A title without a body yields null.
    assertNull(mapper.convert(mapOf("title" to "A")))
    // A link without action_text still gives a basic message, but with no button (cta is null).
    assertNull((mapper.convert(mapOf("title" to "A", "body" to "B", "link" to "https://example.com")) as PushMessage.BasicPushMessage).cta)
  }
}
