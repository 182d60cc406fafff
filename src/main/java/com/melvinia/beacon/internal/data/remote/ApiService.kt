/*
 * Declares the HTTP routes, methods and bodies that Retrofit turns into calls. Headers are passed
 * in on each call through @HeaderMap, so every method takes the map first. Calls with a typed
 * result throw HttpException on an error status. The Response<Unit> calls return the status
 * instead and leave the check to the caller.
 */
package com.melvinia.beacon.internal.data.remote

import com.melvinia.beacon.internal.core.model.ArticleDetailsApi
import com.melvinia.beacon.internal.core.model.BeaconConfigApi
import com.melvinia.beacon.internal.data.remote.chat.AgentsApi
import com.melvinia.beacon.internal.domain.model.ArticleFeedbackBodyApi
import com.melvinia.beacon.internal.domain.model.CustomField
import com.melvinia.beacon.model.BeaconUser
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The beacon's REST API (Retrofit). Every call carries the beacon and customer headers that
 * RemoteApiClient builds (X-Beacon-Id, X-Device-Id, X-Customer-Email, X-Customer-Signature).
 */
internal interface ApiService {

    @GET("v1/beacons/{beaconId}/config")
    suspend fun getConfig(
        @HeaderMap headers: Map<String, String>,
        @Path("beaconId") beaconId: String
    ): BeaconConfigApi

    /**
     * Returns the AgentsApi wrapper; callers unwrap its agents list.
     */
    @GET("v1/beacons/{beaconId}/agents")
    suspend fun getAgents(
        @HeaderMap headers: Map<String, String>,
        @Path("beaconId") beaconId: String
    ): AgentsApi

    @GET("v1/beacons/{beaconId}/suggestions")
    suspend fun getSuggestions(
        @HeaderMap headers: Map<String, String>,
        @Path("beaconId") beaconId: String
    ): ArticleSuggestionsApi

    /**
     * Unlike the other list routes, this one returns a bare JSON array rather than an items
     * wrapper.
     */
    @GET("v1/beacons/{beaconId}/custom-fields")
    suspend fun getCustomFields(
        @HeaderMap headers: Map<String, String>,
        @Path("beaconId") beaconId: String
    ): List<CustomField>

    /**
     * The beacon is not in this route's path, so it is named only by the X-Beacon-Id header.
     */
    @GET("v1/docs/search")
    suspend fun searchArticles(
        @HeaderMap headers: Map<String, String>,
        @Query("query") query: String,
        @Query("page") page: Int
    ): ArticleSearchApi

    @GET("v1/docs/articles/{articleId}")
    suspend fun getArticle(
        @HeaderMap headers: Map<String, String>,
        @Path("articleId") articleId: String
    ): ArticleDetailsApi

    /**
     * Response<Unit> means no body is parsed and no exception is thrown on failure. The caller
     * must check for success.
     */
    @POST("v1/docs/articles/{articleId}/rating")
    suspend fun rateArticle(
        @HeaderMap headers: Map<String, String>,
        @Path("articleId") articleId: String,
        @Body body: ArticleFeedbackBodyApi
    ): Response<Unit>

    /**
     * page is a query parameter counted from 1, matching PagingApi's default.
     */
    @GET("v1/conversations")
    suspend fun getConversations(
        @HeaderMap headers: Map<String, String>,
        @Query("page") page: Int
    ): ConversationsApi

    @GET("v1/conversations/count")
    suspend fun countConversations(
        @HeaderMap headers: Map<String, String>
    ): ConversationsCountApi

    @POST("v1/conversations")
    suspend fun createConversation(
        @HeaderMap headers: Map<String, String>,
        @Body body: CreateConversationBodyApi
    ): ConversationCreatedApi

    /**
     * Posts a new thread to the conversation. The attachments in the body are ids returned by
     * v1/attachments.
     */
    @POST("v1/conversations/{conversationId}/threads")
    suspend fun sendReply(
        @HeaderMap headers: Map<String, String>,
        @Path("conversationId") conversationId: String,
        @Body body: ReplyBodyApi
    ): Response<Unit>

    @POST("v1/conversations/{conversationId}/threads/{threadId}/read")
    suspend fun markThreadAsRead(
        @HeaderMap headers: Map<String, String>,
        @Path("conversationId") conversationId: String,
        @Path("threadId") threadId: String
    ): Response<Unit>

    /**
     * Subscribes the device's push token to one conversation, using the same body as v1/devices.
     */
    @POST("v1/conversations/{conversationId}/subscription")
    suspend fun subscribeToConversation(
        @HeaderMap headers: Map<String, String>,
        @Path("conversationId") conversationId: String,
        @Body body: PushTokenBodyApi
    ): Response<Unit>

    @Multipart
    @POST("v1/attachments")
    suspend fun uploadAttachment(
        @HeaderMap headers: Map<String, String>,
        @Part attachment: MultipartBody.Part
    ): AttachmentUploadedApi

    /**
     * The BeaconUser itself is serialized as the request body by the configured converter.
     */
    @POST("v1/customers/identify")
    suspend fun identifyCustomer(
        @HeaderMap headers: Map<String, String>,
        @Body user: BeaconUser
    ): CustomerStatusApi

    /**
     * Returns a wrapper; RemoteApiClient keeps only its token.
     */
    @POST("v1/chats/token")
    suspend fun getChatToken(
        @HeaderMap headers: Map<String, String>,
        @Body body: ChatTokenBodyApi
    ): ChatTokenApi

    @POST("v1/chats/token/anonymous")
    suspend fun getAnonymousChatToken(
        @HeaderMap headers: Map<String, String>
    ): ChatTokenApi

    @POST("v1/devices")
    suspend fun registerPushToken(
        @HeaderMap headers: Map<String, String>,
        @Body body: PushTokenBodyApi
    ): Response<Unit>
}
