/*
 * Adapts ApiService to ApiClient. Each method builds a fresh header map, calls the matching route
 * and unwraps the response. Typed routes throw HttpException on an error status, and
 * Response<Unit> routes go through orThrow, so every call fails the same way. Because headers are
 * read on each call, customer details stored later are sent on the very next request.
 */
package com.melvinia.beacon.internal.data.remote

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.internal.core.model.ArticleApi
import com.melvinia.beacon.internal.core.model.ArticleDetailsApi
import com.melvinia.beacon.internal.core.model.BeaconConfigApi
import com.melvinia.beacon.internal.domain.model.ArticleFeedbackBodyApi
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.domain.model.CustomField
import com.melvinia.beacon.model.BeaconUser
import okhttp3.MultipartBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * [ApiClient] over the Retrofit [ApiService]. Each request names the beacon, the device (install
 * id) and, once known, the customer (email and signature), read from the datastore at call time.
 */
internal class RemoteApiClient(
    private val datastore: BeaconDataStore,
    private val apiService: ApiService
) : ApiClient {

    /**
     * The beacon and device ids are always sent. The customer headers are sent only when their
     * stored values are non-blank.
     */
    private fun headers(): Map<String, String> {
        val headers = mutableMapOf(
            HEADER_BEACON_ID to datastore.getBeaconId(),
            HEADER_DEVICE_ID to datastore.getInstallId()
        )
        // A blank email or signature is left out rather than sent empty. For example, a stored
        // email with a blank signature gives three headers: the email but no signature.
        datastore.getEmail().takeIf { it.isNotBlank() }?.let { headers[HEADER_CUSTOMER_EMAIL] = it }
        datastore.getSignature().takeIf { it.isNotBlank() }?.let { headers[HEADER_CUSTOMER_SIGNATURE] = it }
        return headers
    }

    /** A body-less answer: an HTTP error status throws HttpException like the typed calls do. */
    private fun Response<Unit>.orThrow() {
        // Without this check, an error status on these routes would pass unnoticed, because
        // Response<Unit> does not throw.
        if (!isSuccessful) throw HttpException(this)
    }

    override suspend fun getConfig(beaconId: String): BeaconConfigApi =
        apiService.getConfig(headers(), beaconId)

    /**
     * The beacon id for the path comes from the datastore, the same value sent in X-Beacon-Id.
     */
    override suspend fun getAgents(): List<BeaconAgent> =
        apiService.getAgents(headers(), datastore.getBeaconId()).agents

    override suspend fun searchArticles(query: String, page: Int): ArticleSearchApi =
        apiService.searchArticles(headers(), query, page)

    override suspend fun getArticleDetails(articleId: String): ArticleDetailsApi =
        apiService.getArticle(headers(), articleId)

    /**
     * Unwraps the items list. The beacon id comes from the datastore, unlike getConfig, which
     * takes it as a parameter.
     */
    override suspend fun getArticleSuggestions(): List<ArticleApi.ArticleDocPreview> =
        apiService.getSuggestions(headers(), datastore.getBeaconId()).items

    override suspend fun rateArticle(articleId: String, feedback: ArticleFeedbackBodyApi) =
        apiService.rateArticle(headers(), articleId, feedback).orThrow()

    override suspend fun getCustomFields(): List<CustomField> =
        apiService.getCustomFields(headers(), datastore.getBeaconId())

    override suspend fun getConversations(page: Int): ConversationsApi =
        apiService.getConversations(headers(), page)

    override suspend fun countConversations(): Int =
        apiService.countConversations(headers()).count

    override suspend fun createConversation(body: CreateConversationBodyApi): ConversationCreatedApi =
        apiService.createConversation(headers(), body)

    /**
     * Wraps the message and the attachment ids in ReplyBodyApi. The Unit result of orThrow becomes
     * this method's result.
     */
    override suspend fun sendReply(conversationId: String, message: String, attachments: List<String>) =
        apiService.sendReply(headers(), conversationId, ReplyBodyApi(message, attachments)).orThrow()

    override suspend fun markThreadAsRead(conversationId: String, threadId: String) =
        apiService.markThreadAsRead(headers(), conversationId, threadId).orThrow()

    override suspend fun uploadAttachment(attachment: MultipartBody.Part): AttachmentUploadedApi =
        apiService.uploadAttachment(headers(), attachment)

    override suspend fun identifyCustomer(user: BeaconUser): CustomerStatusApi =
        apiService.identifyCustomer(headers(), user)

    /**
     * The name goes in the request body; only the token string is kept from the answer.
     */
    override suspend fun getChatTokenForUser(name: String): String =
        apiService.getChatToken(headers(), ChatTokenBodyApi(name)).token

    override suspend fun getAnonymousChatToken(): String =
        apiService.getAnonymousChatToken(headers()).token

    /**
     * PushTokenBodyApi's platform field defaults to android, so only the token is passed.
     */
    override suspend fun registerPushToken(token: String) =
        apiService.registerPushToken(headers(), PushTokenBodyApi(token)).orThrow()

    override suspend fun subscribeToConversation(conversationId: String, token: String) =
        apiService.subscribeToConversation(headers(), conversationId, PushTokenBodyApi(token)).orThrow()

    companion object {
        // Header names for the requests. The customer headers are added only when their values are
        // set.
        const val HEADER_BEACON_ID = "X-Beacon-Id"
        const val HEADER_DEVICE_ID = "X-Device-Id"
        const val HEADER_CUSTOMER_EMAIL = "X-Customer-Email"
        const val HEADER_CUSTOMER_SIGNATURE = "X-Customer-Signature"
    }
}
