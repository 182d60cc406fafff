package com.veltavik.ui.feedback;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.utils.AppPredicate;

import h.b.e_2;

/**
 * Builds FeedbackPresenter. Every get() call reads both j.a.a fields, so the presenter receives
 * whatever they return at that moment.
 */
public final class FeedbackPresenterFactory implements e_2<FeedbackPresenter> {
  private final j.a.a<AppPredicate> appPredicateProvider;

  private final j.a.a<EventTracking> eventTrackingProvider;

  public FeedbackPresenterFactory(j.a.a<AppPredicate> appPredicateProvider,
      j.a.a<EventTracking> eventTrackingProvider) {
    this.appPredicateProvider = appPredicateProvider;
    this.eventTrackingProvider = eventTrackingProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return newInstance(appPredicateProvider.get(), eventTrackingProvider.get());
  }

  public static FeedbackPresenterFactory create(j.a.a<AppPredicate> appPredicateProvider,
      j.a.a<EventTracking> eventTrackingProvider) {
    return new FeedbackPresenterFactory(appPredicateProvider, eventTrackingProvider);
  }

  /**
   * The argument order matches the FeedbackPresenter constructor: AppPredicate first, then
   * EventTracking.
   */
  public static FeedbackPresenter newInstance(AppPredicate appPredicate,
      EventTracking eventTracking) {
    return new FeedbackPresenter(appPredicate, eventTracking);
  }
}
