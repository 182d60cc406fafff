/*
 * Builds EditStopFragment from a MapViewModelFactory.Factory and an ActivityUiFormatters. get()
 * resolves the two Providers kept by the constructor or create and passes them to newInstance,
 * which alone calls the fragment constructor. Callers already holding both objects can call
 * newInstance without Providers.
 */
package com.veltavik.ui.home.edit;

import com.veltavik.di.MapViewModelFactory;
import com.veltavik.utils.formatters.ActivityUiFormatters;

import dagger.internal.Factory;

/**
 * Builds EditStopFragment. Every get() call reads both Provider fields again.
 */
public final class EditStopFragmentFactory implements Factory<EditStopFragment> {
  private final javax.inject.Provider<MapViewModelFactory.Factory> resourceComponentFactoryProvider;

  /**
   * Its ActivityUiFormatters value is the fragment's second constructor argument, named
   * stopFormatter there.
   */
  private final javax.inject.Provider<ActivityUiFormatters> stopFormatterProvider;

  public EditStopFragmentFactory(
      javax.inject.Provider<MapViewModelFactory.Factory> resourceComponentFactoryProvider,
      javax.inject.Provider<ActivityUiFormatters> stopFormatterProvider) {
    this.resourceComponentFactoryProvider = resourceComponentFactoryProvider;
    this.stopFormatterProvider = stopFormatterProvider;
  }

  @Override
  public EditStopFragment get() {
    // The view model factory is resolved before the formatter, matching constructor order.
    return newInstance(resourceComponentFactoryProvider.get(), stopFormatterProvider.get());
  }

  public static EditStopFragmentFactory create(
      javax.inject.Provider<MapViewModelFactory.Factory> resourceComponentFactoryProvider,
      javax.inject.Provider<ActivityUiFormatters> stopFormatterProvider) {
    return new EditStopFragmentFactory(resourceComponentFactoryProvider, stopFormatterProvider);
  }

  public static EditStopFragment newInstance(
      MapViewModelFactory.Factory resourceComponentFactory,
      ActivityUiFormatters stopFormatter) {
    return new EditStopFragment(resourceComponentFactory, stopFormatter);
  }
}
