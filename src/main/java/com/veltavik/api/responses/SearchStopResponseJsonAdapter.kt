/*
 * Reads and writes SearchStopResponse as a JSON object with one required string id. Unknown keys
 * are skipped, a null id fails immediately, and a missing id fails after the object closes.
 * Writing emits only the id.
 */
package com.veltavik.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SearchStopResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchStopResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): SearchStopResponse {
    // Stays null until an "id" key is read, which is how a missing key is detected after the loop.
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
      }
    }
    reader.endObject()
    // For example, {"name":"x"} skips name, leaves id null, and throws here naming id.
    return SearchStopResponse(
      id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  /**
   * A null response throws; use nullSafe for nullable output.
   */
  override fun toJson(writer: JsonWriter, response: SearchStopResponse?) {
    if (response == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, response.id)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SearchStopResponse").append(')') }
}
