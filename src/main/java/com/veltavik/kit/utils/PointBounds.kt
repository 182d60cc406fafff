/*
 * Keeps a latitude/longitude box that grows as points are added. Both corners start unset, and
 * hasBounds guards the methods that would otherwise throw on uninitialized lateinit access.
 */
package com.veltavik.kit.utils

import com.veltavik.kit.entity.Point

/**
 * Tracks the north-east and south-west corners enclosing a set of points.
 */
class PointBounds {
	lateinit var northEast: Point
		private set

	lateinit var southWest: Point
		private set

	/**
	 * The first call sets both corners to the same point; later calls only move a corner outward.
	 * Example: extend(10, 20) then extend(12, 18) gives northEast (12, 20) and southWest (10, 18).
	 */
	fun extend(lat: Double, lng: Double) {
		if (!hasBounds()) {
			northEast = Point(lat, lng)
			southWest = northEast
			return
		}

		if (lat > northEast.latitude) {
			northEast = northEast.copy(latitude = lat)
		} else if (lat < southWest.latitude) {
			southWest = southWest.copy(latitude = lat)
		}

		if (lng > northEast.longitude) {
			northEast = northEast.copy(longitude = lng)
		} else if (lng < southWest.longitude) {
			southWest = southWest.copy(longitude = lng)
		}

	}

	fun extend(point: Point) = extend(lat = point.latitude, lng = point.longitude)

	/**
	 * Throws if no point has been added yet, so check hasBounds first. With the corners above, the
	 * center is (11, 19).
	 */
	fun getCenter(): Point {
		val lat = (northEast.latitude + southWest.latitude) / 2
		val lng = (northEast.longitude + southWest.longitude) / 2
		return Point(lat, lng)
	}

	fun expand(meters: Double) {
		if (!hasBounds()) return

		val center = getCenter()
		val offset = meters / 2

		extend(Point(center.latitude + offset, center.longitude + offset))
		extend(Point(center.latitude - offset, center.longitude - offset))
	}

	fun hasBounds(): Boolean = ::northEast.isInitialized && ::southWest.isInitialized

	override fun toString(): String = "PointBounds(northEast=$northEast, southWest=$southWest)"
}
