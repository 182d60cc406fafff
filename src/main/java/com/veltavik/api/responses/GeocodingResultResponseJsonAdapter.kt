/*
 * Converts GeocodingResultResponse to and from JSON by reading each known key into a local
 * variable, then building the object once the whole JSON object has been read. Keys are matched by
 * index against the options list, and each index picks the delegate adapter for that field.
 * Because addressLineTwo has a Kotlin default, building goes through the reflective
 * default-argument constructor, which is found once and cached. A bit mask tells that constructor
 * whether to use the default. Writing emits all seven fields in the fixed order below, including a
 * null address.
 */
package com.veltavik.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GeocodingResultResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeocodingResultResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("placeId",
      "addressLineOne", "addressLineTwo", "placeTypes", "latitude", "longitude", "address")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "placeId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "placeTypes")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  /**
   * Lazily cached synthetic constructor; if threads race on the first call, each may look it up,
   * and any of the resulting references works.
   */
  @Volatile
  private var constructorRef: Constructor<GeocodingResultResponse>? = null

  override fun fromJson(reader: JsonReader): GeocodingResultResponse {
    reader.beginObject()
    var placeId: String? = null
    var addressLineOne: String? = null
    var addressLineTwo: String? = null
    var placeTypes: List<String>? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var address: String? = null
    // Every bit starts set, meaning "use the default"; a bit is cleared only when its defaulted
    // parameter was actually read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          placeId = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here at once, while a key that is simply absent is
          // reported later by missingProperty.
          if (placeId == null) {
            throw Util.unexpectedNull("placeId", "placeId", reader)
          }
        }
        1 -> {
          addressLineOne = stringAdapter.fromJson(reader)
          if (addressLineOne == null) {
            throw Util.unexpectedNull("addressLineOne", "addressLineOne", reader)
          }
        }
        2 -> {
          addressLineTwo = stringAdapter.fromJson(reader)
          if (addressLineTwo == null) {
            throw Util.unexpectedNull("addressLineTwo", "addressLineTwo", reader)
          }
          // Clears bit 2, the third constructor parameter (addressLineTwo), so -1 becomes -5 and
          // the constructor keeps the parsed value instead of substituting "".
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          placeTypes = listOfStringAdapter.fromJson(reader)
          if (placeTypes == null) {
            throw Util.unexpectedNull("placeTypes", "placeTypes", reader)
          }
        }
        4 -> {
          latitude = doubleAdapter.fromJson(reader)
          if (latitude == null) {
            throw Util.unexpectedNull("latitude", "latitude", reader)
          }
        }
        5 -> {
          longitude = doubleAdapter.fromJson(reader)
          if (longitude == null) {
            throw Util.unexpectedNull("longitude", "longitude", reader)
          }
        }
        6 -> {
          // Only address accepts a JSON null; it stays null when the key is missing.
          address = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // The constructor signature is the declared parameters plus an Int mask and a marker type,
    // which is how Kotlin exposes default arguments to reflection.
    @Suppress("UNCHECKED_CAST") var localConstructorRef = constructorRef
            as Constructor<GeocodingResultResponse>?
    if (localConstructorRef == null) {
      localConstructorRef = GeocodingResultResponse::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, List::class.java,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructorRef
    }
    // When addressLineTwo was never seen, a null is passed here, but its mask bit is still set, so
    // the constructor uses "" instead. Required fields still missing throw with the reader's path,
    // and the trailing null fills the marker slot.
    return localConstructorRef.newInstance(
        placeId ?: throw Util.missingProperty("placeId", "placeId", reader),
        addressLineOne ?: throw Util.missingProperty("addressLineOne", "addressLineOne", reader),
        addressLineTwo,
        placeTypes ?: throw Util.missingProperty("placeTypes", "placeTypes", reader),
        latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        address,
        mask0,
        null
    )
  }

  /**
   * Non-null values only; callers wanting null output must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, response: GeocodingResultResponse?) {
    if (response == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("placeId")
    stringAdapter.toJson(writer, response.placeId)
    writer.name("addressLineOne")
    stringAdapter.toJson(writer, response.addressLineOne)
    writer.name("addressLineTwo")
    stringAdapter.toJson(writer, response.addressLineTwo)
    writer.name("placeTypes")
    listOfStringAdapter.toJson(writer, response.placeTypes)
    writer.name("latitude")
    doubleAdapter.toJson(writer, response.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, response.longitude)
    // address is always written under its name, so a null value appears as an explicit JSON null
    // unless the writer is set to drop nulls.
    writer.name("address")
    nullableStringAdapter.toJson(writer, response.address)
    writer.endObject()
  }

  /**
   * The capacity is only a size hint for the builder and does not limit the string.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("GeocodingResultResponse").append(')') }
}
