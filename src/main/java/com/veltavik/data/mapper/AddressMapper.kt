/*
 * Converts between a loosely typed key–value map and an Address, in both directions. convert reads
 * the address lines, description, optional coordinates and an optional place id with its types. It
 * builds a GeocodedAddress when a usable point exists and a TokenAddress carrying the search token
 * otherwise. reverse writes the same keys back, translating place types through the injected
 * converter.
 */
package com.veltavik.data.mapper

import com.veltavik.api.search.PlaceTypeConverter
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.PlaceId
import com.veltavik.core.entity.TokenAddress
import com.veltavik.data.getDouble
import com.veltavik.kit.entity.Point
import com.veltavik.kit.extensions.getAsStringOrNull
import com.veltavik.kit.features.BiConverter
import com.veltavik.kit.features.mapAll
import com.veltavik.kit.features.reverseMapAll

class AddressMapper internal constructor(
	private val placeTypeMapper: PlaceTypeConverter
) : BiConverter<Map<String, Any?>, Address> {

	/**
	 * Marks unset coordinates: (0.0, -1.0) yields no point, while (0.0, 12.5) still yields one.
	 */
	private val zeroSentinels = listOf(0.0, -1.0)

	private fun toPoint(latitude: Double?, longitude: Double?): Point? {
		if (latitude == null || longitude == null) return null
		// Both coordinates at sentinel values mean there is no point
		if (latitude in zeroSentinels && longitude in zeroSentinels) return null
		return Point(latitude, longitude)
	}

	override fun convert(input: Map<String, Any?>): Address {
		// Missing lines become empty strings, but the description stays nullable.
		val addressLineOne = input.getAsStringOrNull(key = "addressLineOne") ?: ""
		val addressLineTwo = input.getAsStringOrNull(key = "addressLineTwo") ?: ""
		val addressDescription = input.getAsStringOrNull(key = "address")
		val point = toPoint(latitude = input.getDouble(key = "latitude"), longitude = input.getDouble(key = "longitude"))
		// A PlaceId exists only when "placeId" is present; its types keep only string entries and
		// default to empty when "placeTypes" is absent or not a list.
		val placeId = input.getAsStringOrNull(key = "placeId")?.let {
			val list = input["placeTypes"] as? List<*>
			val placeTypes = list?.filterIsInstance<String>()?.mapAll(placeTypeMapper) ?: emptyList()
			PlaceId(it, placeTypes)
		}
		val token = input.getAsStringOrNull(key = "searchToken")
		// A point wins over the token, and a TokenAddress may hold a null token.
		return point?.let { GeocodedAddress(addressLineOne, addressLineTwo, placeId, addressDescription, it) }
			?: TokenAddress(addressLineOne, addressLineTwo, placeId, addressDescription, token)
	}

	override fun reverse(output: Address): Map<String, Any?> {
		val map = mutableMapOf<String, Any?>()
		map["addressLineOne"] = output.line1
		map["addressLineTwo"] = output.line2
		map["latitude"] = output.geocodedPoint?.latitude
		map["longitude"] = output.geocodedPoint?.longitude
		map["placeId"] = output.placeId?.id
		// Geocoded addresses write a null search token.
		map["searchToken"] = (output as? TokenAddress)?.token
		val list = output.placeId?.types?.reverseMapAll(placeTypeMapper)
		// Always a list, empty without a place id.
		map["placeTypes"] = list ?: listOf<String>()
		map["address"] = output.description
		return map
	}
}
