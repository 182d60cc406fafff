/*
 * Builds Google Maps style options from the app's raw map_style resource, using the activity as
 * context.
 */
package com.veltavik.app.map

import android.app.Activity
import com.veltavik.team.R
import com.google.android.gms.maps.model.MapStyleOptions

class MapStyleProvider {
    fun loadMapStyle(activity: Activity): MapStyleOptions =
        MapStyleOptions.loadRawResourceStyle(activity, R.raw.map_style)
}
