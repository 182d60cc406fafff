/*
 * Builds the display model for one row of route setup: texts, visibility flags, and resource ids
 * for the icon and colors. Each companion factory fills one kind of row, taking strings from the
 * given Context and leaving the other fields at their constructor defaults.
 */
package com.veltavik.ui.setup

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.StopType
import com.veltavik.team.R

data class RouteSetupItemUiModel(
  val title: String = "",
  val subtitle: String = "",
  val showClock: Boolean = false,
  val showSubtitle: Boolean = false,
  val showDelete: Boolean = false,
  @AttrRes val titleTextColor: Int = android.R.attr.textColorPrimary,
  @DrawableRes val icon: Int = R.drawable.start_team,
  @AttrRes val iconTint: Int = R.attr.colorSecondary
) {

  companion object {

    fun createUseCurrentLocation(context: Context) = RouteSetupItemUiModel(
      title = context.getString(R.string.use_current_location),
      icon = R.drawable.baseline_my_location_24
    )

    /**
     * A null range means no end time is set: the placeholder shows in tertiary color with no
     * delete button. Any non-null range, even an empty one, is shown as is and can be deleted.
     */
    fun createEndTime(context: Context, range: String?) = RouteSetupItemUiModel(
      title = range ?: context.getString(R.string.set_end_time_placeholder),
      showDelete = range != null,
      titleTextColor = if (range != null) {
        android.R.attr.textColorPrimary
      } else {
        android.R.attr.textColorTertiary
      },
      icon = R.drawable.time_window,
      iconTint = if (range != null) {
        R.attr.colorSecondary
      } else {
        android.R.attr.textColorTertiary
      }
    )

    fun createNoEndLocation(context: Context) = RouteSetupItemUiModel(
      title = context.getString(R.string.no_end_location_placeholder),
      titleTextColor = android.R.attr.textColorTertiary,
      icon = R.drawable.ic_end,
      iconTint = android.R.attr.textColorTertiary
    )

    /**
     * The subtitle names the address's first line when one is present, and otherwise falls back to
     * the current-location wording.
     */
    fun createRoundTrip(context: Context, address: Address?) = RouteSetupItemUiModel(
      title = context.getString(R.string.round_trip),
      subtitle = address?.line1?.let { line ->
        context.getString(R.string.roundtrip_from_x, line)
      } ?: context.getString(R.string.roundtrip_from_current),
      showSubtitle = true,
      icon = R.drawable.roundtrip
    )

    fun createStop(address: Address, type: StopType) = RouteSetupItemUiModel(
      title = address.line1,
      showDelete = true,
      icon = if (type == StopType.START) {
        R.drawable.start_team
      } else {
        R.drawable.ic_end
      }
    )

    /**
     * Unlike the end time, a null start range shows the start-now text with the clock, not a
     * greyed placeholder.
     */
    fun createStartTime(context: Context, range: String?) = RouteSetupItemUiModel(
      title = range ?: context.getString(R.string.start_right_now),
      showClock = range == null,
      showDelete = range != null,
      icon = R.drawable.time_window
    )
  }
}
