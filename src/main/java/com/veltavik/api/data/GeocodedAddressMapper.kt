package com.veltavik.api.data

import com.veltavik.api.responses.GeocodingResultResponse
import com.veltavik.api.search.PlaceTypeConverter
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.PlaceId
import com.veltavik.kit.entity.Point
import com.veltavik.kit.features.mapAll
import com.veltavik.kit.features.Converter

internal class GeocodedAddressMapper(
	private val placeTypeMapper: PlaceTypeConverter,
) : Converter<GeocodingResultResponse, GeocodedAddress> {
	/**
	 * The point is built as latitude, then longitude. Place types the converter does not know are
	 * kept as unknown types, so the types list has one entry for each name in the response.
	 */
	override fun convert(input: GeocodingResultResponse): GeocodedAddress {
		return GeocodedAddress(
			line1 = input.addressLineOne,
			line2 = input.addressLineTwo,
			point = Point(input.latitude, input.longitude),
			placeId = PlaceId(
				id = input.placeId,
				types = input.placeTypes.mapAll(placeTypeMapper)
			),
			description = input.address,
		)
	}
}
