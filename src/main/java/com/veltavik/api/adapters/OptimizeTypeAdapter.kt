/*
 * Writes OptimizeType as the short string the API expects. The adapter only writes, so reading an
 * OptimizeType from JSON always throws.
 */
package com.veltavik.api.adapters

import com.veltavik.core.entity.OptimizeType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class OptimizeTypeAdapter : JsonAdapter<OptimizeType>() {

	override fun fromJson(reader: JsonReader): OptimizeType {
		throw UnsupportedOperationException()
	}

	override fun toJson(writer: JsonWriter, value: OptimizeType?) {
		val transportString = when (value) {
			OptimizeType.RESTART_ROUTE -> "restart"
			OptimizeType.REMAINING_STOPS -> "remainder"
			OptimizeType.REMAINING_KEEP_NEXT_STOPS -> "next"
			OptimizeType.SKIP_REORDER -> "skip-reorder"
			// A null value yields a null string, which is written as JSON null.
			null -> null
		}

		writer.value(transportString)
	}
}
