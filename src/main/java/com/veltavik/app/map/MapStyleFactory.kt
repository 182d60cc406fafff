/*
 * Passes map style loading straight to the given MapStyleProvider and returns its style options
 * for the activity.
 */
package com.veltavik.app.map

import android.app.Activity
import com.google.android.gms.maps.model.MapStyleOptions

object MapStyleFactory {
    fun loadMapStyle(
        activity: Activity,
        developerTools: MapStyleProvider,
    ): MapStyleOptions {
        return developerTools.loadMapStyle(activity)
    }
}
