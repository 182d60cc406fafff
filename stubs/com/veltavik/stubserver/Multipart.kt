// The stand-in server's reader of multipart/form-data request bodies (file uploads and forms).
package com.veltavik.stubserver

import com.sun.net.httpserver.HttpExchange

internal object Multipart {
  class Part(val name: String, val fileName: String?, val type: String, val bytes: ByteArray)

  /** The parts of the request's multipart body, in order (none when the body is not multipart). */
  fun parts(exchange: HttpExchange): List<Part> {
    val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
    val boundary = contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return emptyList()
    val body = exchange.requestBody.readBytes()
    val delimiter = "--$boundary".toByteArray()
    val parts = mutableListOf<Part>()
    var start = indexOf(body, delimiter, 0)
    while (start >= 0) {
      val headerStart = start + delimiter.size + 2
      val next = indexOf(body, delimiter, headerStart)
      if (next < 0 || headerStart > body.size) break
      val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), headerStart)
      if (headerEnd < 0 || headerEnd > next) break
      val headers = String(body, headerStart, headerEnd - headerStart, Charsets.UTF_8).split("\r\n")
      val disposition = headers.find { it.startsWith("Content-Disposition", true) }.orEmpty()
      val type = headers.find { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim() ?: "text/plain"
      val bytes = body.copyOfRange(headerEnd + 4, next - 2)
      parts += Part(attribute(disposition, "name").orEmpty(), attribute(disposition, "filename"), type, bytes)
      start = next
    }
    return parts
  }

  /**
   * Only quoted parameter values are read here, while Content-Disposition also allows bare token
   * values; a part sent as name=field gets an empty name, and an unquoted filename gives null.
   */
  private fun attribute(header: String, name: String): String? =
    Regex("""(?:^|[;\s])$name="([^"]*)"""").find(header)?.groupValues?.get(1)

  private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
    outer@ for (i in from..data.size - pattern.size) {
      for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
      return i
    }
    return -1
  }
}
