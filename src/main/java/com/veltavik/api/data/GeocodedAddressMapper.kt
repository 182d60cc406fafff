package com.veltavik.api.data

import com.veltavik.api.responses.GeocodingResultResponse
import com.veltavik.api.search.PlaceTypeConverter
import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.PlaceId
import com.veltavik.kit.entity.Point
import com.veltavik.kit.features.mapNotNull
import com.veltavik.kit.features.Converter

class GeocodedAddressMapper(
	private val placeTypeMapper: PlaceTypeConverter,
) : Converter<GeocodingResultResponse, GeocodedAddress> {
	/**
	 * The point is built as latitude, then longitude. Place types the converter cannot map are
	 * dropped, so the types list can be shorter than the response list, or empty.
	 */
	override fun convert(input: GeocodingResultResponse): GeocodedAddress {
		return GeocodedAddress(
			line1 = input.addressLineOne,
			line2 = input.addressLineTwo,
			point = Point(input.latitude, input.longitude),
			placeId = PlaceId(
				id = input.placeId,
				types = input.placeTypes.mapNotNull(placeTypeMapper)
			),
			address = input.address,
		)
	}
}
