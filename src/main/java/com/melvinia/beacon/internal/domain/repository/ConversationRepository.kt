package com.melvinia.beacon.internal.domain.repository

import com.melvinia.beacon.internal.core.model.ArticleApi
import com.melvinia.beacon.internal.core.model.ArticleDetailsApi
import com.melvinia.beacon.internal.core.model.BeaconConfigApi
import com.melvinia.beacon.internal.data.model.form.ReplyAttachment
import com.melvinia.beacon.internal.data.remote.ArticleSearchApi
import com.melvinia.beacon.internal.data.remote.ConversationCreatedApi
import com.melvinia.beacon.internal.data.remote.ConversationsApi
import com.melvinia.beacon.internal.data.remote.CreateConversationBodyApi
import com.melvinia.beacon.internal.domain.model.ArticleFeedbackBodyApi
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.domain.model.CustomField

/**
 * The beacon's data outside chat: its config and agents, the docs (articles), and the customer's
 * conversations with the contact form's custom fields and picked attachments.
 */
internal interface ConversationRepository {
    /** Loads the beacon's config from the server. */
    suspend fun getConfig(beaconId: String): BeaconConfigApi

    /** The beacon's agents; they are also kept in the datastore. */
    suspend fun getAgents(): List<BeaconAgent>

    suspend fun searchArticles(query: String, page: Int): ArticleSearchApi
    suspend fun getArticleDetails(articleId: String): ArticleDetailsApi
    suspend fun getSuggestions(): List<ArticleApi>
    suspend fun rateArticle(articleId: String, feedback: ArticleFeedbackBodyApi)

    /** One page (from 1) of the customer's conversations. */
    suspend fun getConversations(page: Int = 1): ConversationsApi

    /** How many conversations the customer has. */
    suspend fun count(): Int

    suspend fun createConversation(body: CreateConversationBodyApi): ConversationCreatedApi
    suspend fun markThreadAsRead(conversationId: String, threadId: String)
    suspend fun getCustomFields(): List<CustomField>

    /** The attachments picked on the contact form, in the order picked. */
    fun getAttachments(): List<ReplyAttachment>

    /** Adds a picked attachment; one with the same file name replaces it. */
    fun addAttachment(attachment: ReplyAttachment)
}
