// Stand-in for the help chat's help desk, the REST API that the SDK's ApiService calls (under
// help/, paths v1/...), kept in memory: the beacon's configuration (help-beacon.csv), customers
// identified by the SDK with their attributes, push tokens and the chat tokens issued to them, the
// agents (help-agents.csv), the knowledge base's articles (help-articles.csv) with their search,
// suggestions and ratings, and the conversations sent through the contact form with their threads
// and attachments.
package com.veltavik.stubserver

import com.sun.net.httpserver.HttpExchange
import java.io.InputStreamReader
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object HelpDesk {
  class Customer(val id: String, val email: String, var name: String) {
    val attributes = ConcurrentHashMap<String, String>()
  }

  class Agent(val id: String, val name: String, val available: Boolean) {
    fun toBeaconAgent() = mapOf("id" to id, "name" to name, "avatar" to null)
    fun toUser() = mapOf("id" to id, "type" to "agent", "displayName" to name, "initials" to HelpChat.initials(name))
  }

  class Article(val id: String, val collection: String, val title: String, val text: String) {
    val ratings = ConcurrentHashMap<String, String>()
    fun preview() = mapOf("id" to id, "name" to title, "preview" to text.replace(Regex("<[^>]*>"), " ").trim().take(120), "collectionId" to collection)
  }

  class Thread(val id: String, val text: String, val attachments: List<String>, val fromCustomer: Boolean) {
    val createdAt = HelpChat.now()
    var read = fromCustomer
  }

  class Conversation(val id: String, val number: Int, val customer: Customer, val subject: String) {
    val threads = mutableListOf<Thread>()
    val customFields = mutableListOf<Map<String, Any?>>()
    var updatedAt = HelpChat.now()
    fun preview() = synchronized(this) {
      mapOf(
        "id" to id, "number" to number, "subject" to subject, "preview" to threads.last().text.take(120),
        "status" to "active", "threadCount" to threads.size, "hasUnreadReplies" to threads.any { !it.read }, "updatedAt" to updatedAt
      )
    }
  }

  private const val PAGE_SIZE = 10

  val conversations = ConcurrentHashMap<String, Conversation>()
  private val attachments = ConcurrentHashMap<String, Multipart.Part>()
  val pushTokens = ConcurrentHashMap<String, String>()

  private val beacon: Map<String, String> by lazy { read("help-beacon.csv").associate { it[0] to it[1] } }

  val customers = ConcurrentHashMap<String, Customer>()
  private val customerIds = java.util.concurrent.atomic.AtomicLong(1000)
  private val tokens = ConcurrentHashMap<String, Customer>()

  val agents: List<Agent> by lazy { read("help-agents.csv").map { Agent(it[0], it[1], it[2].toBoolean()) } }

  val articles: List<Article> by lazy { read("help-articles.csv").map { Article(it[0], it[1], it[2], it[3]) } }

  /** The customer with [email], created on first sight (an anonymous visitor when [email] is blank). */
  fun customer(email: String, name: String?): Customer {
    val key = email.ifBlank { "visitor-" + UUID.randomUUID() }
    val customer = customers.getOrPut(key) { Customer(customerIds.incrementAndGet().toString(), email, name.orEmpty()) }
    if (!name.isNullOrBlank()) customer.name = name
    return customer
  }

  /** A new chat token for [customer]. */
  fun issueToken(customer: Customer): String = UUID.randomUUID().toString().also { tokens[it] = customer }

  fun customerForToken(token: String): Customer? = tokens[token]

  /** The articles whose title or text hold every word of [query], titles first. */
  fun search(query: String): List<Article> {
    val words = query.lowercase().split(Regex("\\W+")).filter { it.isNotEmpty() }
    fun plain(a: Article) = (a.title + " " + a.text.replace(Regex("<[^>]*>"), " ")).lowercase()
    return articles.filter { a -> words.isNotEmpty() && words.all { it in plain(a) } }
      .sortedByDescending { a -> words.count { it in a.title.lowercase() } }
  }

  fun handle(exchange: HttpExchange, path: List<String>) {
    val method = exchange.requestMethod
    if (path.size == 2 && path[0] == "files" && method == "GET") {
      val part = attachments[path[1]] ?: return exchange.respond(404, HelpChat.error(404, "No such file"))
      exchange.responseHeaders.add("Content-Type", part.type)
      exchange.sendResponseHeaders(200, part.bytes.size.toLong())
      return exchange.responseBody.use { it.write(part.bytes) }
    }
    val rest = if (path.firstOrNull() == "v1") path.drop(1) else return exchange.respond(404, HelpChat.error(404, "Not found"))
    val email = exchange.requestHeaders.getFirst("X-Customer-Email").orEmpty()
    val query = exchange.requestURI.query.orEmpty().split('&').associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
    val page = query["page"]?.toIntOrNull() ?: 1
    when {
      rest.size == 3 && rest[0] == "beacons" && rest[2] == "config" -> exchange.respond(200, config(rest[1]))
      rest.size == 3 && rest[0] == "beacons" && rest[2] == "agents" -> exchange.respond(200, mapOf("agents" to agents.filter { it.available }.map { it.toBeaconAgent() }))
      rest.size == 3 && rest[0] == "beacons" && rest[2] == "suggestions" ->
        exchange.respond(200, mapOf("items" to articles.take(beacon["suggestions"]?.toInt() ?: 3).map { it.preview() }))
      rest.size == 3 && rest[0] == "beacons" && rest[2] == "custom-fields" -> exchange.respond(200, emptyList<Any>())
      rest == listOf("docs", "search") -> {
        val found = search(query["query"].orEmpty())
        println("help: search \"${query["query"]}\" found ${found.size}")
        exchange.respond(200, mapOf("items" to found.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { it.preview() }, "paging" to mapOf("page" to page, "hasMore" to (page * PAGE_SIZE < found.size))))
      }
      rest.size == 3 && rest[0] == "docs" && rest[1] == "articles" -> {
        val article = articles.find { it.id == rest[2] } ?: return exchange.respond(404, HelpChat.error(404, "No such article"))
        println("help: article ${article.id} read")
        exchange.respond(200, mapOf("id" to article.id, "name" to article.title, "text" to article.text, "url" to StubServer.baseUrl + "help/docs/" + article.id,
          "related" to articles.filter { it.collection == article.collection && it !== article }.map { it.preview() }))
      }
      rest.size == 4 && rest[0] == "docs" && rest[3] == "rating" && method == "POST" -> {
        val article = articles.find { it.id == rest[2] } ?: return exchange.respond(404, HelpChat.error(404, "No such article"))
        val rater = email.ifEmpty { exchange.requestHeaders.getFirst("X-Device-Id").orEmpty() }
        if (article.ratings.putIfAbsent(rater, exchange.jsonBody().string("rating").orEmpty()) != null) {
          return exchange.respond(409, HelpChat.error(409, "Already rated"))
        }
        println("help: article ${article.id} rated ${article.ratings[rater]}")
        exchange.respond(200, emptyMap<String, Any>())
      }
      rest == listOf("customers", "identify") && method == "POST" -> {
        val body = exchange.jsonBody()
        val existed = customers.containsKey(body.string("email"))
        val customer = customer(body.string("email").orEmpty(), body.string("name"))
        body.map("attributes")?.forEach { (k, v) -> customer.attributes[k] = v.toString() }
        println("help: identified ${customer.email} (${customer.name}) ${customer.attributes.toSortedMap()}")
        exchange.respond(200, mapOf("exists" to existed))
      }
      rest == listOf("chats", "token") && method == "POST" ->
        exchange.respond(200, mapOf("token" to issueToken(customer(email, exchange.jsonBody().string("name")))))
      rest == listOf("chats", "token", "anonymous") && method == "POST" -> exchange.respond(200, mapOf("token" to issueToken(customer("", "Visitor"))))
      rest == listOf("devices") && method == "POST" -> {
        pushTokens[email] = exchange.jsonBody().string("token").orEmpty()
        println("help: push token of ${email.ifEmpty { "a visitor" }} registered")
        exchange.respond(200, emptyMap<String, Any>())
      }
      rest == listOf("attachments") && method == "POST" -> {
        val part = Multipart.parts(exchange).firstOrNull { it.fileName != null } ?: return exchange.respond(400, HelpChat.error(400, "No file"))
        val id = UUID.randomUUID().toString()
        attachments[id] = part
        println("help: attachment ${part.fileName} (${part.bytes.size} bytes)")
        exchange.respond(200, mapOf("id" to id, "url" to StubServer.baseUrl + "help/files/" + id))
      }
      rest.firstOrNull() == "conversations" -> conversation(exchange, rest.drop(1), email, page)
      else -> exchange.respond(404, HelpChat.error(404, "Not found"))
    }
  }

  private fun conversation(exchange: HttpExchange, rest: List<String>, email: String, page: Int) {
    val method = exchange.requestMethod
    val mine = conversations.values.filter { it.customer.email == email && email.isNotEmpty() }.sortedByDescending { it.number }
    if (rest.isEmpty() && method == "POST") {
      val body = exchange.jsonBody()
      val customer = customer(body.string("email") ?: email, body.string("name"))
      if (customer.email.isEmpty()) return exchange.respond(400, HelpChat.error(400, "An email is required"))
      val conversation = Conversation(UUID.randomUUID().toString(), conversations.size + 1, customer, body.string("subject").orEmpty())
      conversation.threads += Thread(UUID.randomUUID().toString(), body.string("text").orEmpty(), attachmentIds(body), true)
      conversation.customFields += body.maps("customFields")
      conversations[conversation.id] = conversation
      println("help: conversation #${conversation.number} from ${customer.email}: ${conversation.subject} / ${body.string("text")} (${attachmentIds(body).size} attachments)")
      return exchange.respond(201, mapOf("id" to conversation.id))
    }
    if (rest.isEmpty()) {
      return exchange.respond(200, mapOf("items" to mine.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { it.preview() }, "paging" to mapOf("page" to page, "hasMore" to (page * PAGE_SIZE < mine.size))))
    }
    if (rest == listOf("count")) return exchange.respond(200, mapOf("count" to mine.size))
    val conversation = mine.find { it.id == rest[0] } ?: return exchange.respond(404, HelpChat.error(404, "No such conversation"))
    when {
      rest.size == 2 && rest[1] == "threads" && method == "POST" -> {
        val body = exchange.jsonBody()
        synchronized(conversation) {
          conversation.threads += Thread(UUID.randomUUID().toString(), body.string("text").orEmpty(), attachmentIds(body), true)
          conversation.updatedAt = HelpChat.now()
        }
        println("help: reply to conversation #${conversation.number}: ${body.string("text")}")
        exchange.respond(200, emptyMap<String, Any>())
      }
      rest.size == 4 && rest[1] == "threads" && rest[3] == "read" && method == "POST" -> {
        val thread = synchronized(conversation) { conversation.threads.find { it.id == rest[2] } } ?: return exchange.respond(404, HelpChat.error(404, "No such thread"))
        thread.read = true
        exchange.respond(200, emptyMap<String, Any>())
      }
      rest.size == 2 && rest[1] == "subscription" && method == "POST" -> {
        pushTokens[email] = exchange.jsonBody().string("token").orEmpty()
        exchange.respond(200, emptyMap<String, Any>())
      }
      else -> exchange.respond(404, HelpChat.error(404, "Not found"))
    }
  }

  private fun attachmentIds(body: Map<String, Any?>): List<String> = (body["attachments"] as? List<*>).orEmpty().map { it.toString() }

  private fun config(beaconId: String): Map<String, Any?> = mapOf(
    "id" to beaconId, "siteId" to beacon["siteId"], "productId" to beacon["productId"], "companyName" to beacon["companyName"],
    "docsEnabled" to beacon["docsEnabled"].toBoolean(), "messagingEnabled" to beacon["messagingEnabled"].toBoolean(),
    "messaging" to mapOf(
      "authType" to beacon["authType"],
      "contactForm" to mapOf("customFieldsEnabled" to false, "showName" to true, "showSubject" to true, "allowAttachments" to true),
      "chat" to mapOf("enabled" to beacon["chatEnabled"].toBoolean(), "ratingsEnabled" to beacon["ratingsEnabled"].toBoolean(), "emailTranscriptEnabled" to false)
    ),
    "display" to mapOf("focusMode" to beacon["focusMode"])
  )

  private fun read(name: String): List<List<String>> {
    val stream = HelpDesk::class.java.getResourceAsStream(name) ?: error("$name is not on the class path (stubs/com/veltavik/stubserver/)")
    return InputStreamReader(stream, Charsets.UTF_8).useLines { lines ->
      lines.filter { it.isNotBlank() && !it.startsWith("#") }.map { AddressBook.splitCsv(it) }.toList()
    }
  }
}
