/*
 * Address variant that also holds a latitude-longitude point, which Address.geocodedPoint returns
 * for it.
 */
package com.veltavik.core.entity

import com.veltavik.kit.entity.Point
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeocodedAddress(
	override val line1: String,
	override val line2: String,
	override val placeId: PlaceId?,
	override val description: String?,
	val point: Point
): Address(line1, line2, placeId, description)
