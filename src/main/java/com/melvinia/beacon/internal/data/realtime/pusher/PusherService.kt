/*
 * Maintains one Pusher real-time connection for the current chat and the two channels it uses.
 * connect registers a listener. Each time the state becomes CONNECTED, a background coroutine
 * reads the cached chat envelope, stores its presence and private channel names, and subscribes to
 * any channel not yet subscribed. Auth-error flags held by the authorizer and both listeners let
 * refreshConnectionIfNeeded either redo that subscription or reconnect. disconnect clears the
 * names and flags. Typing events are sent on the presence channel through a throttler.
 */
package com.melvinia.beacon.internal.data.realtime.pusher

import androidx.annotation.VisibleForTesting
import com.melvinia.beacon.app.model.source.ChatEnvelopeSource
import com.melvinia.beacon.app.chat.repository.ChatRepository
import com.melvinia.beacon.common.data.JsonParser
import com.melvinia.beacon.internal.data.realtime.EventType
import com.melvinia.beacon.internal.data.realtime.RealTimeEventUserWrapper
import com.melvinia.beacon.internal.data.realtime.RealTimeEventWithUserApiWrapper
import com.melvinia.beacon.internal.data.remote.chat.UserApi
import com.melvinia.beacon.internal.presentation.common.TriggerThrottler
import com.pusher.client.Pusher
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

internal class PusherService(
    private val chatRepository: ChatRepository,
    private val presenceListener: PusherPresenceChannelEventListener,
    private val privateListener: PusherPrivateChannelEventListener,
    private val pusherAuthorizer: PusherAuthorizer,
    private val pusher: Pusher,
    parser: JsonParser,
    ioContext: CoroutineContext = Dispatchers.IO,
    job: Job = Job(),
    private val triggerThrottler: TriggerThrottler = TriggerThrottler(100L)
) {

    /**
     * Built once so each typing event reuses the same adapter to serialize its payload.
     */
    private val realTimeUserParser = parser.adapter(RealTimeEventWithUserApiWrapper::class.java)

    private val logExceptionHandler = CoroutineExceptionHandler { _, error ->
        Timber.e(error, "PusherService CoroutineExceptionHandler Caught $error")
    }

    /**
     * Subscription work runs on this scope. Uncaught errors from it reach logExceptionHandler, and
     * cancelling the supplied job stops work still pending.
     */
    private val backgroundScope = CoroutineScope(ioContext + logExceptionHandler + job)

    /**
     * An empty string means no channel name is known yet. It is set from the cached envelope and
     * reset by disconnect.
     */
    @VisibleForTesting
    internal var presenceChannelName: String = ""

    private var privateChannelName: String = ""

    /**
     * Passed to subscribePrivate so the private listener is bound to exactly these event names.
     */
    private val privateChatEvents: Array<String> = arrayOf(
        EventType.MESSAGE_ADDED.toString(),
        EventType.MESSAGE_UPDATED.toString(),
        EventType.EVENT_ADDED.toString(),
        EventType.CHAT_ENDED.toString(),
        EventType.CUSTOMER_INACTIVE.toString()
    )

    private val presenceChatEvents: Array<String> = arrayOf(
        EventType.AGENT_JOINED.toString(),
        EventType.USER_TYPING.toString(),
        EventType.USER_STOPPED_TYPING.toString()
    )

    private val connectionEventListener = object : ConnectionEventListener {
        override fun onConnectionStateChange(connectionStateChange: ConnectionStateChange) {
            Timber.d("State changed to ${connectionStateChange.currentState} from ${connectionStateChange.previousState}")
            // Only CONNECTED triggers work. Every transition into it, reconnects included, re-runs
            // authentication and subscription.
            when (connectionStateChange.currentState) {
                ConnectionState.CONNECTED -> onConnected()
                ConnectionState.DISCONNECTED -> Timber.d("Pusher Disconnected")
                else -> Timber.d("Pusher IN_FLIGHT")
            }
        }

        override fun onError(message: String?, code: String?, e: Exception?) {
            Timber.w(e, "There was a problem connecting! $code : $message")
        }
    }

    private fun isConnected() = pusher.connection.state == ConnectionState.CONNECTED

    private fun onConnected() {
        Timber.i("Pusher Connected. Next: authenticate and subscribe to private and presence channels")
        requestAuthTokensAndSubscribe()
    }

    private fun requestAuthTokensAndSubscribe() {
        // Runs off the Pusher callback thread because reading the chat repository may be slow.
        backgroundScope.launch {
            // If no chat is cached, nothing is subscribed and the stored channel names keep their
            // previous values.
            chatRepository.getChat(ChatEnvelopeSource.CACHE)?.let { envelope ->
                presenceChannelName = envelope.pusherPresence
                privateChannelName = envelope.pusherPrivate
                subscribeToPresenceChannel(presenceChannelName)
                subscribeToPrivateChannel(privateChannelName)
            }
        }
    }

    private fun resetAuthAndListenerErrors() {
        // Clearing all three flags stops refreshConnectionIfNeeded from forcing a re-auth left
        // over from an earlier session.
        pusherAuthorizer.resetAuthErrorFlags()
        presenceListener.authError = false
        privateListener.authError = false
    }

    private fun subscribeToPresenceChannel(channelName: String) {
        val presenceChannel = pusher.getPresenceChannel(channelName)
        // A null channel means this client has not subscribed to that name, so subscribing here
        // cannot create a duplicate.
        if (presenceChannel == null) {
            pusher.subscribePresence(channelName, presenceListener, *presenceChatEvents)
        } else {
            Timber.d("presenceChannel $channelName isSubscribed? ${presenceChannel.isSubscribed}")
        }
    }

    private fun subscribeToPrivateChannel(channelName: String) {
        val privateChannel = pusher.getPrivateChannel(channelName)
        if (privateChannel == null) {
            pusher.subscribePrivate(channelName, privateListener, *privateChatEvents)
        } else {
            Timber.d("privateChannel $channelName isSubscribed? ${privateChannel.isSubscribed}")
        }
    }

    fun connect() {
        // ConnectionState.ALL makes the listener receive every transition, not just selected
        // states.
        pusher.connect(connectionEventListener, ConnectionState.ALL)
    }

    fun disconnect() {
        pusher.disconnect()
        // With the names cleared, isPresenceChannelsReady reports false until a later connection
        // subscribes again.
        presenceChannelName = ""
        privateChannelName = ""
        resetAuthAndListenerErrors()
    }

    /**
     * Is CONNECTED and SUBSCRIBED
     */
    fun isPresenceChannelsReady(): Boolean {
        // Short-circuiting keeps an empty name from being looked up, and the channel must exist
        // and be subscribed before the connection state is checked.
        return presenceChannelName.isNotEmpty() &&
            pusher.getPresenceChannel(presenceChannelName) != null &&
            pusher.getPresenceChannel(presenceChannelName)
                .isSubscribed && isConnected()
    }

    internal fun refreshConnectionIfNeeded() {
        // Any one of the three flags is enough. When the client is still connected, only tokens
        // and subscriptions are redone. Otherwise connect() is called, and the listener subscribes
        // once CONNECTED arrives.
        if (pusherAuthorizer.hasAuthErrorOccurred() ||
            presenceListener.authError ||
            privateListener.authError
        ) {
            Timber.d("Re-Auth Pusher due to auth error")
            if (isConnected()) {
                requestAuthTokensAndSubscribe()
            } else {
                connect()
            }
        }
    }

    fun sendUserTyping(
        customer: UserApi,
        isTyping: Boolean
    ) {
        // Calls that arrive in quick succession are filtered by triggerThrottler before anything
        // is sent.
        triggerThrottler.throttle {
            val privateChannel = pusher.getPresenceChannel(presenceChannelName)
            val data = realTimeUserParser
                .toJson(RealTimeEventWithUserApiWrapper(RealTimeEventUserWrapper(customer)))
            // For example, isTyping = false sends USER_STOPPED_TYPING's event name with the same
            // customer payload.
            val eventType = if (isTyping) EventType.USER_TYPING.eventName
            else EventType.USER_STOPPED_TYPING.eventName
            privateChannel.trigger(eventType, data)
        }
    }
}
