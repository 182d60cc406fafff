/*
 * Turns a last known location into a writable map of its coordinates plus the update time
 * converted by InstantMapper; only the write direction exists.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.LastKnownLocation
import com.veltavik.kit.features.ReverseConverter

class DriverLocationMapper(
	private val instantMapper: InstantMapper
) : ReverseConverter<Map<String, Any?>, LastKnownLocation> {

	override fun reverse(output: LastKnownLocation) = mutableMapOf<String, Any>(
		Pair("latitude", output.point.latitude),
		Pair("longitude", output.point.longitude),
		Pair("lastUpdated", instantMapper.convert(output.lastUpdated))
	)
}
