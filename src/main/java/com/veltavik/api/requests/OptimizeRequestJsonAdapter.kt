/*
 * Reads and writes OptimizeRequest as a JSON object with Moshi, using a per-field adapter taken
 * from the Moshi instance. fromJson reads each name once, matches it by index against a fixed name
 * table and keeps the value in a local. Only after the closing brace does it check that routeId,
 * project, optimizationType and locations were all seen. toJson writes all six fields in table
 * order.
 */
package com.veltavik.api.requests

import com.veltavik.core.entity.OptimizeType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class OptimizeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OptimizeRequest>() {

  /**
   * The index order here is what selectName returns, so it must match the when branches in
   * fromJson: 0 is userId through 5 is locations.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "userId",
      "teamId",
      "routeId",
      "project",
      "optimizationType",
      "locations",
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "routeId")

  private val optimizeTypeAdapter: JsonAdapter<OptimizeType> = moshi.adapter(OptimizeType::class.java,
      emptySet(), "optimizationType")

  private val locationsRequestAdapter: JsonAdapter<LocationsRequest> = moshi.adapter(LocationsRequest::class.java,
      emptySet(), "locations")

  override fun fromJson(reader: JsonReader): OptimizeRequest {
    // Each local stays null until its key is read, so null after the loop means the key never
    // appeared; a repeated key overwrites the earlier value.
    var userId: String? = null
    var teamId: String? = null
    var routeId: String? = null
    var project: String? = null
    var optimizationType: OptimizeType? = null
    var locations: LocationsRequest? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // userId and teamId accept an explicit JSON null or may be absent; both simply stay null.
        0 -> userId = nullableStringAdapter.fromJson(reader)
        1 -> teamId = nullableStringAdapter.fromJson(reader)
        // An explicit null for a required field fails right away, which is a different error from
        // the missing-key one raised after the loop.
        2 -> routeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeId", "routeId",
            reader)

        3 -> project = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("project", "project",
            reader)

        4 -> optimizationType = optimizeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optimizationType",
            "optimizationType", reader)

        5 -> locations = locationsRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locations",
            "locations", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with routeId, project and locations but no optimizationType throws
    // the missing-property error before any OptimizeRequest is built.
    return OptimizeRequest(
        userId = userId,
        teamId = teamId,
        routeId = routeId ?: throw Util.missingProperty("routeId", "routeId", reader),
        project = project ?: throw Util.missingProperty("project", "project", reader),
        optimizationType = optimizationType ?: throw Util.missingProperty("optimizationType",
            "optimizationType", reader),
        locations = locations ?: throw Util.missingProperty("locations", "locations", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OptimizeRequest?) {
    // Only non-null values can be written; callers who need null support wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    // A null userId or teamId goes out as JSON null, and the writer may drop it depending on its
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("teamId")
    nullableStringAdapter.toJson(writer, value.teamId)
    writer.name("routeId")
    stringAdapter.toJson(writer, value.routeId)
    writer.name("project")
    stringAdapter.toJson(writer, value.project)
    writer.name("optimizationType")
    optimizeTypeAdapter.toJson(writer, value.optimizationType)
    writer.name("locations")
    locationsRequestAdapter.toJson(writer, value.locations)
    writer.endObject()
  }

  /**
   * The capacity of 37 is the exact result length: a 21-character prefix, 15 characters of type
   * name and one parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("OptimizeRequest").append(')')
  }
}
