/**
 * Stand-in for Google Maps' MapStyleOptions (play-services-maps needs Google Play services and its
 * renderer, which this machine lacks): holds the style JSON text. The stand-in map draws the same
 * plain background whatever the style says.
 */
package com.google.android.gms.maps.model

import android.content.Context

class MapStyleOptions(val json: String) {
    companion object {
        /** Reads the raw resource [resId] as the style JSON; a missing resource throws. */
        @JvmStatic
        fun loadRawResourceStyle(context: Context, resId: Int): MapStyleOptions =
            MapStyleOptions(context.resources.openRawResource(resId).bufferedReader().use { it.readText() })
    }
}
