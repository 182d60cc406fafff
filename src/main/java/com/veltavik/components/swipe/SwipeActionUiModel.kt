/*
 * Describes how one swipe action looks: a background color, icon and text colors, a string
 * resource, a drawable, and whether the action is enabled. Colors are held as ColorProvider
 * values, so one preset can use fixed color resources while another uses theme attributes that
 * resolve against the current theme. The companion object holds ready presets that callers pick
 * instead of building their own.
 */
package com.veltavik.components.swipe

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.veltavik.components.R
import com.veltavik.kit.ui.color.AttrColorProvider
import com.veltavik.kit.ui.color.ColorProvider
import com.veltavik.kit.ui.color.ColorResProvider

data class SwipeActionUiModel(
    val enabled: Boolean = true,
    val color: ColorProvider,
    val iconColor: ColorProvider,
    val textColor: ColorProvider,
    @StringRes val textRes: Int,
    @DrawableRes val iconRes: Int
) {
    companion object {
        /**
         * Disabled placeholder with default colors; its text and icon ids are zero, which names no
         * Android resource.
         */
        val none = SwipeActionUiModel(
            enabled = false,
            color = ColorProvider.default,
            iconColor = ColorProvider.default,
            textColor = ColorProvider.default,
            textRes = 0,
            iconRes = 0
        )

        val delivered = SwipeActionUiModel(
            color =         ColorResProvider(R.color.green_50),
            iconColor =     ColorResProvider(R.color.light_80),
            textColor =     ColorResProvider(R.color.light_80),
            textRes =       R.string.delivered_button,
            iconRes =       R.drawable.parcel_success_mono
        )

        val failed = SwipeActionUiModel(
            color =         ColorResProvider(R.color.red_50),
            iconColor =     ColorResProvider(R.color.light_80),
            textColor =     ColorResProvider(R.color.light_80),
            textRes =       R.string.failed_button,
            iconRes =       R.drawable.parcel_fail_mono
        )

        /**
         * Takes its colors from theme attributes rather than fixed colors, so the undo action
         * follows the active theme's background and text colors.
         */
        val undo = SwipeActionUiModel(
            color =         AttrColorProvider(R.attr.lightBackground),
            iconColor =     AttrColorProvider(android.R.attr.textColorTertiary),
            textColor =     AttrColorProvider(android.R.attr.textColorSecondary),
            textRes =       R.string.stops_undo_button_title,
            iconRes =       R.drawable.undo
        )

        /**
         * Same colors as delivered; only the text and icon differ.
         */
        val done = SwipeActionUiModel(
            color =         ColorResProvider(R.color.green_50),
            iconColor =     ColorResProvider(R.color.light_80),
            textColor =     ColorResProvider(R.color.light_80),
            textRes =       R.string.done,
            iconRes =       R.drawable.baseline_check_24
        )
    }
}
