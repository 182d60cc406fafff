/*
 * Builds FeedbackFragment from a MapViewModelFactory.Factory and a Play Core ReviewManager.
 * Providers stored by the constructor or create are resolved in get(), which hands the values to
 * newInstance. newInstance alone calls the fragment constructor and can be used when both objects
 * are already at hand.
 */
package com.veltavik.ui.feedback;

import com.veltavik.di.MapViewModelFactory;

import dagger.internal.Factory;

/**
 * Builds FeedbackFragment. Every get() call reads both Provider fields again.
 */
public final class FeedbackFragmentFactory implements Factory<FeedbackFragment> {
  private final javax.inject.Provider<MapViewModelFactory.Factory> resourceComponentFactoryProvider;

  /**
   * Fully qualified Play Core type, resolved second in get() after the view model factory
   * Provider.
   */
  private final javax.inject.Provider<com.google.android.play.core.review.ReviewManager> reviewManagerProvider;

  public FeedbackFragmentFactory(
      javax.inject.Provider<MapViewModelFactory.Factory> resourceComponentFactoryProvider,
      javax.inject.Provider<com.google.android.play.core.review.ReviewManager> reviewManagerProvider) {
    this.resourceComponentFactoryProvider = resourceComponentFactoryProvider;
    this.reviewManagerProvider = reviewManagerProvider;
  }

  @Override
  public FeedbackFragment get() {
    return newInstance(resourceComponentFactoryProvider.get(), reviewManagerProvider.get());
  }

  public static FeedbackFragmentFactory create(
      javax.inject.Provider<MapViewModelFactory.Factory> resourceComponentFactoryProvider,
      javax.inject.Provider<com.google.android.play.core.review.ReviewManager> reviewManagerProvider) {
    return new FeedbackFragmentFactory(resourceComponentFactoryProvider, reviewManagerProvider);
  }

  public static FeedbackFragment newInstance(
      MapViewModelFactory.Factory resourceComponentFactory,
      com.google.android.play.core.review.ReviewManager reviewManager) {
    // Argument order here must match the FeedbackFragment constructor: view model factory first,
    // review manager second.
    return new FeedbackFragment(resourceComponentFactory, reviewManager);
  }
}
