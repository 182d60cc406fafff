/*
 * Units in which distances can be expressed: miles or kilometres.
 */
package com.veltavik.core.entity

enum class DistanceUnit {
	MILES,
	KM
}
