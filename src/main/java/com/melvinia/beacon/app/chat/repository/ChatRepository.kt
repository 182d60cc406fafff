/*
 * Keeps the current chat and its participants in the local database, reading the chat id from
 * ChatDatastore on every call. getChat either reads the cached row for that id or fetches the chat
 * from ChatApiClient and hands it to persistChat. persistChat records the id, saves the customer
 * and any agent through UserRepository, then maps and inserts the envelope. The agent and customer
 * lookups start from the cached chat row, so they only find real users after persistChat has run
 * for the stored id.
 */
package com.melvinia.beacon.app.chat.repository

import com.melvinia.beacon.app.model.source.ChatEnvelopeSource
import com.melvinia.beacon.internal.data.local.db.ChatEnvelopeDAO
import com.melvinia.beacon.internal.data.local.db.ChatEnvelopeDB
import com.melvinia.beacon.internal.data.local.db.DefaultUsers
import com.melvinia.beacon.internal.data.local.db.UserDB
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.ChatApiThrowable
import com.melvinia.beacon.internal.data.remote.chat.ChatEnvelopeApi
import com.melvinia.beacon.internal.data.remote.chat.UserApi

internal class ChatRepository(
    private val chatApiClient: ChatApiClient,
    private val chatDatastore: ChatDatastore,
    private val chatDao: ChatEnvelopeDAO,
    private val userRepo: UserRepository,
    private val mapper: ChatMapper
) {

    private fun loadChat(chatId: String): ChatEnvelopeDB? {
        return chatDao.loadChatDB(chatId)
    }

    @Throws(ChatApiThrowable::class)
    suspend fun getChat(source: ChatEnvelopeSource): ChatEnvelopeDB? {
        // Any source other than CACHE goes to the network, and a ChatApiThrowable from the client
        // propagates to the caller.
        return if (source == ChatEnvelopeSource.CACHE) {
            loadChat(chatDatastore.chatId)
        } else {
            downloadChatAndCache()
        }
    }

    suspend fun persistChat(chatEnvelope: ChatEnvelopeApi): ChatEnvelopeDB {
        // The id is stored first so that later reads through chatDatastore.chatId resolve to this
        // chat.
        chatDatastore.setChatId(chatEnvelope.id)
        // Users are saved before the envelope row, which later refers to them by customerId and
        // agentId.
        userRepo.saveUser(chatEnvelope.customer)
        chatEnvelope.agent?.let { userRepo.saveUser(it) }
        val db = mapper.toEnvelopeDb(chatEnvelope)
        chatDao.insert(db)
        return db
    }

    suspend fun updateAssignedAgent(api: UserApi) {
        // A null agent id leaves both the user table and the chat row unchanged; a non-numeric id
        // makes toLong throw before anything is saved.
        api.id?.let {
            val agentId = it.toLong()
            userRepo.saveUser(api)
            chatDao.updateAgent(agentId, chatDatastore.chatId)
        }
    }

    @Throws(ChatApiThrowable::class)
    private suspend fun downloadChatAndCache(): ChatEnvelopeDB {
        val chatEnvelope = chatApiClient.getChat(chatDatastore.chatId)
        return persistChat(chatEnvelope)
    }

    suspend fun getAssignedAgent(): UserDB? {
        val chat = loadChat(chatDatastore.chatId)
        // Null when no chat is cached for the stored id or the chat has no agent.
        return chat?.agentId?.let { userRepo.getUserById(it) }
    }

    suspend fun getCustomer(): UserDB {
        val chat = loadChat(chatDatastore.chatId)

        // Without a cached chat a placeholder customer is returned instead of null.
        return if (chat == null) {
            DefaultUsers.PLACEHOLDER_CUSTOMER_DB
        } else {
            userRepo.getUserById(chat.customerId)
        }
    }

    suspend fun getCustomerAsUserApi(): UserApi {
        val customer = getCustomer()
        // Falls back to the placeholder UserApi when the mapper yields null.
        return mapper.toUserApi(customer, false) ?: DefaultUsers.PLACEHOLDER_CUSTOMER_API
    }
}
