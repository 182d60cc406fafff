/*
 * Converts SearchSuggestionResponse objects to and from JSON objects with Moshi. fromJson matches
 * each key to a position in options and decodes its value with one of three delegate adapters. It
 * records in mask0 whether addressLineTwo was present, then builds the object through a
 * constructor found by reflection and cached in constructorRef. toJson writes all six keys in a
 * fixed order.
 */
package com.veltavik.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class SearchSuggestionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchSuggestionResponse>() {
  /**
   * Order matters: selectName returns the index of the matching name in this list, and fromJson's
   * branches 0 to 5 rely on that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("searchToken", "placeId",
      "addressLineOne", "addressLineTwo", "placeTypes", "address")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "searchToken")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "placeTypes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  @Volatile
  private var constructorRef: Constructor<SearchSuggestionResponse>? = null

  override fun fromJson(reader: JsonReader): SearchSuggestionResponse {
    reader.beginObject()
    // All bits start set, which asks for each defaultable argument's default; only bit 3 (0x0008),
    // for the fourth argument addressLineTwo, is ever cleared, turning -1 into -9.
    var mask0 = -1
    var searchToken: String? = null
    var placeId: String? = null
    var addressLineOne: String? = null
    var addressLineTwo: String? = null
    var placeTypes: List<String>? = null
    var address: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the JSON are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required string fails here with unexpectedNull, while an
          // absent key fails later with missingProperty.
          searchToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchToken",
              "searchToken", reader)
        }
        1 -> {
          placeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeId", "placeId",
              reader)
        }
        2 -> {
          addressLineOne = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("addressLineOne", "addressLineOne", reader)
        }
        3 -> {
          addressLineTwo = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("addressLineTwo", "addressLineTwo", reader)
          // Clear the default-argument bit so the constructor uses the parsed value.
          mask0 = mask0 and 0x0008.inv()
        }
        4 -> {
          placeTypes = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("placeTypes", "placeTypes", reader)
        }
        5 -> {
          // Only address accepts a JSON null, and it also stays null when the key is missing.
          address = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // The constructor takes the six fields plus the int mask and a marker parameter, which is
    // passed as null.
    val localConstructor: Constructor<SearchSuggestionResponse> = this.constructorRef ?:
        SearchSuggestionResponse::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, List::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it }
    // addressLineTwo may still be null here; its bit in the mask is then still set, so the
    // constructor uses its default value instead.
    return localConstructor.newInstance(searchToken ?: throw Util.missingProperty("searchToken",
        "searchToken", reader), placeId ?: throw Util.missingProperty("placeId", "placeId", reader),
        addressLineOne ?: throw Util.missingProperty("addressLineOne", "addressLineOne", reader),
        addressLineTwo, placeTypes ?: throw Util.missingProperty("placeTypes", "placeTypes",
        reader), address, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: SearchSuggestionResponse?) {
    // Null values are rejected rather than written; callers that need null output must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("searchToken")
    stringAdapter.toJson(writer, value_.searchToken)
    writer.name("placeId")
    stringAdapter.toJson(writer, value_.placeId)
    writer.name("addressLineOne")
    stringAdapter.toJson(writer, value_.addressLineOne)
    writer.name("addressLineTwo")
    stringAdapter.toJson(writer, value_.addressLineTwo)
    writer.name("placeTypes")
    listOfStringAdapter.toJson(writer, value_.placeTypes)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.endObject()
  }

  /**
   * 46 is the exact length of the resulting string: 21 + 24 + 1 characters.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SearchSuggestionResponse").append(')') }
}
