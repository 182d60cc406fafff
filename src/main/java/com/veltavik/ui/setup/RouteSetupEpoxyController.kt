/*
 * Turns a RouteSetupState into a vertical list of Epoxy models: a start header with location and
 * time rows, an end header with location and time rows, spacers between them, and, when requested,
 * a divider and a save-as-default checkbox. Each route row carries its RouteSetupButtonPosition as
 * payload, and its click and icon-click listeners read that payload back to tell the view model
 * which row to open or clear. The view model field is read only inside listeners, so it must be
 * assigned before the user interacts. Nothing is built while the state is loading.
 */
package com.veltavik.ui.setup

import android.app.Activity
import android.graphics.Color
import com.airbnb.epoxy.TypedEpoxyController
import com.veltavik.components.DividerBindingModel
import com.veltavik.components.RouteSetupCheckboxModel
import com.veltavik.components.RouteSetupHeaderModel
import com.veltavik.components.RouteSetupOptionBindingModel
import com.veltavik.components.SpacerBindingModel_
import com.veltavik.kit.ui.extensions.getColorFromAttr
import com.veltavik.team.R

class RouteSetupEpoxyController(
  private val activity: Activity,
) : TypedEpoxyController<RouteSetupState>() {

  /**
   * Assigned by the fragment before binding; read lazily inside listeners, so an unset value fails
   * only when a row or checkbox is touched.
   */
  lateinit var viewModel: RouteSetupViewModel

  /**
   * Adds one row. With showDelete true, the accessory is a clickable close icon with a
   * tertiary-colored ripple that calls clearButton. Otherwise it is a non-clickable chevron with a
   * transparent ripple. The listeners take the position from the bound model's payload rather than
   * from this call.
   */
  private fun routeOption(
    id: String,
    position: RouteSetupButtonPosition,
    model: RouteSetupItemUiModel
  ) {
    // Title and icon colors arrive as theme attribute ids and are resolved against the activity's
    // theme here.
    RouteSetupOptionBindingModel()
      .id(id)
      .title(model.title)
      .titleTextColor(activity.getColorFromAttr(model.titleTextColor))
      .subtitle(model.subtitle)
      .showSubtitle(model.showSubtitle)
      .accessoryIcon(if (model.showDelete) R.drawable.baseline_close_24 else R.drawable.chevron_right)
      .iconClickable(model.showDelete)
      .iconRippleColor(if (model.showDelete) activity.getColorFromAttr(android.R.attr.textColorTertiary) else Color.TRANSPARENT)
      .showClock(model.showClock)
      .icon(model.icon)
      .iconTint(activity.getColorFromAttr(model.iconTint))
      .payload(position)
      .setOnClickListener { model, _, _, _ -> viewModel.onButtonClicked(model.payload as RouteSetupButtonPosition) }
      .setIconClickListener { model, _, _, _ -> viewModel.clearButton(model.payload as RouteSetupButtonPosition) }
      .addTo(this)
  }

  override fun buildModels(data: RouteSetupState) {
    // While loading, no models are added, so the list stays empty.
    if (data.isLoading) return

    SpacerBindingModel_()
      .idText("spacer-1")
      .setHeightDp(24)
      .addTo(this)

    RouteSetupHeaderModel()
      .id("start-title")
      .titleText(activity.getString(R.string.route_setup_start_title))
      .subtitleText(activity.getString(R.string.route_setup_start_description))
      .addTo(this)

    // The id includes the item's string form, so whenever that text changes the row gets a new id
    // and is treated as a new item rather than updated in place.
    routeOption(
      "start-location-${data.startLocation}", RouteSetupButtonPosition.START_LOCATION, data.startLocation
    )

    SpacerBindingModel_()
      .idText("start-spacer")
      .setHeightDp(8)
      .addTo(this)

    routeOption(
      "start-time-${data.startTime}", RouteSetupButtonPosition.START_TIME, data.startTime
    )

    SpacerBindingModel_()
      .idText("spacer-2")
      .setHeightDp(48)
      .addTo(this)

    RouteSetupHeaderModel()
      .id("end-title")
      .titleText(activity.getString(R.string.route_setup_end_title))
      .subtitleText(activity.getString(R.string.route_setup_end_description))
      .addTo(this)

    routeOption(
      "end-location-${data.endLocation}", RouteSetupButtonPosition.END_LOCATION, data.endLocation
    )

    SpacerBindingModel_()
      .idText("end-spacer")
      .setHeightDp(8)
      .addTo(this)

    routeOption(
      "end-time-${data.endTime}", RouteSetupButtonPosition.END_TIME, data.endTime
    )

    SpacerBindingModel_()
      .idText("spacer-3")
      .setHeightDp(56)
      .addTo(this)

    // Divider and checkbox are built only when the state asks for save-as-default.
    if (data.showSaveAsDefault) {
      DividerBindingModel()
        .id("divider")
        .addTo(this)

      // Checked state is pushed on each bind from this build's state by SaveDefaultCheckboxBinder.
      // User toggles go to setSaveAsDefault.
      RouteSetupCheckboxModel()
        .id("save-as-default")
        .title(R.string.save_as_default_action)
        .onBind(SaveDefaultCheckboxBinder(data))
        .onCheckedChangeListener { _, _, _, checked, _ ->
          viewModel.setSaveAsDefault(checked)
        }
        .addTo(this)
    }
  }
}
