/*
 * Starts a chat, or asks the chat state for an email first when a signed-in user must give one.
 * Creation identifies the customer, registers for push if needed and records ChatStarted. It then
 * stores a chat token, sends the tracked events to the server and persists the returned envelope.
 * Afterwards it flushes tracking, clears the chat cache and signals the chat state before and
 * after the post-creation event upload.
 */
package com.melvinia.beacon.chat.usecase

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.app.chat.repository.ChatRepository
import com.melvinia.beacon.app.chat.repository.ChatDatastore
import com.melvinia.beacon.core.domain.chat.ChatState
import com.melvinia.beacon.usecase.IdentifyCustomerUseCase
import com.melvinia.beacon.core.tracking.events.EventTracker
import com.melvinia.beacon.core.notifications.push.PushSubscriptionDelegate
import com.melvinia.beacon.internal.domain.model.TimelineEvent

internal class CreateChatUseCase(
  private val datastore: BeaconDataStore,
  private val chatDatastore: ChatDatastore,
  private val chatState: ChatState,
  private val chatRepository: ChatRepository,
  private val uploadEventsPostChatCreationUseCase: UploadEventsPostChatCreationUseCase,
  private val tracker: EventTracker,
  private val pushSubscriptionDelegate: PushSubscriptionDelegate,
  private val identifyCustomerUseCase: IdentifyCustomerUseCase,
  private val getChatTokenUseCase: GetChatTokenUseCase,
  private val sendChatToServerUseCase: SendChatToServerUseCase
) {

  suspend operator fun invoke(askForEmail: Boolean) {
    if (isEmailRequired(askForEmail)) {
      chatState.requireEmail()
    } else {
      createChat()
    }
  }

  /**
   * All three must hold for the prompt: signed in, chat settings require email, and askForEmail is
   * false.
   */
  private fun isEmailRequired(askForEmail: Boolean): Boolean {
    return (datastore.isSignedIn() &&
      datastore.getChatSettings().requireEmail &&
      !askForEmail)
  }

  private suspend fun createChat() {
    identifyCustomerUseCase()
    registerPushTokenIfNeeded()
    tracker.track(TimelineEvent.ChatStarted())

    val preAssignedEmail = getCustomerEmail()
    chatDatastore.setChatToken(getChatTokenUseCase())

    // Events are read here, before the tracker is flushed below; a missing customer email is sent
    // as an empty string.
    val envelope = sendChatToServerUseCase(tracker.getEvents(), preAssignedEmail.orEmpty())
    val customer = chatRepository.persistChat(envelope)

    datastore.setChatSessionId(datastore.isIdentified())

    tracker.flush()
    datastore.clearChatCache()

    chatState.onChatCreated()
    // onChatCreated fires before the upload and onChatCreationFinished after it, so the upload
    // runs between the two chat state signals.
    uploadEventsPostChatCreationUseCase(customer.customerId)
    chatState.onChatCreationFinished()
  }

  private fun getCustomerEmail(): String? {
    return if (datastore.hasCustomer()) {
      datastore.getCustomerEmail()
    } else {
      null
    }
  }

  private suspend fun registerPushTokenIfNeeded() {
    if (pushSubscriptionDelegate.shouldRegister()) {
      pushSubscriptionDelegate.register()
    }
  }
}
