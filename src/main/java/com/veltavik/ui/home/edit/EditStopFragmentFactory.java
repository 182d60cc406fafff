package com.veltavik.ui.home.edit;

import com.veltavik.di.MapViewModelFactory;
import com.veltavik.utils.formatters.ActivityUiFormatters;

import h.b.e_2;

/**
 * Builds EditStopFragment. Every get() call reads both j.a.a fields again.
 */
public final class EditStopFragmentFactory implements e_2<EditStopFragment> {
  private final j.a.a<MapViewModelFactory.Factory> resourceComponentFactoryProvider;

  /**
   * The ActivityUiFormatters is handed on as stopFormatter. Its type, not its name, decides what
   * EditStopFragment receives.
   */
  private final j.a.a<ActivityUiFormatters> stopFormatterProvider;

  public EditStopFragmentFactory(
      j.a.a<MapViewModelFactory.Factory> resourceComponentFactoryProvider,
      j.a.a<ActivityUiFormatters> stopFormatterProvider) {
    this.resourceComponentFactoryProvider = resourceComponentFactoryProvider;
    this.stopFormatterProvider = stopFormatterProvider;
  }

  @Override
  public EditStopFragment get() {
    return newInstance(resourceComponentFactoryProvider.get(), stopFormatterProvider.get());
  }

  public static EditStopFragmentFactory create(
      j.a.a<MapViewModelFactory.Factory> resourceComponentFactoryProvider,
      j.a.a<ActivityUiFormatters> stopFormatterProvider) {
    return new EditStopFragmentFactory(resourceComponentFactoryProvider, stopFormatterProvider);
  }

  /**
   * The argument order must match the EditStopFragment constructor.
   */
  public static EditStopFragment newInstance(
      MapViewModelFactory.Factory resourceComponentFactory,
      ActivityUiFormatters stopFormatter) {
    return new EditStopFragment(resourceComponentFactory, stopFormatter);
  }
}
