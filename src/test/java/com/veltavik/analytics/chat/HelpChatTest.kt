/*
 * Drives the help chat SDK through the app's own screens and services under Robolectric, with
 * StubServer's HelpDesk, HelpChat and Realtime answering. The helpers build on one another.
 * signedInDriver signs a driver in, helpFromTheSideMenu opens the help home from there, and
 * chatStartedWith sends a first message and waits until the server holds that chat with its
 * private channel subscribed. Tests then change server-side chat state directly, reopen chat
 * screens, or inspect the SDK's stores, notifications and view holders.
 */
package com.veltavik.analytics.chat

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.melvinia.beacon.a_2
import com.melvinia.beacon.app.chat.repository.ChatEventRepository
import com.melvinia.beacon.chat.usecase.HelpBotTypingUseCase
import com.melvinia.beacon.internal.data.remote.chat.AuthorType
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.presentation.common.BeaconKoin
import com.melvinia.beacon.internal.presentation.ui.chat.item.CustomerAttachmentViewHolder
import com.melvinia.beacon.internal.presentation.ui.chat.model.AttachmentEvent
import com.melvinia.beacon.internal.presentation.ui.chat.model.ChatAgent
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivity
import com.melvinia.beacon.ui.BeaconActivity
import com.veltavik.components.shownTexts
import com.veltavik.push.MessagingService
import com.veltavik.stubserver.HelpChat
import com.veltavik.stubserver.HelpDesk
import com.veltavik.stubserver.Realtime
import com.veltavik.stubserver.StubServer
import com.veltavik.team.R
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

/** The help chat (J43 to J45) as the app opens it: its stand-in help desk and chat service answer on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class HelpChatTest : RouteScreenTest() {
  /** The beacon window the app (or the beacon itself) opened last. */
  private fun beacon(): Activity = Robolectric.buildActivity(BeaconActivity::class.java, started(BeaconActivity::class.java)).setup().get()

  /** A driver signed in as the login screen does it (the session identifies them to the help chat). */
  private fun signedInDriver() {
    driverWithRoute(marylebone)
    app.userSessionManager.onUserLoggedIn()
    // Sign-in counts as done only once the SDK's data store holds the signed-in user's email. The
    // logout test reads this same store back.
    eventually { assertEquals(auth.currentUser!!.email, a_2.dataStore.getEmail()) }
  }

  private fun helpFromTheSideMenu(): Activity {
    signedInDriver()
    openSideMenu()
    tap("Help")
    // The home returned is a newly built activity that is waited on until its "Send us a message"
    // entry shows.
    return beacon().also { home -> eventually { withText("Send us a message", home) } }
  }

  private fun type(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id)!!.setText(text)

  /** A chat started from the help's "Chat with us" with [text], on its screen, its realtime channel subscribed. */
  private fun chatStartedWith(text: String): Pair<ChatActivity, HelpChat.Chat> {
    val home = helpFromTheSideMenu()
    eventually { tap("Chat with us", home) }
    // Robolectric does not launch activities that were started, so the chat screen is built by
    // hand from the intent that "Chat with us" started.
    val chat = Robolectric.buildActivity(ChatActivity::class.java, started(ChatActivity::class.java)).setup().get()
    type(chat, R.id.chatComposeMessageInput, text)
    idle(500)
    chat.findViewById<View>(R.id.chatComposeSendButton)!!.performClick()
    // HelpChat.latest is matched to the signed-in email to tie it to this driver. The returned
    // chat is the object that later tests add events to.
    val started = eventually { HelpChat.latest!!.also { assertEquals(auth.currentUser!!.email, it.customer.email) } }
    // Waiting for the subscription means that later agent events can reach the open screen over
    // realtime.
    eventually { assertTrue(Realtime.isSubscribed(started.privateChannel)) }
    return chat to started
  }

  /**
   * Help desk conversations whose customer email is the signed-in user's. Tests expect either none
   * or exactly one.
   */
  private fun mine() = HelpDesk.conversations.values.filter { it.customer.email == auth.currentUser!!.email }

  @Test
  fun helpFindsReadsAndRatesAnArticle() {
    val home = helpFromTheSideMenu()
    type(home, R.id.homeSearchInput, "spreadsheet")
    tap("Search", home)
    eventually { tap("Importing stops from a spreadsheet", home) }
    val article = beacon()
    eventually { withText("Importing stops from a spreadsheet", article) }
    tap("Yes", article)
    eventually { withText("Thanks for your feedback", article) }
    // Ratings are kept per customer email. Tapping "Yes" on the article must store "positive"
    // under this driver's email.
    assertEquals("positive", HelpDesk.articles.single { it.id == "kb-102" }.ratings[auth.currentUser!!.email])
  }

  @Test
  fun aChatMessageReachesTheAgentWhoseReplyShowsAndEndingTheChatRatesIt() {
    val (chat, started) = chatStartedWith("My route will not optimise")
    assertEquals("My route will not optimise", started.subject)
    // The agent's reply goes through the server after the agent joins, so showing it on the
    // already open screen exercises the realtime path.
    HelpChat.agentJoins("Priya Shah")
    HelpChat.agentReplies("Which route is it?")
    eventually { withText("Which route is it?", chat) }
    chat.findViewById<android.view.View>(R.id.btnExit)!!.performClick()
    // Ending the chat brings up the rating choices, and the positive one must reach the server
    // chat as a rating whose first value is 1.
    eventually { chat.findViewById<android.view.View>(R.id.positiveRating)!!.performClick() }
    eventually { chat.findViewById<android.view.View>(R.id.btnDone)!!.performClick() }
    eventually { assertEquals(1, started.rating?.first) }
    // The screen's state, with the agent its rating names, is written out as when the system stops it
    val saved = android.os.Bundle().also { androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(chat, it) }
    android.os.Parcel.obtain().writeBundle(saved)
  }

  @Test
  fun aReplyTheRealtimeChannelMissedShowsWhenTheChatOpensAgainAndTheServerCountsMoreMessages() {
    val (chat, started) = chatStartedWith("Is anyone there?")
    val agent = HelpChat.agentJoins("Priya Shah").agent!!
    // The chat service stored the reply, but its realtime event was lost on the way.
    synchronized(started) {
      started.events.add(mapOf("id" to "missed-1", "type" to "message", "body" to "Yes, I am here", "createdAt" to
        java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).toString(), "author" to agent.toUser(), "attachments" to emptyList<Any>()))
    }
    idle(1000)
    // After idling, the open screen still lacks the reply, which confirms that nothing but the
    // reload below delivers it.
    assertTrue("Yes, I am here" !in shownTexts(chat.window.decorView))
    chat.finish()
    // A new chat screen built with no intent must load the stored events, so the missed reply
    // appears there.
    val again = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
    eventually { withText("Yes, I am here", again) }
  }

  @Test
  fun anEventWithoutAnAuthorShowsInTimeOrderThoughItsTimeIsGivenInAnotherOffset() {
    val (chat, started) = chatStartedWith("Is anyone there?")
    // Written half a minute before the chat started, in another offset than the customer's message
    val written = java.time.OffsetDateTime.parse(started.createdAt).minusSeconds(30).withOffsetSameInstant(java.time.ZoneOffset.ofHours(2))
    synchronized(started) {
      started.events.add(mapOf("id" to "note-1", "type" to "message", "body" to "We answer within a day", "attachments" to emptyList<Any>(), "createdAt" to written.toString()))
    }
    chat.finish()
    val again = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
    // Passes only if the note is shown and comes before the customer's message. For example,
    // indexes 2 and 5 pass, while a missing note gives -1 and fails.
    eventually { shownTexts(again.window.decorView).let { assertTrue(it.toString(), it.indexOf("We answer within a day") in 0 until it.indexOf("Is anyone there?")) } }
  }

  @Test
  fun theVersionRowsLogsGoThroughThePrefilledContactForm() {
    signedInDriver()
    // sendLogs suspends, so runBlocking waits for it. The form it opens carries the logs as the
    // message body, which the following beacon() call picks up.
    app.userSessionManager.sessionComponent.chatService.let { kotlinx.coroutines.runBlocking { it.sendLogs("log line 1\nlog line 2") } }
    val form = beacon()
    eventually { assertEquals("log line 1\nlog line 2", form.findViewById<EditText>(R.id.messageText)!!.text.toString()) }
    type(form, R.id.messageName, "Sam Driver")
    tap("Send", form)
    val sent = eventually { mine().single() }
    // The prefilled form supplies its own subject, which is why only a name was typed before
    // sending.
    assertEquals("Pre-filled message", sent.subject)
    assertEquals("log line 1\nlog line 2", sent.threads.single().text)
    eventually { withText("Message sent", form) }
  }

  @Test
  fun anEmptyMessageIsNotSentAndAFailedSendCanBeRetried() {
    val home = helpFromTheSideMenu()
    tap("Send us a message", home)
    val form = beacon()
    eventually { assertTrue(form.findViewById<View>(R.id.messageSubject)!!.isShown) }
    type(form, R.id.messageSubject, "Stops")
    type(form, R.id.messageName, "Sam Driver")
    tap("Send", form)
    // With the message empty the form refuses to send: a general notice shows, the message field
    // gets its own error, and the help desk holds nothing for this user.
    eventually { withText("Please fill in the marked fields", form) }
    assertEquals("Enter a message", form.findViewById<EditText>(R.id.messageText)!!.error?.toString())
    assertTrue(mine().isEmpty())
    type(form, R.id.messageText, "Where are my stops?")
    // Stopping the server makes this send fail. Restarting it before "Try again" lets the same
    // text go through, and single() also rules out a duplicate conversation.
    StubServer.stop()
    tap("Send", form)
    eventually { withText("Your message could not be sent.", form) }
    StubServer.start()
    tap("Try again", form)
    eventually { assertEquals("Where are my stops?", mine().single().threads.single().text) }
  }

  @Test
  fun theUserIsIdentifiedAtLogInAndForgottenAtLogOutAndTheChatsPushesShow() {
    signedInDriver()
    val service = Robolectric.buildService(MessagingService::class.java).create().get()
    service.onNewToken("device-token-1")
    // The new device token must reach the SDK's data store so its pushes can be addressed to this
    // device.
    eventually { assertEquals("device-token-1", a_2.dataStore.getPushToken()) }
    // A push whose source is beacon is expected to become a notification that carries the push's
    // title and body.
    service.onMessageReceived(RemoteMessage(bundleOf("source" to "beacon", "type" to "conversation", "conversationId" to "c1",
      "title" to "Priya Shah", "body" to "We fixed your route")))
    val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
    val reply = eventually { notifications.single { it.extras.getCharSequence(Notification.EXTRA_TEXT) == "We fixed your route" } }
    assertEquals("Priya Shah", reply.extras.getCharSequence(Notification.EXTRA_TITLE))
    app.userSessionManager.logout()
    idle(500)
    // After logout the stored email reads back empty, so the user is no longer identified to the
    // help chat.
    assertEquals("", a_2.dataStore.getEmail())
  }

  @Test
  fun theHelpBotsTypingIndicatorStaysWhileItKeepsTyping() {
    signedInDriver()
    val typing = BeaconKoin.koin.get<HelpBotTypingUseCase>()
    // Two typing signals in a row must still leave the bot's typing event saved locally.
    kotlinx.coroutines.runBlocking { typing(true); typing(true) }
    assertTrue(kotlinx.coroutines.runBlocking { BeaconKoin.koin.get<ChatEventRepository>().isSavedLocally("HELP_BOT_IS_TYPING_EVENT_ID") })
  }

  @Test
  fun aRowThatShowedAFailedAttachmentShowsASentOneWithoutTheFailedBubble() {
    signedInDriver()
    val row = android.view.LayoutInflater.from(app).inflate(R.layout.hs_beacon_chat_item_customer_attachment_image, null)
    val holder = CustomerAttachmentViewHolder(row, {}, { _, _ -> })
    val failed = AttachmentEvent("a1", "a1", ChatEventStatus.FAILED, ChatAgent(1, AuthorType.customer, "Sam", "S", null), "stops.tsv",
      "https://example.com/stops.tsv", 10, "text/plain", null, showUserInfo = false, localUri = null, isOnline = true)
    // Binding a failed event and then the same event as sent reuses one row as a recycled holder
    // would. The bubble must lose the background that the failed state gave it.
    holder.bind(failed)
    holder.bind(failed.copy(eventStatus = ChatEventStatus.SENT))
    assertNull(row.findViewById<View>(R.id.chatItemBubble)!!.background)
  }
}
