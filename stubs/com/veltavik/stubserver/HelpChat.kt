// Stand-in for the help chat's chat service, the REST API that the SDK's ChatApiService calls
// (under chat/, paths v1/...), kept in memory: chats started by a customer holding a chat token
// (issued by HelpDesk), their events (messages, attachments, line items), message counts, the
// realtime channel auth (signed for Realtime), ratings, end of chat and the available agents.
// An agent is played from outside (the launcher's agent command, or a test) through agentJoins,
// agentTyping and agentReplies, which store the event and publish it on the chat's
// realtime channels as the SDK's RealtimeEventParser reads them.
package com.veltavik.stubserver

import com.sun.net.httpserver.HttpExchange
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object HelpChat {
  class Chat(val id: String, val beaconId: String, val customer: HelpDesk.Customer) {
    val createdAt: String = now()
    var status = "active"
    var agent: HelpDesk.Agent? = null
    var rating: Pair<Int, String?>? = null
    var subject: String? = null
    val events = mutableListOf<Map<String, Any?>>()
    val idempotencyKeys = mutableMapOf<String, Map<String, Any?>>()
    val privateChannel get() = "private-chat-$id"
    val presenceChannel get() = "presence-chat-$id"
  }

  private const val PAGE_SIZE = 50

  val chats = ConcurrentHashMap<String, Chat>()

  /** Attachment bytes and type by id, served under chat/files/{id}. */
  private val files = ConcurrentHashMap<String, Pair<String, ByteArray>>()

  /** The chat started last (the one the launcher's agent command plays in). */
  @Volatile
  var latest: Chat? = null
    private set

  fun handle(exchange: HttpExchange, path: List<String>) {
    val method = exchange.requestMethod
    if (path.size == 2 && path[0] == "files" && method == "GET") {
      val (type, bytes) = files[path[1]] ?: return exchange.respond(404, error(404, "No such file"))
      exchange.responseHeaders.add("Content-Type", type)
      exchange.sendResponseHeaders(200, bytes.size.toLong())
      return exchange.responseBody.use { it.write(bytes) }
    }
    if (path.firstOrNull() != "v1") return exchange.respond(404, error(404, "Not found"))
    val rest = path.drop(1)
    if (rest.size == 5 && rest[0] == "sites" && rest[4] == "agents" && method == "GET") {
      return exchange.respond(200, mapOf("agents" to HelpDesk.agents.filter { it.available }.map { it.toBeaconAgent() }))
    }
    val customer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { HelpDesk.customerForToken(it) }
    if (customer == null) return exchange.respond(401, error(401, "Unknown chat token"))
    if (rest == listOf("realtime", "auth") && method == "POST") return realtimeAuth(exchange, customer)
    if (rest.size == 3 && rest[0] == "beacons" && rest[2] == "chats" && method == "POST") {
      return startChat(exchange, rest[1], customer)
    }
    if (rest.size < 2 || rest[0] != "chats") return exchange.respond(404, error(404, "Not found"))
    val chat = chats[rest[1]]?.takeIf { it.customer.id == customer.id }
      ?: return exchange.respond(404, error(404, "No such chat"))
    when {
      rest.size == 2 && method == "GET" -> exchange.respond(200, envelope(chat))
      rest.size == 3 && rest[2] == "events" && method == "GET" -> eventsPage(exchange, chat)
      rest.size == 3 && rest[2] == "events" && method == "POST" -> addMessage(exchange, chat, customer)
      rest.size == 4 && rest[2] == "events" && rest[3] == "count" -> exchange.respond(
        200, mapOf("results" to mapOf(chat.id to synchronized(chat) { chat.events.count { it["type"] == "message" } }))
      )
      rest.size == 4 && rest[2] == "events" -> synchronized(chat) { chat.events.find { it["id"] == rest[3] } }
        ?.let { exchange.respond(200, it) } ?: exchange.respond(404, error(404, "No such event"))
      rest.size == 3 && rest[2] == "attachments" && method == "POST" -> addAttachment(exchange, chat, customer)
      rest.size == 3 && rest[2] == "rating" && method == "POST" -> {
        val body = exchange.jsonBody()
        chat.rating = ((body["code"] as? Number)?.toInt() ?: 0) to body.string("comments")
        println("chat: ${chat.id} rated ${chat.rating}")
        exchange.respond(200, emptyMap<String, Any>())
      }
      rest.size == 3 && rest[2] == "beacon-closed" && method == "POST" -> exchange.respond(200, user(customer))
      rest.size == 3 && rest[2] == "end" && method == "POST" -> {
        end(chat, "customerEnded")
        exchange.respond(200, envelope(chat))
      }
      else -> exchange.respond(404, error(404, "Not found"))
    }
  }

  private fun startChat(exchange: HttpExchange, beaconId: String, customer: HelpDesk.Customer) {
    val body = exchange.jsonBody()
    val chat = Chat(UUID.randomUUID().toString(), beaconId, customer)
    // The first text is the chat's subject, not one of its messages
    chat.subject = body.string("text")
    chats[chat.id] = chat
    latest = chat
    println("chat: ${customer.email} started ${chat.id}: ${body.string("text")}")
    exchange.respond(201, envelope(chat))
  }

  private fun addMessage(exchange: HttpExchange, chat: Chat, customer: HelpDesk.Customer) {
    val key = exchange.requestHeaders.getFirst("Idempotency-Key").orEmpty()
    val body = exchange.jsonBody()
    synchronized(chat) {
      if (key.isEmpty() || key !in chat.idempotencyKeys) {
        val event = addEvent(chat, "message", body.string("text"), user(customer), body.maps("attachments"))
        if (key.isNotEmpty()) chat.idempotencyKeys[key] = event
        println("chat: ${customer.email} wrote in ${chat.id}: ${body.string("text")}")
      }
    }
    exchange.respond(200, envelope(chat))
  }

  private fun addAttachment(exchange: HttpExchange, chat: Chat, customer: HelpDesk.Customer) {
    val part = Multipart.parts(exchange).firstOrNull { it.fileName != null }
      ?: return exchange.respond(400, error(400, "No file"))
    val id = UUID.randomUUID().toString()
    files[id] = part.type to part.bytes
    val url = StubServer.baseUrl + "chat/files/$id"
    val attachment = mapOf(
      "id" to id, "name" to part.fileName, "url" to url, "size" to part.bytes.size, "mime" to part.type,
      "thumbnailUrl" to mapOf("large" to url)
    )
    val event = synchronized(chat) { addEvent(chat, "message", null, user(customer), listOf(attachment)) }
    println("chat: ${customer.email} sent ${part.fileName} (${part.bytes.size} bytes) in ${chat.id}")
    exchange.respond(200, event)
  }

  private fun realtimeAuth(exchange: HttpExchange, customer: HelpDesk.Customer) {
    val form = Multipart.parts(exchange).associate { it.name to it.bytes.toString(Charsets.UTF_8) }
    val socketId = form["socket_id"] ?: return exchange.respond(400, error(400, "No socket id"))
    val channel = form["channel_name[0]"] ?: return exchange.respond(400, error(400, "No channel"))
    val chat = chats.values.find { it.privateChannel == channel || it.presenceChannel == channel }
    if (chat == null || chat.customer.id != customer.id) {
      return exchange.respond(200, mapOf(channel to mapOf("status" to 403, "data" to mapOf("auth" to ""))))
    }
    val channelData = if (channel.startsWith("presence-")) {
      StubServer.json.toJson(mapOf("user_id" to customer.id, "user_info" to mapOf("name" to customer.name)))
    } else null
    val data = listOfNotNull("auth" to Realtime.sign(socketId, channel, channelData), channelData?.let { "channel_data" to it }).toMap()
    exchange.respond(200, mapOf(channel to mapOf("status" to 200, "data" to data)))
  }

  private fun eventsPage(exchange: HttpExchange, chat: Chat) {
    val page = exchange.requestURI.query.orEmpty().split('&').find { it.startsWith("page=") }
      ?.substringAfter('=')?.toIntOrNull() ?: 1
    val events = synchronized(chat) { chat.events.toList() }
    val results = events.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
    exchange.respond(200, mapOf("results" to results, "pagination" to mapOf("page" to page, "hasMore" to (page * PAGE_SIZE < events.size))))
  }

  /** The agent [name] (one of HelpDesk's agents) takes the latest chat. */
  fun agentJoins(name: String): Chat {
    val chat = checkNotNull(latest) { "No chat started" }
    val agent = HelpDesk.agents.find { it.name.equals(name, true) || it.id == name } ?: error("No agent $name")
    chat.agent = agent
    Realtime.publish(chat.presenceChannel, "agent-joined", StubServer.json.toJson(mapOf("chatId" to chat.id, "agent" to agent.toUser())))
    println("chat: ${agent.name} joined ${chat.id}")
    return chat
  }

  /** The agent of the latest chat starts ([typing]) or stops typing. */
  fun agentTyping(typing: Boolean) {
    val chat = checkNotNull(latest) { "No chat started" }
    val agent = checkNotNull(chat.agent) { "No agent in the chat" }
    val event = if (typing) "client-user-typing" else "client-user-stopped-typing"
    Realtime.publish(chat.presenceChannel, event, StubServer.json.toJson(mapOf("data" to mapOf("user" to agent.toUser(), "isNote" to false))))
  }

  /** The agent of the latest chat writes [text]. */
  fun agentReplies(text: String) {
    val chat = checkNotNull(latest) { "No chat started" }
    val agent = checkNotNull(chat.agent) { "No agent in the chat" }
    val event = synchronized(chat) { addEvent(chat, "message", text, agent.toUser(), emptyList()) }
    Realtime.publish(chat.privateChannel, "message-added", StubServer.json.toJson(mapOf("chatId" to chat.id, "eventId" to event["id"])))
    println("chat: ${agent.name} replied in ${chat.id}: $text")
  }

  /** The chat ends (its customer ended it). */
  private fun end(chat: Chat, reason: String) {
    chat.status = "ended"
    Realtime.publish(chat.privateChannel, "chat-ended", StubServer.json.toJson(mapOf("chatId" to chat.id, "reason" to reason)))
    println("chat: ${chat.id} ended ($reason)")
  }

  private fun addEvent(chat: Chat, type: String, body: String?, author: Map<String, Any?>, attachments: List<Map<String, Any?>>): Map<String, Any?> {
    val event = mapOf(
      "id" to UUID.randomUUID().toString(), "type" to type, "body" to body, "createdAt" to now(),
      "author" to author, "attachments" to attachments
    )
    chat.events.add(event)
    return event
  }

  private fun envelope(chat: Chat): Map<String, Any?> = mapOf(
    "id" to chat.id, "status" to chat.status, "pusherPresence" to chat.presenceChannel,
    "pusherPrivate" to chat.privateChannel, "pusher" to listOf(chat.privateChannel, chat.presenceChannel),
    "agent" to chat.agent?.toUser(), "customer" to user(chat.customer), "createdAt" to chat.createdAt
  )

  private fun user(customer: HelpDesk.Customer) = mapOf(
    "id" to customer.id, "type" to "customer", "displayName" to customer.name, "initials" to initials(customer.name)
  )

  internal fun initials(name: String) = name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1).uppercase() }

  internal fun error(status: Int, message: String) = mapOf("status" to status, "message" to message)

  internal fun now(): String = OffsetDateTime.now(ZoneOffset.UTC).toString()
}
