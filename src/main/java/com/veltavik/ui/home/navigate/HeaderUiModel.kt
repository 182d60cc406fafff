/*
 * Holds the navigation header's display state: visibility flags, start, end and time texts, and a
 * drawable start icon.
 */
package com.veltavik.ui.home.navigate

import androidx.annotation.DrawableRes
import com.veltavik.team.R

/**
 * The defaults give an empty header with every flag off and R.drawable.roundtrip as the icon.
 */
data class HeaderUiModel(
	val showOptimizedByInfo: Boolean = false,
	val showStartLocation: Boolean = false,
	val showEndLocation: Boolean = false,
	@DrawableRes val startIcon: Int = R.drawable.roundtrip,
	val startText: String = "",
	val endText: String = "",
	val timeText: String = "",
	val showClock: Boolean = false,
	val showDepartureTime: Boolean = false,
	val showHeaderSuggestion: Boolean = false,
	val showDivider: Boolean = false
)
