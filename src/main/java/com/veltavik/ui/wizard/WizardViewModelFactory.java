/*
 * Builds WizardViewModel objects from a SavedStateHandle given per call and five dependencies
 * drawn from providers: an UpdateSettings, ApplicationUiFormatters, an EventQueue<PushEvent>, an
 * AppPredicate and an EventTracking. createViewModel resolves the providers and delegates to
 * newInstance, whose parameter order matches the view model constructor.
 * WizardViewModelInitializer is the ViewModelFactory wrapper that calls createViewModel.
 */
package com.veltavik.ui.wizard;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.domain.interactors.UpdateSettings;
import com.veltavik.kit.EventQueue;
import com.veltavik.utils.AppPredicate;
import com.veltavik.utils.PushEvent;
import com.veltavik.utils.formatters.ApplicationUiFormatters;

import javax.inject.Provider;

public final class WizardViewModelFactory {
  private final Provider<UpdateSettings> settingsProvider;

  private final Provider<ApplicationUiFormatters> formatterProvider;

  /**
   * Typed with the PushEvent parameter, so only a provider for EventQueue<PushEvent> fits; a queue
   * for another event type does not compile here.
   */
  private final Provider<EventQueue<PushEvent>> eventQueueProvider;

  private final Provider<AppPredicate> predicateProvider;

  private final Provider<EventTracking> trackingProvider;

  public WizardViewModelFactory(Provider<UpdateSettings> settingsProvider,
      Provider<ApplicationUiFormatters> formatterProvider,
      Provider<EventQueue<PushEvent>> eventQueueProvider, Provider<AppPredicate> predicateProvider,
      Provider<EventTracking> trackingProvider) {
    this.settingsProvider = settingsProvider;
    this.formatterProvider = formatterProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.predicateProvider = predicateProvider;
    this.trackingProvider = trackingProvider;
  }

  public static WizardViewModelFactory create(Provider<UpdateSettings> settingsProvider,
      Provider<ApplicationUiFormatters> formatterProvider, Provider<EventQueue<PushEvent>> eventQueueProvider,
      Provider<AppPredicate> predicateProvider, Provider<EventTracking> trackingProvider) {
    return new WizardViewModelFactory(settingsProvider, formatterProvider, eventQueueProvider, predicateProvider, trackingProvider);
  }

  public static WizardViewModel newInstance(SavedStateHandle handle, UpdateSettings settings,
      ApplicationUiFormatters formatter, EventQueue<PushEvent> eventQueue,
      AppPredicate predicate, EventTracking tracking) {
    return new WizardViewModel(handle, settings, formatter, eventQueue, predicate, tracking);
  }

  /**
   * Each provider is read once per view model, in constructor order, so an AppPredicate built by
   * AppPredicateFactory would be a new object for every view model unless that binding is scoped.
   */
  public WizardViewModel createViewModel(SavedStateHandle handle) {
    return newInstance(handle, settingsProvider.get(), formatterProvider.get(), eventQueueProvider.get(), predicateProvider.get(), trackingProvider.get());
  }
}
