/*
 * Creates TutorialViewModel instances from a caller-supplied SavedStateHandle plus an
 * EventTracking resolved from the stored provider at each createViewModel call, with newInstance
 * invoking the view model constructor and TutorialViewModelInitializer calling createViewModel.
 */
package com.veltavik.ui.tutorial;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.analytics.tracking.EventTracking;

import javax.inject.Provider;

public final class TutorialViewModelFactory {
  private final Provider<EventTracking> trackingProvider;

  public TutorialViewModelFactory(Provider<EventTracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  public static TutorialViewModelFactory create(Provider<EventTracking> trackingProvider) {
    return new TutorialViewModelFactory(trackingProvider);
  }

  public static TutorialViewModel newInstance(SavedStateHandle handle, EventTracking tracking) {
    return new TutorialViewModel(handle, tracking);
  }

  public TutorialViewModel createViewModel(SavedStateHandle handle) {
    return newInstance(handle, trackingProvider.get());
  }
}
