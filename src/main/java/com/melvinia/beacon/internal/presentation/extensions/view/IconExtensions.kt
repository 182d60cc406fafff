package com.melvinia.beacon.internal.presentation.extensions.view

import android.widget.ImageView
import com.melvinia.beacon.internal.presentation.common.BeaconSharedComponent

/**
 * Shows the view's icon in the beacon's colour; with [skipTint] the icon keeps its own colours.
 */
internal fun ImageView.bindIcon(sharedComponent: BeaconSharedComponent, skipTint: Boolean = false) {
    val icon = drawable ?: return
    if (skipTint) {
        clearColorFilter()
        return
    }
    val tinted = icon.mutate()
    DrawableTinter.tint(tinted, sharedComponent.primaryColor)
    setImageDrawable(tinted)
}
