/*
 * Converts GeocodeRequest to and from JSON through Moshi. Reading matches each key against a fixed
 * option list and clears a bit in a mask for every field it finds. It then calls the class's
 * synthetic default-arguments constructor through reflection, so fields that were absent get their
 * Kotlin defaults. That constructor is looked up once and cached. Writing walks the same five
 * fields in declaration order.
 */
package com.veltavik.api.requests

import com.veltavik.kit.utils.PointBounds
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GeocodeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GeocodeRequest>() {
    /**
     * This is filled on the first fromJson call and is volatile so other threads see it once set.
     * If two threads race, the only cost is a duplicate reflective lookup of the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GeocodeRequest>? = null

    /**
     * The order here fixes the index that selectName returns: 0 for query through 4 for locations,
     * matching the when branches below.
     */
    private val options = JsonReader.Options.of(
        "query",
        "bounds",
        "searchToken",
        "placeId",
        "locations",
    )

    /**
     * One adapter is shared by the three String fields: query, searchToken and placeId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "query",
    )

    private val nullablePointBoundsAdapter: JsonAdapter<PointBounds?> = moshi.adapter(
        PointBounds::class.java,
        emptySet(),
        "bounds",
    )

    private val nullableLocationsRequestAdapter: JsonAdapter<LocationsRequest?> = moshi.adapter(
        LocationsRequest::class.java,
        emptySet(),
        "locations",
    )

    override fun fromJson(reader: JsonReader): GeocodeRequest {
        var query: String? = null
        var bounds: PointBounds? = null
        var searchToken: String? = null
        var placeId: String? = null
        var locations: LocationsRequest? = null
        // A cleared bit marks a field read from JSON; set bits take the constructor's default
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still clears the bit, so the field is set to null rather than
                    // defaulted. For these fields, whose defaults are null, the outcome is the
                    // same.
                    query = nullableStringAdapter.fromJson(reader)
                    // Example: JSON holding only query and placeId clears 0x1 and 0x8, leaving
                    // mask0 = -1 and not 0x9 = -10. bounds, searchToken and locations then take
                    // their defaults.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    bounds = nullablePointBoundsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    searchToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    placeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    locations = nullableLocationsRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra keys in the
                    // JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This is the synthetic constructor Kotlin generates for default arguments. Its parameters
        // are the five fields in order, then the int mask, then a marker parameter that is passed
        // as null below.
        val localConstructor: Constructor<GeocodeRequest> = this.constructorRef
            ?: GeocodeRequest::class.java.getDeclaredConstructor(
                String::class.java,
                PointBounds::class.java,
                String::class.java,
                String::class.java,
                LocationsRequest::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        return localConstructor.newInstance(
            query,
            bounds,
            searchToken,
            placeId,
            locations,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: GeocodeRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nulls are handed to the nullable adapters rather than being checked here.
        writer.beginObject()
        writer.name("query")
        nullableStringAdapter.toJson(writer, value.query)
        writer.name("bounds")
        nullablePointBoundsAdapter.toJson(writer, value.bounds)
        writer.name("searchToken")
        nullableStringAdapter.toJson(writer, value.searchToken)
        writer.name("placeId")
        nullableStringAdapter.toJson(writer, value.placeId)
        writer.name("locations")
        nullableLocationsRequestAdapter.toJson(writer, value.locations)
        writer.endObject()
    }

    /**
     * The capacity of 36 matches the length of "GeneratedJsonAdapter(GeocodeRequest)" exactly.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("GeocodeRequest").append(')')
    }
}
