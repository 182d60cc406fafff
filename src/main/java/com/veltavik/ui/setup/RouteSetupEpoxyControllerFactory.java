/*
 * Provides RouteSetupEpoxyController instances to Dagger, each built around the Activity returned
 * by the stored provider. get() resolves the Activity at call time, so each controller receives
 * whatever Activity the provider yields then. newInstance builds a controller from an Activity
 * passed in directly.
 */
package com.veltavik.ui.setup;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteSetupEpoxyControllerFactory implements Factory<RouteSetupEpoxyController> {
  private final Provider<Activity> activityProvider;

  public RouteSetupEpoxyControllerFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static RouteSetupEpoxyControllerFactory create(Provider<Activity> activityProvider) {
    return new RouteSetupEpoxyControllerFactory(activityProvider);
  }

  public static RouteSetupEpoxyController newInstance(Activity activity) {
    return new RouteSetupEpoxyController(activity);
  }

  @Override
  public RouteSetupEpoxyController get() {
    return newInstance(activityProvider.get());
  }
}
