/*
 * Parcelable position inside a vehicle along three optional axes, with an all-null empty value.
 */
package com.veltavik.core.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaceInVehicle(val x: X?, val y: Y?, val z: Z?) : Parcelable {

	/**
	 * Uses data-class equality, so any non-null axis makes this true.
	 */
	val isPresent: Boolean get() = this != empty

	companion object {

		private val EMPTY = PlaceInVehicle(null, null, null)

		val empty get() = EMPTY
	}

	enum class X {
		LEFT,
		RIGHT
	}
	enum class Y {
		FRONT,
		MIDDLE,
		BACK
	}

	enum class Z {
		FLOOR,
		SHELF
	}
}
