/*
 * Maps route defaults to and from a map, delegating start and end addresses to AddressMapper and
 * times to LocalTimeMapper.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.RouteDefaults
import com.veltavik.data.getBoolean
import com.veltavik.kit.extensions.getAsLongOrNull
import com.veltavik.kit.features.BiConverter

class RoutePlanMapper(
	private val localTimeMapper: LocalTimeMapper,
	private val addressMapper: AddressMapper
) : BiConverter<Map<String, Any?>, RouteDefaults> {
	/**
	 * roundTrip defaults to true when absent; an address is read only when stored as a map,
	 * otherwise it is null.
	 */
	override fun convert(input: Map<String, Any?>): RouteDefaults = RouteDefaults(
		roundTrip = input.getBoolean("roundTrip") ?: true,
		startAddress = (input["startAddress"] as? Map<String, Any?>)?.let { addressMapper.convert(it) },
		startTime = localTimeMapper.convert(input.getAsLongOrNull(key = "startTime")),
		endAddress = (input["endAddress"] as? Map<String, Any?>)?.let { addressMapper.convert(it) },
		endTime = localTimeMapper.convert(input.getAsLongOrNull(key = "endTime"))
	)

	/**
	 * Writes all five keys every time, with null for a missing address.
	 */
	override fun reverse(output: RouteDefaults): Map<String, Any?> {
		val map = mutableMapOf<String, Any?>()
		map["roundTrip"] = output.roundTrip
		map["startTime"] = localTimeMapper.reverse(output.startTime)
		map["endTime"] = localTimeMapper.reverse(output.endTime)
		map["startAddress"] = output.startAddress?.let { addressMapper.reverse(it) }
		map["endAddress"] = output.endAddress?.let { addressMapper.reverse(it) }
		return map
	}
}
