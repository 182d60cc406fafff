/*
 * Shows delivery details in a bottom sheet dialog, driven by DeliveryViewModel. While the fragment
 * is resumed, state flows from the view model into the Epoxy controller and the layout. Tapping
 * submit sends the address, name and notes fields back to the view model. View model events either
 * open an intent for a result or dismiss the sheet, and the result code is passed back to the view
 * model. The controller gets its view model before any data is set.
 */
package com.veltavik.ui.delivery

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltavik.components.drawable.DashedLineDrawable
import com.veltavik.components.setUpBottomSheet
import com.veltavik.databinding.FragmentDeliverySheetBinding
import com.veltavik.di.MapViewModelFactory
import com.veltavik.kit.ui.binding.DelayedTransitionHandler
import com.veltavik.kit.ui.binding.LayoutBinding
import com.veltavik.kit.ui.extensions.awaitKeyboardShown
import com.veltavik.kit.ui.extensions.awaitPost
import com.veltavik.kit.ui.extensions.launchView
import com.veltavik.kit.ui.extensions.popOrFinish
import com.veltavik.kit.ui.extensions.scrollToBottom
import com.veltavik.kit.ui.viewmodel.collectWhenResumed
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.utils.binding.bindToViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DeliveryFragment(
  factory: MapViewModelFactory.Factory,
  private val controller: DeliveryEpoxyController,
) : BottomSheetDialogFragment(), View.OnFocusChangeListener {

  private val viewModel by circuitViewModel<DeliveryViewModel>(factory)
  private val layout by LayoutBinding(FragmentDeliverySheetBinding::inflate, DelayedTransitionHandler())

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only the result code is forwarded; the request code and the returned intent data are
    // dropped.
    viewModel.onActivityResult(resultCode)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog =
      object : BottomSheetDialog(requireContext(), theme) {
        override fun onBackPressed() {
          // the view model may consume the back press
          if (!viewModel.cancelRequest()) super.onBackPressed()
        }
      }

    // Setup waits until the dialog is shown. From then on the sheet opens expanded and can be
    // hidden by dragging.
    dialog.setOnShowListener {
      (this@DeliveryFragment.dialog as? BottomSheetDialog)?.run {
        setUpBottomSheet()

        behavior.isHideable = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Cancelling the dialog leaves through popOrFinish, the same exit the Dismiss event uses.
        dialog.setOnCancelListener { popOrFinish() }
      }
    }
    return dialog
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = layout.root

  /**
   * Reacts to both gaining and losing focus. It waits for the keyboard, then scrolls the sheet to
   * its bottom.
   */
  override fun onFocusChange(v: View?, hasFocus: Boolean) {
    launchView {
      layout.scrollView.awaitKeyboardShown()
      layout.scrollView.scrollToBottom()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    layout.bindToViewModel(viewModel)
    // Assigned before setData below, so built option rows have a view model to call when tapped.
    controller.viewModel = viewModel

    layout.recyclerView.itemAnimator = null
    layout.recyclerView.setController(controller)
    layout.recyclerView.layoutManager = LinearLayoutManager(requireContext())

    // Set the initial data immediately.
    controller.setData(viewModel.currentState)
    viewModel.stateFlow.collectWhenResumed(viewLifecycleOwner) { state ->
      controller.setData(state)
      // Waits for a post on the list before filling the details, so the new models are applied
      // first.
      layout.recyclerView.awaitPost()
      layout.setDeliveryDetails(state)
    }

    layout.addressInput.onFocusChangeListener = this
    layout.nameInput.onFocusChangeListener = this
    layout.notesInput.onFocusChangeListener = this

    // Field text is read at tap time, so empty fields reach tappedSubmit as empty strings.
    layout.loadingButton.setOnClickListener {
      val address = layout.addressInput.text.toString()
      val notes = layout.notesInput.text.toString()
      val name = layout.nameInput.text.toString()

      viewModel.tappedSubmit(address, name, notes)
    }

    viewModel.events.collectWhenResumed(viewLifecycleOwner) { action ->
      when (action) {
        is DeliveryAction.OpenIntent -> startActivityForResult(action.intent, 0)
        is DeliveryAction.Dismiss -> popOrFinish()
      }
    }

    layout.photoView.background = DashedLineDrawable(requireContext())
  }
}
