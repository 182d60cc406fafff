/*
 * Reads and writes SearchRequest as a JSON object with Moshi. fromJson clears a bit in an int mask
 * for each defaulted parameter it finds in the JSON. It then builds the object through a
 * constructor found by reflection, which applies the Kotlin default value for every parameter
 * whose bit is still set. That constructor is looked up on the first read and cached in a volatile
 * field. toJson writes all four fields.
 */
package com.veltavik.api.requests

import com.veltavik.api.SearchMode
import com.veltavik.kit.utils.PointBounds
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class SearchRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "query",
      "bounds",
      "locations",
      "searchMode",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "query")

  private val nullablePointBoundsAdapter: JsonAdapter<PointBounds?> = moshi.adapter(PointBounds::class.java,
      emptySet(), "bounds")

  private val nullableLocationsRequestAdapter: JsonAdapter<LocationsRequest?> = moshi.adapter(LocationsRequest::class.java,
      emptySet(), "locations")

  private val searchModeAdapter: JsonAdapter<SearchMode> = moshi.adapter(SearchMode::class.java,
      emptySet(), "searchMode")

  @Volatile
  private var constructorRef: Constructor<SearchRequest>? = null

  override fun fromJson(reader: JsonReader): SearchRequest {
    // A cleared bit tells the defaults constructor that the parameter was read from the JSON.
    var mask0 = -1
    // query has no default, so bit 0 is never cleared; it is required and is checked after the
    // loop.
    var query: String? = null
    var bounds: PointBounds? = null
    var locations: LocationsRequest? = null
    var searchMode: SearchMode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
            reader)

        1 -> {
          bounds = nullablePointBoundsAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null is kept
          // rather than replaced by the default.
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          locations = nullableLocationsRequestAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          // An explicit null searchMode is rejected because the property type is non-null.
          searchMode = searchModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchMode",
              "searchMode", reader)
          // Example: a body with only query and searchMode ends with mask0 = -1 and not 8 = -9
          // (...11110111), so bounds and locations take their null defaults.
          mask0 = mask0 and (1 shl 3).inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Concurrent first reads may each look the constructor up and each write the cache; every
    // lookup targets the same constructor signature.
    val localConstructor: Constructor<SearchRequest> = this.constructorRef
        ?: SearchRequest::class.java.getDeclaredConstructor(String::class.java,
            PointBounds::class.java, LocationsRequest::class.java, SearchMode::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // searchMode is null here when absent, and the still-set bit 3 makes the constructor use
    // SearchMode.ALL; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
        query ?: throw Util.missingProperty("query", "query", reader),
        bounds,
        locations,
        searchMode,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value.query)
    writer.name("bounds")
    nullablePointBoundsAdapter.toJson(writer, value.bounds)
    writer.name("locations")
    nullableLocationsRequestAdapter.toJson(writer, value.locations)
    writer.name("searchMode")
    searchModeAdapter.toJson(writer, value.searchMode)
    writer.endObject()
  }

  /**
   * The capacity of 35 matches the result length: 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("SearchRequest").append(')')
  }
}
