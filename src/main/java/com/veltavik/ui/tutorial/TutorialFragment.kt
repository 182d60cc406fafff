/*
 * Plays the tutorial video behind a dimming overlay and passes back presses and playback
 * completion to TutorialViewModel, which owns the screen state. When the state becomes expanded,
 * the video is rewound. When the view model sends NavigateHome, the overlay fades to opaque before
 * navigating. Layout changes in the bound views are animated with a delayed transition.
 */
package com.veltavik.ui.tutorial

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.veltavik.databinding.FragmentTutorialBinding
import com.veltavik.di.MapViewModelFactory
import com.veltavik.kit.ui.addBackButtonHandler
import com.veltavik.kit.ui.binding.DelayedTransitionHandler
import com.veltavik.kit.ui.binding.LayoutBinding
import com.veltavik.kit.ui.extensions.navigate
import com.veltavik.kit.ui.extensions.newAnimate
import com.veltavik.kit.ui.extensions.setAttachedStatusBarColor
import com.veltavik.kit.ui.extensions.setStatusBarEdgeFlags
import com.veltavik.kit.ui.transitions.RecolorTransition
import com.veltavik.kit.ui.transitions.FadeAndBoundsTransition
import com.veltavik.kit.ui.transitions.ScaleFadeTransitions
import com.veltavik.kit.ui.transitions.transitionWith
import com.veltavik.kit.ui.viewmodel.collectWhenResumed
import com.veltavik.kit.ui.viewmodel.distinctUntilPropsChanged
import com.veltavik.team.R
import com.veltavik.ui.base.circuitViewModel
import com.veltavik.utils.binding.bindToViewModel

class TutorialFragment(
  factory: MapViewModelFactory.Factory,
) : Fragment() {

  private val layout by LayoutBinding(FragmentTutorialBinding::inflate, RootTransitionHandler())
  private val viewModel by circuitViewModel<TutorialViewModel>(factory)
  /**
   * Lazy because requireContext only works once the fragment is attached; it points at a raw
   * resource in this package.
   */
  private val videoUri by lazy {
    Uri.parse("android.resource://${requireContext().packageName}/${R.raw.tutorial_video}")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    ScaleFadeTransitions.applyTransitions(this)
    return layout.root
  }

  override fun onResume() {
    super.onResume()
    // Starts playback every time the fragment resumes, in addition to the first start in
    // onViewCreated.
    layout.videoView.start()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Back press behaves like the lower button: it collapses the video while expanded and exits
    // otherwise.
    addBackButtonHandler {
      viewModel.onLowerButtonClicked()
      true
    }

    layout.videoView.setVideoURI(videoUri)
    layout.videoView.setOnCompletionListener(viewModel)
    layout.videoView.start()
    layout.videoView.setOnPreparedListener { player ->
      if(!isAdded){
        return@setOnPreparedListener
      }
      layout.overlay.newAnimate()
        .alpha(0.73f)
        .setDuration(400L)
        .start()
    }

    layout.bindToViewModel(viewModel)

    // Reacts only to changes of isExpanded; when it turns true, the video is rewound so it plays
    // from the start.
    viewModel.stateFlow
      .distinctUntilPropsChanged(TutorialState::isExpanded)
      .collectWhenResumed(viewLifecycleOwner) { state ->
        if(state.isExpanded) {
          try {
            layout.videoView.seekTo(0)
          } catch (e: IllegalStateException) {
            // The player may not be able to seek in its current state
          }
        }
      }

    viewModel.events.collectWhenResumed(viewLifecycleOwner, ::onEvent)

    view.setStatusBarEdgeFlags(shouldSetStatusBarAsEdge = true)
    view.setAttachedStatusBarColor(Color.TRANSPARENT)
  }

  private fun onEvent(event: TutorialEvent) {
    when (event) {
      is TutorialEvent.NavigateHome -> {
        // Fades the overlay to fully opaque in 80 ms and navigates only when that animation ends.
        layout.overlay.newAnimate()
          .alpha(1f)
          .setDuration(80)
          .withEndAction {
            navigate(R.id.action_home)
          }
          .start()
      }
    }
  }

  private class RootTransitionHandler : DelayedTransitionHandler<FragmentTutorialBinding>() {

    /**
     * Uses the root's parent so the transition also covers the root view itself.
     */
    override fun getRootGroup(binding: FragmentTutorialBinding): ViewGroup =
      binding.root.parent as ViewGroup

    override fun runTransition(root: ViewGroup, binding: FragmentTutorialBinding) {
      val transition = FadeAndBoundsTransition()
        .addTransition(RecolorTransition())
      root.transitionWith(transition)
    }
  }
}
