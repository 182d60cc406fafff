/*
 * Immutable screen state for the tutorial: the labels, icon and flags for the video button, plus a
 * derived background.
 */
package com.veltavik.ui.tutorial

import android.graphics.Color
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.veltavik.kit.ui.color.AttrColorProvider
import com.veltavik.kit.ui.color.ColorProvider
import com.veltavik.kit.ui.color.FixedColorProvider
import com.veltavik.team.R

data class TutorialState(
  @StringRes val lowerButtonText: Int = R.string.onboarding_video_skip,
  @StringRes val videoText: Int = R.string.onboarding_video_overlay_text,
  @DrawableRes val videoIcon: Int = R.drawable.play,
  val isExpanded: Boolean = false,
  val isLowerButtonActivated: Boolean = false,
) {
  /**
   * Declared in the body, so copy recomputes it from isExpanded and equals ignores it; it is black
   * while expanded.
   */
  val background: ColorProvider = if (isExpanded) FixedColorProvider(Color.BLACK) else AttrColorProvider(R.attr.lightBackground)
}
