/*
 * Builds FeedbackPresenter from an AppPredicate and an EventTracking. get() resolves the two
 * stored Providers and forwards the values to newInstance, this class's one call to the presenter
 * constructor. create is a static alias for the constructor.
 */
package com.veltavik.ui.feedback;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.utils.AppPredicate;

import dagger.internal.Factory;

/**
 * Builds FeedbackPresenter. Every get() call reads both Provider fields, so the presenter receives
 * whatever they return at that moment.
 */
public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  private final javax.inject.Provider<AppPredicate> appPredicateProvider;

  private final javax.inject.Provider<EventTracking> eventTrackingProvider;

  public FeedbackPresenterFactory(javax.inject.Provider<AppPredicate> appPredicateProvider,
      javax.inject.Provider<EventTracking> eventTrackingProvider) {
    this.appPredicateProvider = appPredicateProvider;
    this.eventTrackingProvider = eventTrackingProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return newInstance(appPredicateProvider.get(), eventTrackingProvider.get());
  }

  public static FeedbackPresenterFactory create(javax.inject.Provider<AppPredicate> appPredicateProvider,
      javax.inject.Provider<EventTracking> eventTrackingProvider) {
    return new FeedbackPresenterFactory(appPredicateProvider, eventTrackingProvider);
  }

  public static FeedbackPresenter newInstance(AppPredicate appPredicate,
      EventTracking eventTracking) {
    // No Provider is involved here, so each call builds a new presenter from exactly the two
    // values given.
    return new FeedbackPresenter(appPredicate, eventTracking);
  }
}
