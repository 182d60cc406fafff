package com.melvinia.beacon.internal.data.remote.chat

import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.domain.model.TimelineEvent

import java.io.FileNotFoundException
import java.io.IOException

/**
 * Client for the chat API.
 */
internal interface ChatApiClient {

  /**
   * Fetch a chat.
   *
   * @return the chat envelope
   */
  @Throws(ChatApiThrowable::class)
  suspend fun getChat(chatId: String): ChatEnvelopeApi

  /**
   * Fetch all session chat messages.
   *
   * @return List of ChatEventApi
   */
  @Throws(ChatApiThrowable::class)
  suspend fun getAllChatEvents(): List<ChatEventApi>

  /**
   * Get the number of message events.
   *
   * @return the number of message events
   */
  @Throws(ChatApiThrowable::class)
  suspend fun getMessageEventCount(): Long

  /**
   * Fetch a specific chat event.
   *
   * @return ChatEventApi
   */
  @Throws(ChatApiThrowable::class)
  suspend fun getChatEvent(eventId: String): ChatEventApi

  /**
   * Authorise a realtime channel.
   *
   * @return the channel name and authorisation token.
   */
  @Throws(ChatApiThrowable::class, IOException::class)
  fun pusherAuth(socketId: String, channelName: String): Map<String, RealtimeChannelApi>

  /**
   * Start a New Chat.
   *
   * @return the new Chat created
   */
  @Throws(ChatApiThrowable::class)
  suspend fun startChat(
      email: String,
      name: String,
      timeline: List<TimelineEvent>,
      message: String,
      metadata: Map<String, String>
  ): ChatEnvelopeApi


  /**
   * Add an Attachment
   *
   * @return the added chat event.
   */
  @Throws(ChatApiThrowable::class, FileNotFoundException::class)
  suspend fun addAttachment(
      chatId: String,
      attachment: ChatAttachmentApi
  ): ChatEventApi

  /**
   * Add a message to a chat
   *
   * @return the updated Chat Object with the newly added ChatEvent.
   */
  @Throws(ChatApiThrowable::class)
  suspend fun addMessage(
      chatId: String,
      message: String,
      idempotencyKey: String,
      attachments: List<ChatAttachmentApi> = emptyList()
  ): ChatEnvelopeApi

  /**
   * Rates the last chat
   */
  @Throws(ChatApiThrowable::class)
  suspend fun rateChat(
      code: Int,
      comments: String?
  )

  /**
   * Get all the agents
   *
   * @return the list of agents.
   */
  @Throws(ChatApiThrowable::class)
  suspend fun getAvailableAgents(): List<BeaconAgent>

  /**
   * Sends event to server when the beacon is closed
   * @return the user
   */
  @Throws(ChatApiThrowable::class)
  suspend fun sendBeaconClosedEvent(): UserApi

  /**
   * Ends the chat without a chat id, unlike getChat or addMessage, and returns the resulting
   * envelope. Failures arrive as ChatApiThrowable; ChatErrorHandler.handleError treats a 404 as
   * the agent having ended the chat and other API or IO errors as general errors.
   */
  @Throws(ChatApiThrowable::class)
  suspend fun endChat(): ChatEnvelopeApi
}
