/*
 * Builds WizardEpoxyController instances for Dagger: get() resolves an Activity and
 * ActivityUiFormatters and calls the controller constructor through newInstance, and because
 * Dagger's Factory extends Provider, an instance can serve as the Provider<WizardEpoxyController>
 * that WizardFragmentFactory takes.
 */
package com.veltavik.ui.wizard;

import android.app.Activity;

import com.veltavik.utils.formatters.ActivityUiFormatters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WizardEpoxyControllerFactory implements Factory<WizardEpoxyController> {
  private final Provider<Activity> activityProvider;

  private final Provider<ActivityUiFormatters> formatterProvider;

  public WizardEpoxyControllerFactory(Provider<Activity> activityProvider,
      Provider<ActivityUiFormatters> formatterProvider) {
    this.activityProvider = activityProvider;
    this.formatterProvider = formatterProvider;
  }

  public static WizardEpoxyControllerFactory create(Provider<Activity> activityProvider,
      Provider<ActivityUiFormatters> formatterProvider) {
    return new WizardEpoxyControllerFactory(activityProvider, formatterProvider);
  }

  public static WizardEpoxyController newInstance(Activity activity,
      ActivityUiFormatters formatter) {
    return new WizardEpoxyController(activity, formatter);
  }

  @Override
  public WizardEpoxyController get() {
    // The Activity is resolved at each call rather than at construction, so the factory itself
    // holds only the provider, not an activity reference.
    return newInstance(activityProvider.get(), formatterProvider.get());
  }
}
