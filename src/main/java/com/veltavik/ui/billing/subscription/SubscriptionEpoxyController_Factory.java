/*
 * Dagger Factory for SubscriptionEpoxyController, whose only dependency is ActivityUiFormatters.
 * get resolves the formatter Provider at call time and builds a new controller through
 * newInstance, so each call returns a separate controller. create and the public constructor are
 * interchangeable.
 */
package com.veltavik.ui.billing.subscription;

import com.veltavik.utils.formatters.ActivityUiFormatters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionEpoxyController_Factory implements Factory<SubscriptionEpoxyController> {
  private final Provider<ActivityUiFormatters> formatter;

  public SubscriptionEpoxyController_Factory(Provider<ActivityUiFormatters> formatter) {
    this.formatter = formatter;
  }

  public static SubscriptionEpoxyController_Factory create(Provider<ActivityUiFormatters> formatter) {
    return new SubscriptionEpoxyController_Factory(formatter);
  }

  public static SubscriptionEpoxyController newInstance(ActivityUiFormatters formatter) {
    return new SubscriptionEpoxyController(formatter);
  }

  @Override
  public SubscriptionEpoxyController get() {
    return newInstance(formatter.get());
  }
}
