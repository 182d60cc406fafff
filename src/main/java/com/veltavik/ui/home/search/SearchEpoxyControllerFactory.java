/*
 * Builds SearchEpoxyController instances for Dagger. The three providers are stored at
 * construction, and each get() call pulls an Activity, a formatter set and a tracker from them and
 * passes them to the controller's constructor. Nothing is cached here, so whether two get() calls
 * share dependencies depends only on how each provider is scoped.
 */
package com.veltavik.ui.home.search;

import android.app.Activity;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.utils.formatters.ActivityUiFormatters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchEpoxyControllerFactory implements Factory<SearchEpoxyController> {
  private final Provider<Activity> activityProvider;

  private final Provider<ActivityUiFormatters> formatterProvider;

  private final Provider<EventTracking> trackingProvider;

  public SearchEpoxyControllerFactory(Provider<Activity> activityProvider,
      Provider<ActivityUiFormatters> formatterProvider, Provider<EventTracking> trackingProvider) {
    this.activityProvider = activityProvider;
    this.formatterProvider = formatterProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public SearchEpoxyController get() {
    // The providers are read left to right on every call, and newInstance() always constructs a
    // new controller, so each get() returns a distinct object.
    return newInstance(activityProvider.get(), formatterProvider.get(), trackingProvider.get());
  }

  public static SearchEpoxyControllerFactory create(Provider<Activity> activityProvider,
      Provider<ActivityUiFormatters> formatterProvider, Provider<EventTracking> trackingProvider) {
    return new SearchEpoxyControllerFactory(activityProvider, formatterProvider, trackingProvider);
  }

  public static SearchEpoxyController newInstance(Activity activity,
      ActivityUiFormatters formatter, EventTracking tracking) {
    return new SearchEpoxyController(activity, formatter, tracking);
  }
}
