// Stand-in for the app's own HTTP API (api/CircuitApiService: optimize, addresses/search,
// addresses/geocode), the help chat (chat/, HelpChat.kt and Realtime.kt; help/, HelpDesk.kt), and its cloud functions (data/functions/FireFunctionsService: appFeedback,
// cancelSubscription, joinTeam under functions/), Amplitude's event upload (amplitude,
// AnalyticsApi.kt) and the importer's file conversion (convert, FileConversion.kt): a small HTTP
// server (the JDK's com.sun.net.httpserver) on the loopback address that does the work against the
// Firestore stand-in of this process (FirebaseFirestore.getInstance()) and the address table
// addresses.csv.
package com.veltavik.stubserver

import com.google.firebase.firestore.FirebaseFirestore
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.BindException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

/**
 * Start with [start] (idempotent) before the app builds its HTTP clients. It listens on the port of
 * the system property `veltavik.stub.port` (default 8780), or on a free port when that one is taken
 * (another Robolectric sandbox's server), and points the settings `veltavik.api.url`,
 * `veltavik.functions.url`, `veltavik.amplitude.url` and `veltavik.converter.url` at itself
 * unless they were set to something else. It must be started from the class loader the app runs in
 * (inside the Robolectric sandbox), so that it writes to the same Firestore stand-in the app reads.
 */
object StubServer {
  const val DEFAULT_PORT = 8780
  const val PORT_PROPERTY = "veltavik.stub.port"
  const val API_URL_PROPERTY = "veltavik.api.url"
  const val FUNCTIONS_URL_PROPERTY = "veltavik.functions.url"
  const val ANALYTICS_URL_PROPERTY = "veltavik.amplitude.url"
  const val CONVERTER_URL_PROPERTY = "veltavik.converter.url"
  const val CHAT_URL_PROPERTY = "veltavik.chat.url"
  const val HELP_URL_PROPERTY = "veltavik.help.url"
  const val REALTIME_URL_PROPERTY = "veltavik.chat.realtime.url"
  const val REALTIME_KEY_PROPERTY = "veltavik.chat.realtime.key"

  private var server: HttpServer? = null

  /** While set, the server fails each request with an internal error (as a server with a fault would). */
  @JvmStatic
  @Volatile
  var failing = false

  internal val json: JsonAdapter<Any> = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

  internal val addressBook: AddressBook by lazy { AddressBook.load() }

  internal val firestore: FirebaseFirestore get() = FirebaseFirestore.getInstance()

  /** Daemon threads: the server never keeps the JVM alive. */
  private val daemons = ThreadFactory { runnable -> Thread(runnable, "stub-server").apply { isDaemon = true } }

  /** Optimisations run one after another, after the request that asked for them was answered. */
  internal val worker = Executors.newSingleThreadExecutor(daemons)

  /** The base URL of the API, e.g. http://localhost:8780/ (the functions are under functions/). */
  @JvmStatic
  val baseUrl: String get() = "http://localhost:$port/"

  @JvmStatic
  val port: Int get() = checkNotNull(server) { "StubServer is not started" }.address.port

  @JvmStatic
  @Synchronized
  fun start(): String {
    if (server == null) {
      val loopback = InetAddress.getLoopbackAddress()
      val wanted = Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT)
      val created = try {
        HttpServer.create(InetSocketAddress(loopback, wanted), 0)
      } catch (e: BindException) {
        HttpServer.create(InetSocketAddress(loopback, 0), 0)
      }
      created.executor = Executors.newCachedThreadPool(daemons)
      created.createContext("/") { exchange -> dispatch(exchange) }
      // Started from a daemon thread, so the server's dispatcher thread is a daemon too.
      daemons.newThread { created.start() }.apply { start(); join() }
      server = created
    }
    pointAt(API_URL_PROPERTY, baseUrl)
    pointAt(FUNCTIONS_URL_PROPERTY, baseUrl + "functions/")
    pointAt(ANALYTICS_URL_PROPERTY, baseUrl + "amplitude")
    pointAt(CONVERTER_URL_PROPERTY, baseUrl + "convert")
    pointAt(CHAT_URL_PROPERTY, baseUrl + "chat/")
    pointAt(HELP_URL_PROPERTY, baseUrl + "help/")
    pointAt(REALTIME_URL_PROPERTY, "ws://localhost:${Realtime.start()}")
    pointAt(REALTIME_KEY_PROPERTY, Realtime.APP_KEY)
    return baseUrl
  }

  @JvmStatic
  @Synchronized
  fun stop() {
    server?.stop(0)
    server = null
  }

  /** Sets the setting to [url] unless someone else set it (start() notes what it set last). */
  private fun pointAt(property: String, url: String) {
    val current = System.getProperty(property)
    if (current == null || current == System.getProperty("$property.stub")) {
      System.setProperty(property, url)
      System.setProperty("$property.stub", url)
    }
  }

  private fun dispatch(exchange: HttpExchange) {
    try {
      check(!failing) { "the server has a fault" }
      val path = exchange.requestURI.path.trim('/').split('/')
      when (path.first()) {
        "chat" -> return HelpChat.handle(exchange, path.drop(1))
        "help" -> return HelpDesk.handle(exchange, path.drop(1))
      }
      if (exchange.requestMethod != "POST") {
        return exchange.respond(405, mapOf("error" to mapOf("type" to "method_not_allowed")))
      }
      when (exchange.requestURI.path.trimEnd('/')) {
        "/optimize" -> Optimizer.handle(exchange)
        "/addresses/search" -> AddressApi.search(exchange)
        "/addresses/geocode" -> AddressApi.geocode(exchange)
        "/functions/appFeedback" -> CloudFunctions.appFeedback(exchange)
        "/functions/cancelSubscription" -> CloudFunctions.cancelSubscription(exchange)
        "/functions/joinTeam" -> CloudFunctions.joinTeam(exchange)
        "/amplitude" -> AnalyticsApi.upload(exchange)
        "/convert" -> FileConversion.convert(exchange)
        else -> exchange.respond(404, mapOf("error" to mapOf("type" to "not_found")))
      }
    } catch (e: Exception) {
      try {
        exchange.respond(500, mapOf("error" to mapOf("type" to "internal", "message" to e.toString())))
      } catch (ignored: IOException) {
      }
    } finally {
      exchange.close()
    }
  }
}

/** The JSON body as a map (an empty or non-object body gives an empty map). */
@Suppress("UNCHECKED_CAST")
internal fun HttpExchange.jsonBody(): Map<String, Any?> {
  val text = requestBody.readBytes().toString(Charsets.UTF_8)
  if (text.isBlank()) return emptyMap()
  return StubServer.json.fromJson(text) as? Map<String, Any?> ?: emptyMap()
}

/** The form-encoded body (application/x-www-form-urlencoded). */
internal fun HttpExchange.formBody(): Map<String, String> =
  requestBody.readBytes().toString(Charsets.UTF_8)
    .split('&')
    .filter { it.isNotEmpty() }
    .associate { pair ->
      val name = pair.substringBefore('=')
      val value = pair.substringAfter('=', "")
      URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

internal fun HttpExchange.respond(status: Int, body: Any, headers: Map<String, String> = emptyMap()) {
  headers.forEach { (name, value) -> responseHeaders.add(name, value) }
  respondText(status, StubServer.json.toJson(body), "application/json")
}

internal fun HttpExchange.respondText(status: Int, text: String, type: String) {
  val bytes = text.toByteArray(Charsets.UTF_8)
  responseHeaders.add("Content-Type", "$type; charset=utf-8")
  sendResponseHeaders(status, bytes.size.toLong())
  responseBody.use { it.write(bytes) }
}

internal fun Map<String, Any?>.string(key: String): String? = this[key] as? String

internal fun Map<String, Any?>.double(key: String): Double? = (this[key] as? Number)?.toDouble()

@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.map(key: String): Map<String, Any?>? = this[key] as? Map<String, Any?>

@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.maps(key: String): List<Map<String, Any?>> =
  (this[key] as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>()
