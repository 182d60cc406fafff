package com.veltavik.ui.home.edit;

import com.veltavik.analytics.tracking.EventTracking;

import h.b.e_2;

/**
 * Builds EditStopBottomSheetFragment with its single EventTracking, read from the j.a.a field on
 * every get() call.
 */
public final class EditStopBottomSheetFragmentFactory implements e_2<EditStopBottomSheetFragment> {
  private final j.a.a<EventTracking> eventTrackingProvider;

  public EditStopBottomSheetFragmentFactory(j.a.a<EventTracking> eventTrackingProvider) {
    this.eventTrackingProvider = eventTrackingProvider;
  }

  @Override
  public EditStopBottomSheetFragment get() {
    return newInstance(eventTrackingProvider.get());
  }

  public static EditStopBottomSheetFragmentFactory create(
      j.a.a<EventTracking> eventTrackingProvider) {
    return new EditStopBottomSheetFragmentFactory(eventTrackingProvider);
  }

  /**
   * Static path for callers that already hold an EventTracking.
   */
  public static EditStopBottomSheetFragment newInstance(EventTracking eventTracking) {
    return new EditStopBottomSheetFragment(eventTracking);
  }
}
