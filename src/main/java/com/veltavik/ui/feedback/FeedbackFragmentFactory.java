package com.veltavik.ui.feedback;

import com.veltavik.di.MapViewModelFactory;

import h.b.e_2;

/**
 * Builds FeedbackFragment. Every get() call reads both j.a.a fields again.
 */
public final class FeedbackFragmentFactory implements e_2<FeedbackFragment> {
  private final j.a.a<MapViewModelFactory.Factory> resourceComponentFactoryProvider;

  /**
   * Referred to by its full name and only passed on to FeedbackFragment; nothing here calls it.
   */
  private final j.a.a<com.google.android.play.core.review.c> reviewManagerProvider;

  public FeedbackFragmentFactory(
      j.a.a<MapViewModelFactory.Factory> resourceComponentFactoryProvider,
      j.a.a<com.google.android.play.core.review.c> reviewManagerProvider) {
    this.resourceComponentFactoryProvider = resourceComponentFactoryProvider;
    this.reviewManagerProvider = reviewManagerProvider;
  }

  @Override
  public FeedbackFragment get() {
    return newInstance(resourceComponentFactoryProvider.get(), reviewManagerProvider.get());
  }

  public static FeedbackFragmentFactory create(
      j.a.a<MapViewModelFactory.Factory> resourceComponentFactoryProvider,
      j.a.a<com.google.android.play.core.review.c> reviewManagerProvider) {
    return new FeedbackFragmentFactory(resourceComponentFactoryProvider, reviewManagerProvider);
  }

  /**
   * The argument order must match the FeedbackFragment constructor.
   */
  public static FeedbackFragment newInstance(
      MapViewModelFactory.Factory resourceComponentFactory,
      com.google.android.play.core.review.c reviewManager) {
    return new FeedbackFragment(resourceComponentFactory, reviewManager);
  }
}
