/*
 * Drives the tutorial screen. The lower button and back press either collapse the expanded video
 * or exit home, and video completion also collapses it. Each exit logs whether the video finished,
 * was playing or was never played.
 */
package com.veltavik.ui.tutorial

import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import androidx.lifecycle.SavedStateHandle
import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.analytics.tracking.ExitedTutorialScreenState
import com.veltavik.kit.ui.viewmodel.CircuitViewModel
import com.veltavik.team.R

class TutorialViewModel(
  handle: SavedStateHandle,
  private val eventTracking: EventTracking,
) : CircuitViewModel<TutorialState, TutorialEvent>(handle), OnCompletionListener {

  /**
   * Set only when the video completes while expanded and never cleared, so any later exit reports
   * FINISHED_PLAYING.
   */
  private var finished = false

  init {
    eventTracking.logTutorialActivityReached()
  }

  override fun createInitialState(savedState: SavedStateHandle) =
    TutorialState()

  fun onLowerButtonClicked() {
    if (currentState.isExpanded) {
      updateVideoButton()
    } else {
      exit()
    }
  }

  fun exit() {
    eventTracking.logExitedTutorial(when {
      finished -> ExitedTutorialScreenState.FINISHED_PLAYING
      currentState.isExpanded -> ExitedTutorialScreenState.PLAYING
      else -> ExitedTutorialScreenState.NOT_PLAYED
    })

    sendEvent(TutorialEvent.NavigateHome)
  }

  fun updateVideoButton() = reduceState {
    // Toggles expansion; collapsing switches to replay labels and activates the lower button.
    if (isExpanded) {
      copy(
        lowerButtonText = R.string.onboarding_video_button,
        videoText = R.string.onboarding_video_watch_again,
        videoIcon = R.drawable.replay,
        isExpanded = false,
        isLowerButtonActivated = true,
      )
    } else {
      eventTracking.logTutorialVideoStarted()
      copy(isExpanded = true)
    }
  }

  override fun onCompletion(mp: MediaPlayer?) {
    if (currentState.isExpanded) {
      finished = true
      updateVideoButton()
    }
    // Restarts the player after every completion, whatever the state, so the video loops.
    mp?.start()
  }
}
