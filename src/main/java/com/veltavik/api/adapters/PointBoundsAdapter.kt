/*
 * Writes PointBounds as an object with northeast and southwest corners, each a "latitude,
 * longitude" string; reading from JSON throws.
 */
package com.veltavik.api.adapters

import com.veltavik.kit.utils.PointBounds
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class PointBoundsAdapter : JsonAdapter<PointBounds>() {

	override fun fromJson(reader: JsonReader): PointBounds {
		throw UnsupportedOperationException()
	}

	override fun toJson(writer: JsonWriter, value: PointBounds?) {
		// Bounds that are missing, or that report no bounds, become JSON null instead of an
		// object.
		if (value == null || !value.hasBounds()) {
			writer.nullValue()
			return
		}
		writer.beginObject()
		writer.name("northeast")
		// For example, latitude 52.5 and longitude 13.4 give the string "52.5, 13.4".
		writer.value("${value.northEast.latitude}, ${value.northEast.longitude}")
		writer.name("southwest")
		writer.value("${value.southWest.latitude}, ${value.southWest.longitude}")
		writer.endObject()
	}
}
