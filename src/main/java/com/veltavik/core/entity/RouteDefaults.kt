/*
 * Holds route defaults: a round-trip flag plus optional start and end addresses and times.
 */
package com.veltavik.core.entity

import org.threeten.bp.LocalTime

data class RouteDefaults(
    val roundTrip: Boolean,
    val startAddress: Address?,
    val startTime: LocalTime?,
    val endAddress: Address?,
    val endTime: LocalTime?,
)
