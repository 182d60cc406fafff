// Stand-in for the address look-up behind the app's own HTTP API (addresses/search,
// addresses/geocode; see StubServer.kt): the small made-up address table addresses.csv beside this
// file, searched by word prefixes and ranked by distance to the caller's point.
package com.veltavik.stubserver

import java.io.InputStreamReader
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class AddressBook(val entries: List<Entry>) {

  class Entry(
    val placeId: String,
    val addressLineOne: String,
    val addressLineTwo: String,
    val placeTypes: List<String>,
    val latitude: Double,
    val longitude: Double,
  ) {
    val address: String get() = if (addressLineTwo.isEmpty()) addressLineOne else "$addressLineOne, $addressLineTwo"
    val words: List<String> = words("$addressLineOne $addressLineTwo")

    /** Search tokens name the place they came from, so a token alone can be geocoded. */
    val searchToken: String get() = TOKEN_PREFIX + placeId
  }

  fun byPlaceId(placeId: String): Entry? = entries.firstOrNull { it.placeId == placeId }

  fun bySearchToken(token: String): Entry? =
    token.takeIf { it.startsWith(TOKEN_PREFIX) }?.let { byPlaceId(it.removePrefix(TOKEN_PREFIX)) }

  /**
   * Entries whose words start with every word of [query], those with more whole-word matches first,
   * then the nearest to [near].
   */
  fun search(query: String, near: Pair<Double, Double>?, limit: Int = 5): List<Entry> {
    val tokens = words(query)
    if (tokens.isEmpty()) return emptyList()
    return entries
      .filter { matches(tokens, it.words) }
      .sortedWith(
        compareByDescending<Entry> { entry -> tokens.count { it in entry.words } }
          .thenBy { entry -> near?.let { distanceMeters(it.first, it.second, entry.latitude, entry.longitude) } ?: 0.0 }
          .thenBy { it.addressLineOne }
      )
      .take(limit)
  }

  /** The entry nearest to the point, with its distance in metres. */
  fun nearest(latitude: Double, longitude: Double): Pair<Entry, Double>? =
    entries.map { it to distanceMeters(latitude, longitude, it.latitude, it.longitude) }.minByOrNull { it.second }

  companion object {
    const val TOKEN_PREFIX = "st-"

    fun words(text: String): List<String> =
      text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

    /** Every query word is the start of some word of the text. */
    fun matches(tokens: List<String>, words: List<String>): Boolean =
      tokens.all { token -> words.any { it.startsWith(token) } }

    /** Great-circle distance. */
    fun distanceMeters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
      val dLat = Math.toRadians(lat2 - lat1)
      val dLng = Math.toRadians(lng2 - lng1)
      val a = sin(dLat / 2) * sin(dLat / 2) +
        cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
      return 6_371_000.0 * 2 * atan2(sqrt(a), sqrt(1 - a))
    }

    /** The table shipped beside this class (lines starting with # are comments). */
    fun load(): AddressBook {
      val stream = AddressBook::class.java.getResourceAsStream("addresses.csv")
        ?: error("addresses.csv is not on the class path (stubs/com/veltavik/stubserver/)")
      val entries = InputStreamReader(stream, Charsets.UTF_8).useLines { lines ->
        lines.filter { it.isNotBlank() && !it.startsWith("#") }
          .map { line ->
            val f = splitCsv(line)
            Entry(f[0], f[1], f[2], f[3].split('|').filter { it.isNotEmpty() }, f[4].toDouble(), f[5].toDouble())
          }
          .toList()
      }
      return AddressBook(entries)
    }

    /** Comma separated fields; a field in double quotes may hold commas. */
    internal fun splitCsv(line: String): List<String> {
      val fields = ArrayList<String>()
      val field = StringBuilder()
      var quoted = false
      for (c in line) {
        when {
          c == '"' -> quoted = !quoted
          c == ',' && !quoted -> { fields.add(field.toString().trim()); field.setLength(0) }
          else -> field.append(c)
        }
      }
      fields.add(field.toString().trim())
      return fields
    }
  }
}
