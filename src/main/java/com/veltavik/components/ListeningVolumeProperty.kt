/*
 * Lets a dynamic animation such as a spring drive the level of the ListeningVolumeView given at
 * construction, redrawing that view after each new value.
 */
package com.veltavik.components

import androidx.dynamicanimation.animation.FloatPropertyCompat

class ListeningVolumeProperty(private val volumeView: ListeningVolumeView) :
    FloatPropertyCompat<ListeningVolumeView>("sdf") {

    override fun getValue(view: ListeningVolumeView): Float {
        return volumeView.level
    }

    override fun setValue(view: ListeningVolumeView, value: Float) {
        volumeView.level = value
        volumeView.invalidate()
    }
}
