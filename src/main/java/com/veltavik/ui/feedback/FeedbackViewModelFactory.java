/*
 * Assembles FeedbackViewModel objects from one runtime SavedStateHandle plus seven injected
 * dependencies. The constructor or create keeps seven Providers, and createViewModel resolves them
 * in field order. newInstance then passes all eight values to the view model constructor.
 * FeedbackViewModelProvider wraps an instance of this class so a ViewModelFactory caller can
 * supply the handle. Nothing is cached here, so two createViewModel calls give two separate view
 * model objects.
 */
package com.veltavik.ui.feedback;

import androidx.lifecycle.SavedStateHandle;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.core.repository.RouteRepository;
import com.veltavik.domain.interactors.DeleteFunction;
import com.veltavik.domain.interactors.GetActiveRouteSnapshot;
import com.veltavik.kit.EventQueue;
import com.veltavik.utils.AppPredicate;
import com.veltavik.utils.PushEvent;

/**
 * Does not implement e_2 because a FeedbackViewModel also needs a SavedStateHandle, which is known
 * only when the view model is created. The caller passes the handle to createViewModel, and the
 * other seven dependencies come from Provider fields.
 */
public final class FeedbackViewModelFactory {
  private final javax.inject.Provider<AppPredicate> appPredicateProvider;

  private final javax.inject.Provider<EventTracking> eventTrackingProvider;

  /**
   * Resolved third in createViewModel; the DeleteFunction it yields becomes the view model's
   * fourth constructor argument, after the handle.
   */
  private final javax.inject.Provider<DeleteFunction> feedbackSubmitterProvider;

  /**
   * The queue type is fixed to PushEvent, so only an EventQueue<PushEvent> value fits this field.
   */
  private final javax.inject.Provider<EventQueue<PushEvent>> eventQueueProvider;

  private final javax.inject.Provider<FeedbackPresenter> feedbackPresenterProvider;

  /**
   * Yields a RouteRepository, passed as the seventh view model argument and called appSettings in
   * newInstance.
   */
  private final javax.inject.Provider<RouteRepository> appSettingsProvider;

  private final javax.inject.Provider<GetActiveRouteSnapshot> activeRouteSnapshotProvider;

  public FeedbackViewModelFactory(javax.inject.Provider<AppPredicate> appPredicateProvider,
      javax.inject.Provider<EventTracking> eventTrackingProvider,
      javax.inject.Provider<DeleteFunction> feedbackSubmitterProvider,
      javax.inject.Provider<EventQueue<PushEvent>> eventQueueProvider,
      javax.inject.Provider<FeedbackPresenter> feedbackPresenterProvider,
      javax.inject.Provider<RouteRepository> appSettingsProvider,
      javax.inject.Provider<GetActiveRouteSnapshot> activeRouteSnapshotProvider) {
    this.appPredicateProvider = appPredicateProvider;
    this.eventTrackingProvider = eventTrackingProvider;
    this.feedbackSubmitterProvider = feedbackSubmitterProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.feedbackPresenterProvider = feedbackPresenterProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.activeRouteSnapshotProvider = activeRouteSnapshotProvider;
  }

  /**
   * Every call reads all seven Provider fields again. The SavedStateHandle goes first, matching the
   * FeedbackViewModel constructor.
   */
  public FeedbackViewModel createViewModel(SavedStateHandle savedStateHandle) {
    // Provider reads happen left to right before the view model is constructed, so if a later
    // Provider throws, the objects already resolved exist but no view model is made.
    return newInstance(savedStateHandle, appPredicateProvider.get(), eventTrackingProvider.get(), feedbackSubmitterProvider.get(), eventQueueProvider.get(), feedbackPresenterProvider.get(), appSettingsProvider.get(), activeRouteSnapshotProvider.get());
  }

  /**
   * Same as calling the constructor; it adds no checks.
   */
  public static FeedbackViewModelFactory create(javax.inject.Provider<AppPredicate> appPredicateProvider,
      javax.inject.Provider<EventTracking> eventTrackingProvider,
      javax.inject.Provider<DeleteFunction> feedbackSubmitterProvider,
      javax.inject.Provider<EventQueue<PushEvent>> eventQueueProvider,
      javax.inject.Provider<FeedbackPresenter> feedbackPresenterProvider,
      javax.inject.Provider<RouteRepository> appSettingsProvider,
      javax.inject.Provider<GetActiveRouteSnapshot> activeRouteSnapshotProvider) {
    return new FeedbackViewModelFactory(appPredicateProvider, eventTrackingProvider, feedbackSubmitterProvider, eventQueueProvider, feedbackPresenterProvider, appSettingsProvider, activeRouteSnapshotProvider);
  }

  /**
   * Static and Provider-free: callers can build a FeedbackViewModel from plain values, but the
   * eight arguments must stay in the constructor's order, handle first.
   */
  public static FeedbackViewModel newInstance(SavedStateHandle savedStateHandle,
      AppPredicate appPredicate, EventTracking eventTracking, DeleteFunction feedbackSubmitter,
      EventQueue<PushEvent> eventQueue, FeedbackPresenter feedbackPresenter,
      RouteRepository appSettings, GetActiveRouteSnapshot activeRouteSnapshot) {
    return new FeedbackViewModel(savedStateHandle, appPredicate, eventTracking, feedbackSubmitter, eventQueue, feedbackPresenter, appSettings, activeRouteSnapshot);
  }
}
