/*
 * Holds a location update interval in milliseconds, with 200 ms and 10-second presets.
 */
package com.veltavik.kit.location

public open class LocationInterval(
    public val intervalMillis: Long
) {
    public companion object {
        public val fastConfig: LocationInterval = LocationInterval(200L)
        public val slowConfig: LocationInterval = LocationInterval(10_000L)
    }
}
