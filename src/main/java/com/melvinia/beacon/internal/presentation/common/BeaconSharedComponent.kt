package com.melvinia.beacon.internal.presentation.common

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.melvinia.beacon.internal.presentation.extensions.view.isLightColor
import com.melvinia.beacon.ui.R

/**
 * The beacon's look shared by its screens: the brand colour of buttons, icons and focused input
 * fields, and the text colour that reads on it.
 */
internal class BeaconSharedComponent(context: Context) {

    @ColorInt
    val primaryColor: Int = ContextCompat.getColor(context, R.color.hs_beacon_primary)

    /** Black on a light brand colour, white on a dark one. */
    @ColorInt
    val textColorOnPrimary: Int = if (primaryColor.isLightColor()) Color.BLACK else Color.WHITE

    /** The outline and hint colour of a focused input field. */
    @ColorInt
    val inputFieldActivationColor: Int = primaryColor
}
