package com.veltavik.core.entity

import android.os.Parcelable
import com.veltavik.kit.entity.Point

/**
 * Sealed, so geocodedPoint is non-null only for a GeocodedAddress.
 */
sealed class Address(
	open val line1: String,
	open val line2: String,
	open val placeId: PlaceId?,
	open val description: String?) : Parcelable {

	/**
	 * Returns a latitude-longitude point for the address, if there is one.
	 * Null if the address has not been geocoded.
	 */
	val geocodedPoint: Point? get() = (this as? GeocodedAddress)?.point

	/** Returns a key that identifies the address. */
	val lookupKey get() = placeId?.id ?: "${line1}-${line2}"

	/**
	 * Matches when descriptions are non-null and equal, when both address lines are equal, or when this address
	 * has a place id equal to the other's.
	 */
	open fun isSameAs(address: Address): Boolean {
		return ((description != null && description == address.description) || (address.line1 == line1 && address.line2 == line2)) ||
				(placeId != null && address.placeId?.id == placeId?.id)
	}
}
