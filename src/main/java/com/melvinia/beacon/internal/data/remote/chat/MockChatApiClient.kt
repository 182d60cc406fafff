/*
 * Implements ChatApiClient by answering every call locally instead of over the network. Calls that
 * fetch, start, end or add to a chat first suspend for 1.5 seconds through waitABit, then either
 * build an envelope in memory through mockChatEnvelope or parse a JSON file from the app's assets
 * through readFileAs. The class keeps no mutable state, so each call returns freshly built objects
 * whose timestamps are taken at the moment of the call. The remaining calls return fixed values or
 * empty collections at once.
 */
package com.melvinia.beacon.internal.data.remote.chat

import android.content.res.AssetManager
import com.melvinia.beacon.common.data.JsonParser
import com.melvinia.beacon.internal.data.extensions.nowUTCFormattedToApi
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.domain.model.TimelineEvent
import com.squareup.moshi.Types
import java.io.IOException
import kotlinx.coroutines.delay
import okio.BufferedSource
import okio.buffer
import okio.source
import timber.log.Timber

internal class MockChatApiClient(
    private val assetManager: AssetManager,
    private val parser: JsonParser
) : ChatApiClient {

    /**
     * Returns one agent with id "1", built from the sample author's name and photo; a null display
     * name would become an empty string through orEmpty.
     */
    override suspend fun getAvailableAgents(): List<BeaconAgent> {
        val agentAsAuthorApi = sampleAgentAuthor()

        return listOf(
            BeaconAgent(
                "1",
                agentAsAuthorApi.displayName.orEmpty(),
                agentAsAuthorApi.photo
            )
        )
    }

    override suspend fun getChat(id: String): ChatEnvelopeApi {
        waitABit()
        return mockChatEnvelope(id)
    }

    override suspend fun startChat(
        draftId: String,
        subject: String,
        events: List<TimelineEvent>,
        debugApp: String,
        debugOs: Map<String, String>
    ): ChatEnvelopeApi {
        Timber.d("Uploading chat with subject: \"$subject\"")
        waitABit()

        // Parses assets/json/chat_envelope.json, and the !! throws if readFileAs returned null.
        return readFileAs("chat_envelope", ChatEnvelopeApi::class.java)!!
    }

    override suspend fun endChat(): ChatEnvelopeApi {
        Timber.d("Ending chat on server")
        waitABit()

        // Builds the same envelope as the other calls, but with the fixed id "FOOBAR" and status
        // changed to "ended".
        return mockChatEnvelope("FOOBAR").copy(
            status = "ended"
        )
    }

    override suspend fun rateChat(rating: Int, comment: String?) {
        // no-op
    }

    override suspend fun addMessage(
        draftId: String,
        type: String,
        message: String,
        attachments: List<ChatAttachmentApi>
    ): ChatEnvelopeApi {
        Timber.d("Uploading message: \"$message\"")
        waitABit()

        // The envelope's id is the draft id passed in, so the message text, type and attachments
        // have no effect on the result.
        return mockChatEnvelope(draftId)
    }

    override suspend fun addAttachment(id: String, attachment: ChatAttachmentApi): ChatEventApi {
        TODO("AddAttachment not mocked!")
    }

    override suspend fun sendBeaconClosedEvent(): UserApi {
        return UserApi("1", AuthorType.customer, null, null, null)
    }

    override fun pusherAuth(
        socketId: String,
        channelName: String
    ): Map<String, RealtimeChannelApi> {
        val type = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            RealtimeChannelApi::class.java
        )
        return emptyMap()
    }

    override suspend fun getAllChatEvents(): List<ChatEventApi> {
        return emptyList()
    }

    override suspend fun getChatEvent(id: String): ChatEventApi {
        // Parses assets/json/event.json and keeps every field from that file except the id, which
        // is replaced by the requested id.
        return readFileAs("event", ChatEventApi::class.java)!!.copy(
            id = id
        )
    }

    override suspend fun getMessageEventCount(): Long {
        return 10L
    }

    /**
     * Builds the asset path from the file name, so "event" opens json/event.json, then parses it
     * with the parser's adapter for clazz. The result stays null if opening or parsing throws an
     * IOException.
     */
    private fun <T> readFileAs(
        file: String,
        clazz: Class<T>
    ): T? {
        var source: BufferedSource? = null
        var result: T? = null

        try {
            source = assetManager.open("json/$file.json").source().buffer()
            val adapter = parser.adapter(clazz)
            result = adapter.fromJson(source)
        } catch (e: IOException) {
        } finally {
            // Runs whether or not parsing succeeded; source is still null if open itself threw,
            // which is why the call is null-safe.
            try {
                source?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return result
    }

    private suspend fun waitABit() {
        // delay suspends the coroutine for 1500 ms without blocking the thread, and it ends early
        // if the coroutine is cancelled.
        delay(1500)
    }

    /**
     * The two timestamps come from separate calls, so they can differ slightly; the pusher channel
     * names stay the same for every draftId.
     */
    private fun mockChatEnvelope(draftId: String): ChatEnvelopeApi {
        return ChatEnvelopeApi(
            id = draftId,
            createdAt = nowUTCFormattedToApi(),
            updatedAt = nowUTCFormattedToApi(),
            token = "",
            agent = null,
            customer = mockCustomer(),
            pusher = listOf("pusher-private-55494", "pusher-presence-55494")
        )
    }

    private fun mockCustomer(): UserApi {
        return UserApi(
            id = "213",
            type = AuthorType.customer,
            displayName = "Boom broom",
            initials = "PH",
            photo = ""
        )
    }

    private fun sampleAgentAuthor() = UserApi(
        id = "2",
        type = AuthorType.agent,
        displayName = "foo",
        initials = "SA",
        photo = "https://cdn.example/users/sample-agent.jpg"
    )
}
