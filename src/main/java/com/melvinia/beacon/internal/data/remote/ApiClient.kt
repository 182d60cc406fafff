/*
 * Describes the beacon's REST operations without headers or response wrappers. List endpoints come
 * back already unwrapped to lists or counts, token calls return the bare token, and body-less
 * calls return Unit.
 */
package com.melvinia.beacon.internal.data.remote

import com.melvinia.beacon.internal.core.model.ArticleApi
import com.melvinia.beacon.internal.core.model.ArticleDetailsApi
import com.melvinia.beacon.internal.core.model.BeaconConfigApi
import com.melvinia.beacon.internal.domain.model.ArticleFeedbackBodyApi
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.domain.model.CustomField
import com.melvinia.beacon.model.BeaconUser
import okhttp3.MultipartBody

/**
 * The beacon's REST API: config, docs (articles), conversations (contact form, previous
 * messages), attachments, customer identity, chat tokens and push registration. Failed requests
 * throw (retrofit2.HttpException for an HTTP error status, IOException for the network).
 */
internal interface ApiClient {
    suspend fun getConfig(beaconId: String): BeaconConfigApi
    suspend fun getAgents(): List<BeaconAgent>
    /**
     * page is passed straight to the server. ArticleSearchApi.paging tells whether more pages
     * follow.
     */
    suspend fun searchArticles(query: String, page: Int): ArticleSearchApi
    suspend fun getArticleDetails(articleId: String): ArticleDetailsApi
    suspend fun getArticleSuggestions(): List<ArticleApi.ArticleDocPreview>
    suspend fun rateArticle(articleId: String, feedback: ArticleFeedbackBodyApi)
    suspend fun getCustomFields(): List<CustomField>
    suspend fun getConversations(page: Int): ConversationsApi
    suspend fun countConversations(): Int
    suspend fun createConversation(body: CreateConversationBodyApi): ConversationCreatedApi
    /**
     * attachments are the ids returned by uploadAttachment, so every upload must finish before the
     * reply is sent.
     */
    suspend fun sendReply(conversationId: String, message: String, attachments: List<String>)
    suspend fun markThreadAsRead(conversationId: String, threadId: String)
    suspend fun uploadAttachment(attachment: MultipartBody.Part): AttachmentUploadedApi
    suspend fun identifyCustomer(user: BeaconUser): CustomerStatusApi
    /**
     * name is sent in the request body. getAnonymousChatToken needs no name.
     */
    suspend fun getChatTokenForUser(name: String): String
    suspend fun getAnonymousChatToken(): String
    suspend fun registerPushToken(token: String)
    /**
     * token is the device's push token, sent in the same body shape as registerPushToken.
     */
    suspend fun subscribeToConversation(conversationId: String, token: String)
}
