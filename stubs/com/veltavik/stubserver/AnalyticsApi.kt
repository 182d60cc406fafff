// Stand-in for Amplitude's HTTP API (the event upload that the Amplitude SDK posts to its server
// URL, kit/analytics/trackers/AmplitudeTracker): the form fields v, client (the project key), e (a
// JSON array of events), upload_time and checksum (MD5 of v, client, e and upload_time); it keeps
// the events it is sent and prints each one, as the project's event stream would show it.
package com.veltavik.stubserver

import com.sun.net.httpserver.HttpExchange
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList

object AnalyticsApi {
  /** The events received, oldest first (event_type, user_id, event_properties, user_properties...). */
  @JvmStatic
  val events: MutableList<Map<String, Any?>> = CopyOnWriteArrayList()

  fun upload(exchange: HttpExchange) {
    val form = exchange.formBody()
    val key = form["client"].orEmpty()
    val batch = form["e"]
    val answer = when {
      key.isBlank() -> "invalid_api_key"
      batch == null -> "missing_event"
      md5(form["v"].orEmpty() + key + batch + form["upload_time"].orEmpty()) != form["checksum"] -> "bad_checksum"
      else -> {
        (StubServer.json.fromJson(batch) as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>().forEach { event ->
          events += event
          val fields = (event["event_properties"] as? Map<*, *>).orEmpty() + (event["user_properties"] as? Map<*, *>).orEmpty()
          println("analytics: ${event["event_type"]} user=${event["user_id"]} ${StubServer.json.toJson(fields)}")
        }
        "success"
      }
    }
    exchange.respondText(if (answer == "success") 200 else 400, answer, "text/plain")
  }

  private fun md5(text: String): String =
    MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
