package com.veltavik.kit.utils

import com.veltavik.kit.entity.Point

/**
 * Encodes and decodes paths of points in the encoded polyline format.
 */
object PolylineCodec {
	private fun encodeValue(value: Long, buffer: StringBuffer) {
		// left-shift the current value by one bit. If original was negative, invert this value.
		var newValue = if (value < 0) value.shl(1).inv() else value.shl(1)

		// break into 5-bit chunks and set the 6th bit as needed
		while (newValue >= 0x20) {
			// Low 5 bits, continuation bit 0x20, then offset 63 into printable ASCII.
			buffer.appendCodePoint(newValue.and(0x1f).or(0x20).plus(0x3f).toInt())
			newValue = newValue.shr(5)
		}

		// Example: delta 1 doubles to 2 and encodes as 'A' (2 + 63); delta -1 becomes ~(-2) = 1
		// and encodes as '@'.
		buffer.appendCodePoint(newValue.plus(0x3f).toInt())
	}

	fun decode(encodedPath: String): List<Point> {
		val len = encodedPath.length

		val path = mutableListOf<Point>()
		var index = 0
		var lat = 0
		var lng = 0

		while (index < len) {
			var result = 1
			var shift = 0
			var next = 0x20

			// A continuation chunk yields its bits plus 31 here and the last chunk its bits minus
			// 1; with result starting at 1, these extras cancel out.
			while (next >= 0x1f) {
				next = encodedPath[index++].code - 63 - 1
				result += next.shl(shift)
				shift += 5
			}

			// Low bit set marks a negative value; undo the shift and the inversion.
			lat += if ((result and 1) != 0) result.shr(1).inv() else result.shr(1)

			shift = 0
			result = 1
			next = 0x20

			while (next >= 0x1f) {
				next = encodedPath[index++].code - 63 - 1
				result += next.shl(shift)
				shift += 5
			}

			lng += if ((result and 1) != 0) (result.shr(1).inv()) else (result.shr(1))

			// Values are cumulative deltas in units of 1e-5 degrees.
			path.add(Point(lat * 1e-5, lng * 1e-5))
		}

		return path
	}

	/**
	 * An empty path gives an empty string. The first point is a delta from 0, the rest from the
	 * previous rounded point.
	 */
	fun encode(path: List<Point>): String {
		var lastLat = 0L
		var lastLng = 0L

		val result = StringBuffer()

		for (point in path) {
			val roundedLat = Math.round(point.latitude * 1e5)
			val roundedLng = Math.round(point.longitude * 1e5)

			encodeValue(roundedLat - lastLat, result)
			encodeValue(roundedLng - lastLng, result)

			lastLat = roundedLat
			lastLng = roundedLng
		}

		return result.toString()
	}
}
