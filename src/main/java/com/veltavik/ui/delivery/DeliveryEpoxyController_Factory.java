/*
 * Dagger Factory that produces DeliveryEpoxyController from a single ActivityUiFormatters
 * dependency. get looks up the formatter through its Provider on every call and builds a new
 * controller via newInstance. Callers that already hold a formatter can also call newInstance
 * directly.
 */
package com.veltavik.ui.delivery;

import com.veltavik.utils.formatters.ActivityUiFormatters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryEpoxyController_Factory implements Factory<DeliveryEpoxyController> {
  private final Provider<ActivityUiFormatters> formatter;

  public DeliveryEpoxyController_Factory(Provider<ActivityUiFormatters> formatter) {
    this.formatter = formatter;
  }

  public static DeliveryEpoxyController_Factory create(Provider<ActivityUiFormatters> formatter) {
    return new DeliveryEpoxyController_Factory(formatter);
  }

  public static DeliveryEpoxyController newInstance(ActivityUiFormatters formatter) {
    return new DeliveryEpoxyController(formatter);
  }

  @Override
  public DeliveryEpoxyController get() {
    return newInstance(formatter.get());
  }
}
