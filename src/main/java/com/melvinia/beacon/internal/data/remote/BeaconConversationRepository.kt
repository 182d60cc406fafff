/*
 * Passes most calls straight to ApiClient and post-processes only agents and custom fields. The
 * picked attachments live in this instance, so they last only as long as it does.
 */
package com.melvinia.beacon.internal.data.remote

import com.melvinia.beacon.BeaconDataStore
import com.melvinia.beacon.internal.core.model.ArticleApi
import com.melvinia.beacon.internal.core.model.ArticleDetailsApi
import com.melvinia.beacon.internal.core.model.BeaconConfigApi
import com.melvinia.beacon.internal.data.model.form.ReplyAttachment
import com.melvinia.beacon.internal.domain.model.ArticleFeedbackBodyApi
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.domain.model.CustomField
import com.melvinia.beacon.internal.domain.repository.ConversationRepository

/**
 * [ConversationRepository] over the REST [ApiClient]; the agents are kept in the datastore, the
 * contact form's picked attachments in memory.
 */
internal class BeaconConversationRepository(
    private val apiClient: ApiClient,
    private val dataStore: BeaconDataStore
) : ConversationRepository {

    /**
     * Keyed by file name. LinkedHashMap keeps insertion order, so getAttachments lists files in
     * the order they were first picked.
     */
    private val attachments = LinkedHashMap<String, ReplyAttachment>()

    override suspend fun getConfig(beaconId: String): BeaconConfigApi = apiClient.getConfig(beaconId)

    /**
     * The fetched agents are saved to the datastore before being returned. A failed request throws
     * before anything is saved.
     */
    override suspend fun getAgents(): List<BeaconAgent> =
        apiClient.getAgents().also { dataStore.setAgents(it) }

    override suspend fun searchArticles(query: String, page: Int): ArticleSearchApi =
        apiClient.searchArticles(query, page)

    override suspend fun getArticleDetails(articleId: String): ArticleDetailsApi =
        apiClient.getArticleDetails(articleId)

    override suspend fun getSuggestions(): List<ArticleApi> = apiClient.getArticleSuggestions()

    override suspend fun rateArticle(articleId: String, feedback: ArticleFeedbackBodyApi) =
        apiClient.rateArticle(articleId, feedback)

    override suspend fun getConversations(page: Int): ConversationsApi = apiClient.getConversations(page)

    override suspend fun count(): Int = apiClient.countConversations()

    override suspend fun createConversation(body: CreateConversationBodyApi): ConversationCreatedApi =
        apiClient.createConversation(body)

    override suspend fun markThreadAsRead(conversationId: String, threadId: String) =
        apiClient.markThreadAsRead(conversationId, threadId)

    /**
     * Sorted by each field's order value. sortedBy is stable, so fields with equal orders keep the
     * server's order.
     */
    override suspend fun getCustomFields(): List<CustomField> =
        apiClient.getCustomFields().sortedBy { it.order }

    @Synchronized
    override fun getAttachments(): List<ReplyAttachment> = attachments.values.toList()

    @Synchronized
    override fun addAttachment(attachment: ReplyAttachment) {
        // A second file with the same name replaces the first but keeps its position. For example,
        // picking a.png, b.pdf, a.png leaves [a.png, b.pdf].
        attachments[attachment.fileName] = attachment
    }
}
