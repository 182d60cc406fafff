/*
 * Hosts the wizard screen. It inflates the layout, links the view model to both the list
 * controller and the layout, and gives the controller the view model its rows call back into. Back
 * presses go to goBack instead of leaving. Events from the view model either toggle the keyboard
 * through the controller or leave the screen when the wizard reports Empty.
 */
package com.veltavik.ui.wizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.veltavik.components.spacing.SpacingDecoration
import com.veltavik.di.MapViewModelFactory
import com.veltavik.databinding.FragmentWizardBinding
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.ui.addBackButtonHandler
import com.veltavik.kit.ui.binding.DelayedTransitionHandler
import com.veltavik.kit.ui.binding.LayoutBinding
import com.veltavik.kit.ui.extensions.popOrFinish
import com.veltavik.kit.ui.extensions.setAttachedNavigationBarColor
import com.veltavik.kit.ui.extensions.setAttachedStatusBarColor
import com.veltavik.kit.ui.extensions.setLightStatusBar
import com.veltavik.kit.ui.transitions.ScaleFadeTransitions
import com.veltavik.kit.ui.viewmodel.collectWhenResumed
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.utils.binding.bindToController
import com.veltavik.utils.binding.bindToViewModel

class WizardFragment(
  factory: MapViewModelFactory.Factory,
  private val controller: WizardEpoxyController
) : Fragment() {
  private val layout by LayoutBinding(FragmentWizardBinding::inflate, DelayedTransitionHandler())
  private val viewModel by circuitViewModel<WizardViewModel>(factory)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The transitions are applied before the root view is returned.
    ScaleFadeTransitions.applyTransitions(this)
    return layout.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A status bar colour of 0, which is transparent, is set only when setLightStatusBar reports
    // success.
    if (view.setLightStatusBar(true)) {
      view.setAttachedStatusBarColor(0)
    }

    bindToController(viewModel, layout.pagesList, controller)
    layout.bindToViewModel(viewModel)
    view.setAttachedNavigationBarColor(0)
    layout.pagesList.addItemDecoration(SpacingDecoration(16.dpToPx()))

    // This is set in onViewCreated, before events are collected and before any row can be tapped,
    // because the controller's property is lateinit.
    controller.viewModel = viewModel

    // Returning true consumes the back press, so the screen is left only through the Empty event.
    addBackButtonHandler {
      viewModel.goBack()
      true
    }

    // Events are tied to viewLifecycleOwner, so collection follows the view's lifecycle rather
    // than the fragment's.
    viewModel.events.collectWhenResumed(viewLifecycleOwner) {
      when (it) {
        is WizardEvent.ShowKeyboard -> controller.setShowKeyboard(it.show)
        is WizardEvent.Empty -> popOrFinish()
      }
    }
  }
}
