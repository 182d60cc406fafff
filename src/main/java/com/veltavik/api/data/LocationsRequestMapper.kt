/*
 * Builds the locations request from a route's stops and the device position. The start stop, the
 * end stop and each waypoint become Location entries with their address, notes and recipient data.
 * The current position becomes a Location that holds only coordinates. Waypoints keep their list
 * order.
 */
package com.veltavik.api.data

import com.veltavik.api.requests.LocationsRequest
import com.veltavik.api.requests.LocationsRequest.Location
import com.veltavik.api.search.PlaceTypeConverter
import com.veltavik.core.entity.Stops
import com.veltavik.core.entity.Stop
import com.veltavik.kit.entity.Point
import com.veltavik.kit.features.reverseMapAll

internal class LocationsRequestMapper(
	private val placeTypeMapper: PlaceTypeConverter,
) {

	private fun Stop.toLocation(): Location {
		// If an address has no geocoded point, its latitude and longitude are sent as null.
		val p = address.geocodedPoint
		// Without a place ID, the converter gets an empty types list.
		val placeTypes = address.placeId?.types ?: listOf()
		return Location(
			id.id,
			p?.latitude,
			p?.longitude,
			address.placeId?.id,
			placeTypes.reverseMapAll(placeTypeMapper),
			address.line1,
			address.line2,
			notes,
			Location.DeliveryInfo(
				driverProvidedInternalNotes = delivery.internalNotesByDriver,
				driverProvidedRecipientNotes = delivery.recipientNotesByDriver
			),
			Location.Recipient(
				phone = recipient.phone,
				email = recipient.email,
				reference = recipient.id,
				name = recipient.name
			)
		)
	}

	fun toRequest(stops: Stops, currentLocation: Point?): LocationsRequest = LocationsRequest(
		start = stops.start?.toLocation(),
		end = stops.end?.toLocation(),
		current = if (currentLocation != null) {
			// Only latitude and longitude are set here; the other Location fields keep their
			// defaults.
			Location(
				latitude = currentLocation.latitude,
				longitude = currentLocation.longitude
			)
		} else {
			null
		},
		stops = stops.waypoints.map { it.toLocation() }
	)
}
