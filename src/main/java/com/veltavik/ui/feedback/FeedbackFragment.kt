/*
 * Shows a feedback bottom sheet that opens expanded, reports the input field's text and focus to
 * FeedbackViewModel, and reacts to the view model's one-off events. Events either close the
 * screen, navigate to the referral destination, show a toast, or start the in-app review flow,
 * which ends by reporting a dismiss to the view model. Dismissing the sheet calls the view model's
 * onExit after the framework dismissal has run.
 */
package com.veltavik.ui.feedback

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veltavik.components.setUpBottomSheet
import com.veltavik.databinding.FeedbackSheetBinding
import com.veltavik.di.MapViewModelFactory
import com.veltavik.kit.ui.binding.DelayedTransitionHandler
import com.veltavik.kit.ui.binding.LayoutBinding
import com.veltavik.kit.ui.extensions.awaitKeyboardShown
import com.veltavik.kit.ui.extensions.launch
import com.veltavik.kit.ui.extensions.launchView
import com.veltavik.kit.ui.extensions.navigate
import com.veltavik.kit.ui.extensions.popOrFinish
import com.veltavik.kit.ui.extensions.scrollToBottom
import com.veltavik.kit.ui.extensions.toast
import com.veltavik.kit.ui.transitions.FadeAndBoundsTransition
import com.veltavik.kit.ui.transitions.transitionWith
import com.veltavik.kit.ui.utils.KeyboardUtils
import com.veltavik.kit.ui.viewmodel.collectWhenResumed
import com.veltavik.team.R
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.utils.binding.bindToViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManager

class FeedbackFragment(
  factory: MapViewModelFactory.Factory,
  private val reviewManager: ReviewManager
) : BottomSheetDialogFragment() {
  private val viewModel: FeedbackViewModel by circuitViewModel(factory)
  private val layout by LayoutBinding(
    FeedbackSheetBinding::inflate,
    object : DelayedTransitionHandler<FeedbackSheetBinding>() {
      override fun runTransition(root: ViewGroup, binding: FeedbackSheetBinding) {
        // The title is included in or excluded from the transition by the current screen's
        // showsHeader flag, read each time a transition runs, not when the delegate is created.
        root.transitionWith(
          FadeAndBoundsTransition()
            .excludeTarget(R.id.title, viewModel.currentState.screen.showsHeader)
        )
      }
    }
  )

  override fun dismiss() {
    super.dismiss()
    viewModel.onExit()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
    super.onCreateDialog(savedInstanceState).apply {
      setOnShowListener {
        (dialog as? BottomSheetDialog)?.let {
          it.setUpBottomSheet()
          // With the collapsed state skipped, dragging the sheet down hides it instead of stopping
          // half open.
          it.behavior.skipCollapsed = true
          it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
      }
    }

  /**
   * The view comes from the LayoutBinding delegate, so the given inflater is not used here.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = layout.root

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    layout.bindToViewModel(viewModel)

    // Scrolling waits until the keyboard is shown, so the scroll happens after the visible area
    // has shrunk and the field stays in view.
    layout.inputEdit.setOnFocusChangeListener { _, hasFocus ->
      launchView {
        viewModel.onFeedbackTextChanged(layout.inputEdit.text.toString(), hasFocus)
        layout.scrollView.awaitKeyboardShown()
        layout.scrollView.scrollToBottom()
      }
    }

    layout.inputEdit.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        // Each edit also sends the current focus, so both listeners always give the view model the
        // same pair of values.
        viewModel.onFeedbackTextChanged(s.toString(), layout.inputEdit.isFocused)
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    })

    viewModel.events.collectWhenResumed(viewLifecycleOwner, ::onEvent)

    KeyboardUtils.attachFocusTouchListener(layout.inputEdit)
  }

  private fun onEvent(event: FeedbackMessage) {
    // Each event type maps to exactly one action, and Cleared runs the suspend review flow inside
    // a coroutine.
    when (event) {
      is FeedbackMessage.Empty -> popOrFinish()
      is FeedbackMessage.Pending -> navigate(R.id.action_referral)
      is FeedbackMessage.Text -> toast(event.textRes)
      is FeedbackMessage.Cleared -> launch { launchReview() }
    }
  }

  /**
   * Requests and launches the in-app review flow, ignoring any failure,
   * and always notifies the view model afterwards.
   */
  suspend fun launchReview() {
    // requireActivity throws when the fragment is detached, and that error is absorbed by the same
    // catch as review failures.
    try {
      val activity = requireActivity()
      val reviewInfo = reviewManager.requestReview()
      reviewManager.launchReview(activity, reviewInfo)
    } catch (e: Exception) {
    } finally {
      viewModel.onDismissClicked()
    }
  }
}
