/*
 * Builds a bottom-sheet list from a DeliveryState. It always starts with a title. It then shows
 * either one option row per package state, each with spacers, or a single dropdown row. A bottom
 * spacer follows in every case except the dropdown one. Option taps call back into the view model,
 * which must be assigned before any row is tapped.
 */
package com.veltavik.ui.delivery

import com.airbnb.epoxy.TypedEpoxyController
import com.veltavik.components.SheetOptionBindingModel
import com.veltavik.components.SheetTitleSubtitleBindingModel
import com.veltavik.components.SpacerBindingModel_
import com.veltavik.core.entity.PackageState
import com.veltavik.team.R
import com.veltavik.utils.formatters.ActivityUiFormatters

class DeliveryEpoxyController(
  private val formatters: ActivityUiFormatters,
) : TypedEpoxyController<DeliveryState>() {

  /**
   * Set by the fragment before it sets data; option listeners read it only when a row is tapped.
   */
  lateinit var viewModel: DeliveryViewModel

  private fun option(
    state: PackageState,
    iconTint: Int? = null,
    listener: (PackageState) -> Unit,
  ) {
    add(
      SheetOptionBindingModel().apply {
        // The id comes from the state name, so the same state listed twice would give two models
        // one id.
        id("option-${state.name}")
        tag(state)
        colorRes(iconTint)
        setListener { model, _, _, _ ->
          listener(model.payload as PackageState)
        }
        iconRes(formatters.packageIcon(state))
        key(formatters.packageTitle(state))
      }
    )
  }

  override fun buildModels(data: DeliveryState) {
    add(
      SheetTitleSubtitleBindingModel().apply {
        id("title")
        titleValue(formatters.getString(data.title))
        subtitle(data.subtitle)
      }
    )
    if (data.showOptions) {
      add(
        SpacerBindingModel_().apply {
          id("header-spacer")
          trailingIcon(32)
        }
      )
      // Each gap spacer takes its index in its id, so the n spacers stay distinct from one another
      // and from the header spacer. Tapping an option starts proof for that state.
      data.options.forEachIndexed { index, state ->
        option(state, null) { viewModel.startProof(it) }
        add(
          SpacerBindingModel_().apply {
            id("spacer-$index")
            trailingIcon(8)
          }
        )
      }
    } else if (data.showDropdown) {
      add(
        SpacerBindingModel_().apply {
          id("header-spacer")
          trailingIcon(32)
        }
      )
      // The dropdown row takes the arrow drawable as its tint argument, and tapping it cancels
      // rather than starting proof.
      option(
        state = data.dropdownItem,
        iconTint = R.drawable.bsp_ic_arrow_drop_down_black_24dp,
      ) {
        viewModel.cancel()
      }
      // Returning here leaves the dropdown layout without the bottom spacer.
      return
    }
    add(
      SpacerBindingModel_().apply {
        id("bottom-spacer")
        trailingIcon(16)
      }
    )
  }
}
