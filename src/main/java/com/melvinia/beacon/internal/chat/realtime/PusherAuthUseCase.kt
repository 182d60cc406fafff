/*
 * Authorizes a Pusher channel subscription by sending the socket and channel ids to the chat API
 * and turning the reply into a token string. authenticate never throws: it returns Success with
 * the token, or Error with a message.
 */
package com.melvinia.beacon.internal.chat.realtime

import com.melvinia.beacon.common.data.JsonParser
import com.melvinia.beacon.datastore.MoshiJsonParser
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import com.melvinia.beacon.internal.data.remote.chat.RealtimeChannelApi
import com.melvinia.beacon.internal.data.remote.chat.RealtimeChannelDataApi

internal class PusherAuthUseCase(
    private val chatApiClient: ChatApiClient,
    parser: JsonParser
) {

    /**
     * Only the first channel in the reply is read; an empty map makes first() throw, which
     * authenticate reports as an Error.
     */
    private fun extractToken(channels: Map<String, RealtimeChannelApi>): String {
        val channel = channels.values.first()

        if (channel.status != 200) throw Throwable("Channel subscription failed with error code: ${channel.status}")

        val channelData = channel.data
        // The token is the whole channel data object re-encoded as JSON, not a single field taken
        // from it.
        val channelDataAdapter = MoshiJsonParser.adapterFor(RealtimeChannelDataApi::class.java)
        return channelDataAdapter.toJson(channelData)
    }

    fun authenticate(
        channelName: String?,
        socketId: String?
    ): AuthResult {
        // The channel name is checked first, so when both ids are missing only its error is
        // returned.
        if (channelName.isNullOrEmpty() == true) return AuthResult.Error("Pusher Auth API not called: \"channelName\" is empty/null")
        if (socketId.isNullOrEmpty() == true) return AuthResult.Error("Pusher Auth API not called: \"socketId\" is empty/null")

        // Any Throwable from the API call or from extractToken, including the non-200 status
        // failure, becomes an Error carrying its message.
        return runCatching {
            val channel = chatApiClient.pusherAuth(socketId, channelName)
            AuthResult.Success(extractToken(channel))
        }.getOrElse {
            AuthResult.Error("Failed to retrieve Authentication token from Help Scout API: ${it.message}")
        }
    }

    sealed class AuthResult {
        data class Success(val token: String) : AuthResult()
        data class Error(val message: String) : AuthResult()
    }
}
