// Stand-in for the help chat's realtime service: a WebSocket server speaking the Pusher channels
// protocol (version 7) that the SDK's PusherService connects to through the real Pusher client.
// It sends connection_established with a socket id, checks each private or presence subscription's
// signature (HMAC-SHA256 of socket id, channel and channel data with the app secret, the one
// HelpChat's realtime auth endpoint signs with), answers pings and delivers events published to a
// channel by HelpChat to the sockets subscribed to it.
package com.veltavik.stubserver

import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

object Realtime {
  const val APP_KEY = "stand-in-realtime-key"
  private const val APP_SECRET = "stand-in-realtime-secret"

  private var server: Server? = null
  private val socketIds = AtomicLong(1000)

  /** Sockets by channel name. */
  private val channels = ConcurrentHashMap<String, MutableSet<WebSocket>>()

  /** Starts the server on a free loopback port (idempotent) and returns the port. */
  @Synchronized
  fun start(): Int {
    server?.let { return it.port }
    val created = Server(InetSocketAddress("localhost", 0))
    created.isReuseAddr = true
    // Started from a daemon thread, so the server's threads are daemons too.
    Thread { created.start() }.apply { isDaemon = true; start(); join() }
    created.started.await()
    server = created
    return created.port
  }

  /** The signature a subscription to [channel] from [socketId] must carry, as "key:hex". */
  fun sign(socketId: String, channel: String, channelData: String?): String {
    val mac = Mac.getInstance("HmacSHA256")
    mac.init(SecretKeySpec(APP_SECRET.toByteArray(), "HmacSHA256"))
    val text = listOfNotNull(socketId, channel, channelData).joinToString(":")
    return APP_KEY + ":" + mac.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
  }

  /** Sends [event] with [data] (a JSON text) to every socket subscribed to [channel]. */
  fun publish(channel: String, event: String, data: String) {
    val frame = StubServer.json.toJson(mapOf("event" to event, "channel" to channel, "data" to data))
    channels[channel].orEmpty().filter { it.isOpen }.forEach { it.send(frame) }
    println("realtime: $event on $channel")
  }

  /** True when some socket is subscribed to [channel]. */
  fun isSubscribed(channel: String): Boolean = channels[channel].orEmpty().any { it.isOpen }

  private class Server(address: InetSocketAddress) : WebSocketServer(address) {
    val started = java.util.concurrent.CountDownLatch(1)

    override fun onStart() = started.countDown()

    override fun onOpen(socket: WebSocket, handshake: ClientHandshake) {
      if (!handshake.resourceDescriptor.startsWith("/app/$APP_KEY")) {
        socket.send(frame("pusher:error", mapOf("message" to "Unknown app key", "code" to 4001)))
        socket.close(4001)
        return
      }
      val id = "${socketIds.incrementAndGet()}.${socketIds.incrementAndGet()}"
      socket.setAttachment(id)
      socket.send(frame("pusher:connection_established", mapOf("socket_id" to id, "activity_timeout" to 120)))
    }

    override fun onMessage(socket: WebSocket, message: String) {
      @Suppress("UNCHECKED_CAST")
      val request = StubServer.json.fromJson(message) as? Map<String, Any?> ?: return
      val data = request.map("data") ?: emptyMap()
      when (request.string("event")) {
        "pusher:ping" -> socket.send(frame("pusher:pong", emptyMap<String, Any>()))
        "pusher:subscribe" -> subscribe(socket, data)
        "pusher:unsubscribe" -> data.string("channel")?.let { channels[it]?.remove(socket) }
      }
    }

    private fun subscribe(socket: WebSocket, data: Map<String, Any?>) {
      val channel = data.string("channel") ?: return
      val channelData = data.string("channel_data")
      val signed = channel.startsWith("private-") || channel.startsWith("presence-")
      if (signed && data.string("auth") != sign(socket.getAttachment(), channel, channelData)) {
        socket.send(frame("pusher:subscription_error", mapOf("type" to "AuthError", "status" to 401), channel))
        return
      }
      channels.getOrPut(channel) { ConcurrentHashMap.newKeySet() }.add(socket)
      val answer = if (channel.startsWith("presence-")) {
        @Suppress("UNCHECKED_CAST")
        val member = channelData?.let { StubServer.json.fromJson(it) as? Map<String, Any?> }.orEmpty()
        val id = member["user_id"]?.toString() ?: socket.getAttachment<String>()
        mapOf("presence" to mapOf("ids" to listOf(id), "hash" to mapOf(id to member["user_info"]), "count" to 1))
      } else {
        emptyMap()
      }
      socket.send(frame("pusher_internal:subscription_succeeded", answer, channel))
      println("realtime: subscribed to $channel")
    }

    override fun onClose(socket: WebSocket, code: Int, reason: String?, remote: Boolean) {
      channels.values.forEach { it.remove(socket) }
    }

    override fun onError(socket: WebSocket?, e: Exception) {
      if (socket == null) started.countDown()
    }

    private fun frame(event: String, data: Any, channel: String? = null): String =
      StubServer.json.toJson(listOfNotNull("event" to event, channel?.let { "channel" to it }, "data" to StubServer.json.toJson(data)).toMap())
  }
}
