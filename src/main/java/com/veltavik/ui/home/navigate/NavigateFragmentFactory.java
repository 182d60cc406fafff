/*
 * Supplies NavigateFragment instances to Dagger from seven dependencies held as providers. The
 * constructor and create only store the providers; nothing is built until get() runs. get()
 * resolves six dependencies at once and wraps the HtmlPrinter provider in a DoubleCheck lazy
 * handle. That handle creates the printer only when the fragment first asks for it, then returns
 * the same printer on later requests.
 */
package com.veltavik.ui.home.navigate;

import com.veltavik.analytics.chat.ChatService;
import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.components.DialogFactory;
import com.veltavik.di.MapViewModelFactory;
import com.veltavik.utils.formatters.ActivityUiFormatters;
import com.veltavik.utils.printing.HtmlPrinter;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NavigateFragmentFactory implements Factory<NavigateFragment> {
  private final Provider<MapViewModelFactory.Factory> sessionFactoryProvider;

  private final Provider<NavigateEpoxyController> controllerProvider;

  /**
   * Stored as a provider and never resolved directly here, because the fragment takes a
   * Lazy<HtmlPrinter>, which get() builds from this provider.
   */
  private final Provider<HtmlPrinter> printingHelperProvider;

  private final Provider<ChatService> analyticsProvider;

  private final Provider<EventTracking> trackingProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<ActivityUiFormatters> formatterProvider;

  public NavigateFragmentFactory(Provider<MapViewModelFactory.Factory> sessionFactoryProvider,
      Provider<NavigateEpoxyController> controllerProvider,
      Provider<HtmlPrinter> printingHelperProvider, Provider<ChatService> analyticsProvider,
      Provider<EventTracking> trackingProvider, Provider<DialogFactory> dialogFactoryProvider,
      Provider<ActivityUiFormatters> formatterProvider) {
    this.sessionFactoryProvider = sessionFactoryProvider;
    this.controllerProvider = controllerProvider;
    this.printingHelperProvider = printingHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackingProvider = trackingProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.formatterProvider = formatterProvider;
  }

  public static NavigateFragmentFactory create(
      Provider<MapViewModelFactory.Factory> sessionFactoryProvider,
      Provider<NavigateEpoxyController> controllerProvider,
      Provider<HtmlPrinter> printingHelperProvider, Provider<ChatService> analyticsProvider,
      Provider<EventTracking> trackingProvider, Provider<DialogFactory> dialogFactoryProvider,
      Provider<ActivityUiFormatters> formatterProvider) {
    return new NavigateFragmentFactory(sessionFactoryProvider, controllerProvider, printingHelperProvider, analyticsProvider, trackingProvider, dialogFactoryProvider, formatterProvider);
  }

  /**
   * Argument order must match NavigateFragment's constructor. The printer arrives as a Lazy, so a
   * caller building the fragment directly must supply its own deferred handle rather than a
   * printer instance.
   */
  public static NavigateFragment newInstance(MapViewModelFactory.Factory sessionFactory,
      NavigateEpoxyController controller, Lazy<HtmlPrinter> printingHelper,
      ChatService analytics, EventTracking tracking, DialogFactory dialogFactory,
      ActivityUiFormatters formatter) {
    return new NavigateFragment(sessionFactory, controller, printingHelper, analytics, tracking, dialogFactory, formatter);
  }

  @Override
  public NavigateFragment get() {
    // A new DoubleCheck wrapper is made on every call, so two fragments from two get() calls each
    // cache their own printer handle. The other six values are whatever their providers return at
    // this moment.
    return newInstance(sessionFactoryProvider.get(), controllerProvider.get(), DoubleCheck.lazy(printingHelperProvider), analyticsProvider.get(), trackingProvider.get(), dialogFactoryProvider.get(), formatterProvider.get());
  }
}
