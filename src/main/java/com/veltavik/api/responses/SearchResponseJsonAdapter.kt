/*
 * Converts SearchResponse to and from JSON by delegating each list to a Moshi adapter for its
 * element type. Both keys are required and non-null: reading fails on an explicit null at once and
 * on a missing key after the object closes. Because no field has a default, the plain constructor
 * is called directly. Writing always emits existingStops then suggestions.
 */
package com.veltavik.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SearchResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchResponse>() {
  /**
   * Index 0 and index 1 here drive the when branches below, so reordering these names would swap
   * the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("existingStops", "suggestions")

  /**
   * The element adapters are resolved through the Moshi instance, so stops and suggestions decode
   * with whatever adapter it holds for those types.
   */
  private val listOfSearchStopResponseAdapter: JsonAdapter<List<SearchStopResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchStopResponse::class.java),
      emptySet(), "existingStops")

  private val listOfSearchSuggestionResponseAdapter: JsonAdapter<List<SearchSuggestionResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchSuggestionResponse::class.java),
      emptySet(), "suggestions")

  override fun fromJson(reader: JsonReader): SearchResponse {
    var existingStops: List<SearchStopResponse>? = null
    var suggestions: List<SearchSuggestionResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          existingStops = listOfSearchStopResponseAdapter.fromJson(reader)
          if (existingStops == null) {
            throw Util.unexpectedNull("existingStops", "existingStops", reader)
          }
        }
        1 -> {
          suggestions = listOfSearchSuggestionResponseAdapter.fromJson(reader)
          if (suggestions == null) {
            throw Util.unexpectedNull("suggestions", "suggestions", reader)
          }
        }
      }
    }
    reader.endObject()
    // An empty JSON array is accepted and gives an empty list; only an absent key reaches
    // missingProperty.
    return SearchResponse(
      existingStops ?: throw Util.missingProperty("existingStops", "existingStops", reader),
      suggestions ?: throw Util.missingProperty("suggestions", "suggestions", reader)
    )
  }

  /**
   * Throws on a null response instead of writing null.
   */
  override fun toJson(writer: JsonWriter, response: SearchResponse?) {
    if (response == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("existingStops")
    listOfSearchStopResponseAdapter.toJson(writer, response.existingStops)
    writer.name("suggestions")
    listOfSearchSuggestionResponseAdapter.toJson(writer, response.suggestions)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SearchResponse").append(')') }
}
