/*
 * Supplies EditStopBottomSheetFragment objects that depend only on EventTracking. get() resolves
 * the stored Provider and passes the value to newInstance, while create is a static alias for the
 * constructor. newInstance can also be called directly when an EventTracking is at hand.
 */
package com.veltavik.ui.home.edit;

import com.veltavik.analytics.tracking.EventTracking;

import dagger.internal.Factory;

/**
 * Builds EditStopBottomSheetFragment with its single EventTracking, read from the Provider field on
 * every get() call.
 */
public final class EditStopBottomSheetFragmentFactory implements Factory<EditStopBottomSheetFragment> {
  private final javax.inject.Provider<EventTracking> eventTrackingProvider;

  public EditStopBottomSheetFragmentFactory(javax.inject.Provider<EventTracking> eventTrackingProvider) {
    this.eventTrackingProvider = eventTrackingProvider;
  }

  @Override
  public EditStopBottomSheetFragment get() {
    return newInstance(eventTrackingProvider.get());
  }

  public static EditStopBottomSheetFragmentFactory create(
      javax.inject.Provider<EventTracking> eventTrackingProvider) {
    return new EditStopBottomSheetFragmentFactory(eventTrackingProvider);
  }

  public static EditStopBottomSheetFragment newInstance(EventTracking eventTracking) {
    // Each call builds a new fragment.
    return new EditStopBottomSheetFragment(eventTracking);
  }
}
