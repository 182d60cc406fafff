/*
 * Hosts the route setup screen. It inflates the layout, hands the view model to the Epoxy
 * controller, and binds the list to it. It then reacts to one-off view model events by showing a
 * time picker, navigating to search, popping the screen, or offering end options in an action
 * sheet. Addresses returned under the search picker key go to setAddressChosen. Toolbar navigation
 * and system back both call save instead of leaving directly, and popping happens here only on a
 * Confirm event.
 */
package com.veltavik.ui.setup

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.veltavik.components.ActionSheetDialog
import com.veltavik.components.picker.CircuitTimePickerDialog
import com.veltavik.core.entity.Address
import com.veltavik.databinding.RouteSetupBinding
import com.veltavik.di.MapViewModelFactory
import com.veltavik.kit.ui.addBackButtonHandler
import com.veltavik.kit.ui.animations.VerticalSlideItemAnimator
import com.veltavik.kit.ui.binding.LayoutBinding
import com.veltavik.kit.ui.extensions.navigate
import com.veltavik.kit.ui.extensions.popOrFinish
import com.veltavik.kit.ui.extensions.setLightStatusBar
import com.veltavik.kit.ui.extensions.setStatusBarEdgeFlags
import com.veltavik.kit.ui.extensions.windowStatusBarColor
import com.veltavik.kit.ui.transitions.ScaleFadeTransitions
import com.veltavik.kit.ui.viewmodel.collectWhenResumed
import com.veltavik.team.R
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.ui.home.search.SearchFragment
import com.veltavik.ui.home.search.SearchStateArgs
import com.veltavik.utils.binding.bindToController
import com.veltavik.utils.extensions.getFragmentResult

/**
 * Dependencies come through the constructor, so the fragment must be created through a fragment
 * factory rather than the no-argument path.
 */
class RouteSetupFragment(
  factory: MapViewModelFactory.Factory,
  private val controller: RouteSetupEpoxyController,
) : Fragment() {

  private val layout by LayoutBinding(RouteSetupBinding::inflate)
  private val viewModel: RouteSetupViewModel by circuitViewModel(factory)

  /**
   * SetStopTime opens a time picker titled by the event's string resource, and the chosen time is
   * sent back along with the event's type. Dismiss opens search with the keyboard shown and
   * returnResult set.
   */
  private fun onEvent(event: RouteSetupEvent) {
    when (event) {
      is RouteSetupEvent.SetStopTime -> CircuitTimePickerDialog(
        ctx = requireContext(),
        fragmentManager = childFragmentManager,
        hint = getString(event.titleRes),
        callback = { time -> viewModel.setStopTime(event.type, time) }
      ).showDialog()
      is RouteSetupEvent.Dismiss -> navigate(SearchStateDirections.actionSearch(
        SearchStateArgs(openKeyboard = true, returnResult = true)
      ))
      is RouteSetupEvent.Confirm -> popOrFinish()
      is RouteSetupEvent.Cancel -> {
        // The three items must stay in RouteSetupEndOption's declaration order, because the
        // clicked index is used directly as the enum ordinal.
        ActionSheetDialog(requireContext()).apply {
          setTitleRes(R.string.route_setup_end_title)
          addItemRes(
            R.string.end_round_trip_option_title,
            R.string.end_round_trip_option_subtitle,
            R.drawable.roundtrip
          )
          addItemRes(
            R.string.end_address_option_title,
            R.string.end_address_option_subtitle,
            R.drawable.pin_outline
          )
          addItemRes(
            R.string.end_none_option_title,
            R.string.end_none_option_subtitle,
            R.drawable.baseline_close_24
          )
          // Index 0 maps to ROUND_TRIP, 1 to OTHER_ADDRESS and 2 to NO_END_LOCATION. An index
          // outside 0 to 2 would throw ArrayIndexOutOfBoundsException.
          setItemClickListener { index -> viewModel.setEndOption(RouteSetupEndOption.values()[index]) }
          showSheet()
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    // Transitions are registered before the view is returned, so they apply from the fragment's
    // first appearance.
    ScaleFadeTransitions.applyTransitions(this)
    return layout.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Setup window colors.
    view.setLightStatusBar(true)
    view.setStatusBarEdgeFlags(true)
    windowStatusBarColor(Color.TRANSPARENT)
    // Setup views.
    controller.viewModel = viewModel
    // The controller's view model was assigned on the line before, so row listeners can reach it
    // as soon as the first models appear.
    bindToController(viewModel, layout.recyclerView, controller)
    // Results under the search picker key are delivered as an Address and passed on to the view
    // model.
    getFragmentResult(SearchFragment.pickerResultKey) { address: Address ->
      viewModel.setAddressChosen(address)
    }
    layout.recyclerView.itemAnimator = VerticalSlideItemAnimator()
    // Navigation saves rather than popping. Leaving the screen is left to events the view model
    // emits.
    layout.toolbar.setNavigationOnClickListener { viewModel.save() }
    // Collect events.
    viewModel.events.collectWhenResumed(viewLifecycleOwner, ::onEvent)

    // Save route setup when back button is pressed.
    addBackButtonHandler {
      // System back saves in the same way as toolbar navigation, and the handler returns true
      // afterwards.
      viewModel.save()
      true
    }
  }
}
