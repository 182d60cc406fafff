/*
 * Describes the chat server's REST endpoints for Retrofit, which builds the implementation in
 * dataModule on BeaconSettings.chatUrl with the shared OkHttp client and JSON converter. The
 * caller builds the Authorization value for each call. The suspending methods return Response, so
 * HTTP error statuses come back as values to check rather than as exceptions. pusherAuth is the
 * one method that returns a Call, which the caller executes itself.
 */
package com.melvinia.beacon.internal.data.remote.chat

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The chat REST API (Retrofit). Every chat call carries "Authorization: Bearer <chat token>".
 */
internal interface ChatApiService {

    @GET("v1/chats/{chatId}")
    suspend fun getChat(
        @Header("Authorization") authHeader: String,
        @Path("chatId") chatId: String
    ): Response<ChatEnvelopeApi>

    /**
     * Events come in pages, and the caller asks for them one page number at a time.
     */
    @GET("v1/chats/{chatId}/events")
    suspend fun getChatEvents(
        @Header("Authorization") authHeader: String,
        @Path("chatId") chatId: String,
        @Query("page") page: Int
    ): Response<ChatEventsPageApi>

    @GET("v1/chats/{chatId}/events/{eventId}")
    suspend fun getChatEvent(
        @Header("Authorization") authHeader: String,
        @Path("chatId") chatId: String,
        @Path("eventId") eventId: String
    ): Response<ChatEventApi>

    @GET("v1/chats/{chatId}/events/count")
    suspend fun getCount(
        @Header("Authorization") authHeader: String,
        @Path("chatId") chatId: String
    ): Response<ChatEventCountApi>

    /** Authorises a realtime channel: multipart socket_id and channel_name[0]. */
    @POST("v1/realtime/auth")
    fun pusherAuth(
        @Header("Authorization") authHeader: String,
        @Body body: MultipartBody
    ): Call<Map<String, RealtimeChannelApi>>

    @POST("v1/beacons/{beaconId}/chats")
    suspend fun startChat(
        @Header("Authorization") authHeader: String,
        @Path("beaconId") beaconId: String,
        @Body startChatRequestBody: StartChatRequestBodyApi
    ): Response<ChatEnvelopeApi>

    @Multipart
    @POST("v1/chats/{chatId}/attachments")
    suspend fun addAttachments(
        @Header("Authorization") authHeader: String,
        @Path("chatId") chatId: String,
        @Part attachment: MultipartBody.Part
    ): Response<ChatEventApi>

    /**
     * The caller supplies the Idempotency-Key header with each request, next to the bearer token.
     */
    @POST("v1/chats/{chatId}/events")
    suspend fun addMessage(
        @Header("Authorization") authHeader: String,
        @Path("chatId") chatId: String,
        @Header("Idempotency-Key") idempotencyKey: String,
        @Body body: AddMessageRequestBodyApi
    ): Response<ChatEnvelopeApi>

    /**
     * Only the status is used here, because the body type is Unit.
     */
    @POST("v1/chats/{chatId}/rating")
    suspend fun rateChat(
        @Header("Authorization") authHeader: String,
        @Path("chatId") chatId: String,
        @Body body: ChatRatingRequestBodyApi
    ): Response<Unit>

    /**
     * This is the only endpoint in this interface without an Authorization header; the agents are
     * looked up by site and product alone.
     */
    @GET("v1/sites/{siteId}/products/{productId}/agents")
    suspend fun availableAgents(
        @Path("siteId") siteId: String,
        @Path("productId") productId: String
    ): Response<AgentsApi>

    @POST("v1/chats/{chatId}/beacon-closed")
    suspend fun sendBeaconClosedEvent(
        @Header("Authorization") authHeader: String,
        @Path("chatId") chatId: String
    ): Response<UserApi>

    @POST("v1/chats/{chatId}/end")
    suspend fun endChat(
        @Header("Authorization") authHeader: String,
        @Path("chatId") chatId: String
    ): Response<ChatEnvelopeApi>
}
