/*
 * Builds a NavigateEpoxyController for Dagger from an Activity and an ActivityUiFormatters. get()
 * reads both providers on every call and passes the values to newInstance, so each call returns a
 * new controller. newInstance does the same construction for callers that already hold both
 * values.
 */
package com.veltavik.ui.home.navigate;

import android.app.Activity;

import com.veltavik.utils.formatters.ActivityUiFormatters;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NavigateEpoxyControllerFactory implements Factory<NavigateEpoxyController> {
  private final Provider<Activity> activityProvider;

  private final Provider<ActivityUiFormatters> formatterProvider;

  public NavigateEpoxyControllerFactory(Provider<Activity> activityProvider,
      Provider<ActivityUiFormatters> formatterProvider) {
    this.activityProvider = activityProvider;
    this.formatterProvider = formatterProvider;
  }

  public static NavigateEpoxyControllerFactory create(
      Provider<Activity> activityProvider, Provider<ActivityUiFormatters> formatterProvider) {
    return new NavigateEpoxyControllerFactory(activityProvider, formatterProvider);
  }

  public static NavigateEpoxyController newInstance(Activity activity,
      ActivityUiFormatters formatter) {
    return new NavigateEpoxyController(activity, formatter);
  }

  @Override
  public NavigateEpoxyController get() {
    // The activity provider is read first, then the formatter provider, matching the controller's
    // constructor order.
    return newInstance(activityProvider.get(), formatterProvider.get());
  }
}
