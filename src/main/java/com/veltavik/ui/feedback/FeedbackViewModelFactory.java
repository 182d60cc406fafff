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
 * other seven dependencies come from j.a.a fields.
 */
public final class FeedbackViewModelFactory {
  private final j.a.a<AppPredicate> appPredicateProvider;

  private final j.a.a<EventTracking> eventTrackingProvider;

  private final j.a.a<DeleteFunction> feedbackSubmitterProvider;

  private final j.a.a<EventQueue<PushEvent>> eventQueueProvider;

  private final j.a.a<FeedbackPresenter> feedbackPresenterProvider;

  /**
   * The field names here do not always match their types (RouteRepository, DeleteFunction). The
   * types decide what is passed on.
   */
  private final j.a.a<RouteRepository> appSettingsProvider;

  private final j.a.a<GetActiveRouteSnapshot> activeRouteSnapshotProvider;

  public FeedbackViewModelFactory(j.a.a<AppPredicate> appPredicateProvider,
      j.a.a<EventTracking> eventTrackingProvider,
      j.a.a<DeleteFunction> feedbackSubmitterProvider,
      j.a.a<EventQueue<PushEvent>> eventQueueProvider,
      j.a.a<FeedbackPresenter> feedbackPresenterProvider,
      j.a.a<RouteRepository> appSettingsProvider,
      j.a.a<GetActiveRouteSnapshot> activeRouteSnapshotProvider) {
    this.appPredicateProvider = appPredicateProvider;
    this.eventTrackingProvider = eventTrackingProvider;
    this.feedbackSubmitterProvider = feedbackSubmitterProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.feedbackPresenterProvider = feedbackPresenterProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.activeRouteSnapshotProvider = activeRouteSnapshotProvider;
  }

  /**
   * Every call reads all seven j.a.a fields again. The SavedStateHandle goes first, matching the
   * FeedbackViewModel constructor.
   */
  public FeedbackViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, appPredicateProvider.get(), eventTrackingProvider.get(), feedbackSubmitterProvider.get(), eventQueueProvider.get(), feedbackPresenterProvider.get(), appSettingsProvider.get(), activeRouteSnapshotProvider.get());
  }

  public static FeedbackViewModelFactory create(j.a.a<AppPredicate> appPredicateProvider,
      j.a.a<EventTracking> eventTrackingProvider,
      j.a.a<DeleteFunction> feedbackSubmitterProvider,
      j.a.a<EventQueue<PushEvent>> eventQueueProvider,
      j.a.a<FeedbackPresenter> feedbackPresenterProvider,
      j.a.a<RouteRepository> appSettingsProvider,
      j.a.a<GetActiveRouteSnapshot> activeRouteSnapshotProvider) {
    return new FeedbackViewModelFactory(appPredicateProvider, eventTrackingProvider, feedbackSubmitterProvider, eventQueueProvider, feedbackPresenterProvider, appSettingsProvider, activeRouteSnapshotProvider);
  }

  /**
   * The parameter order must stay in step with both createViewModel and the FeedbackViewModel
   * constructor.
   */
  public static FeedbackViewModel newInstance(SavedStateHandle savedStateHandle,
      AppPredicate appPredicate, EventTracking eventTracking, DeleteFunction feedbackSubmitter,
      EventQueue<PushEvent> eventQueue, FeedbackPresenter feedbackPresenter,
      RouteRepository appSettings, GetActiveRouteSnapshot activeRouteSnapshot) {
    return new FeedbackViewModel(savedStateHandle, appPredicate, eventTracking, feedbackSubmitter, eventQueue, feedbackPresenter, appSettings, activeRouteSnapshot);
  }
}
