/*
 * Supplies the Play ReviewManager that AppModule.provideReviewManager builds from the Application.
 * The Application is fetched from its provider on each get(), and nothing is kept between calls.
 */
package com.veltavik.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewManagerFactory implements Factory<com.google.android.play.core.review.ReviewManager> {
  private final Provider<Application> applicationProvider;

  public ReviewManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public com.google.android.play.core.review.ReviewManager get() {
    return provideReviewManager(applicationProvider.get());
  }

  public static ReviewManagerFactory create(Provider<Application> applicationProvider) {
    return new ReviewManagerFactory(applicationProvider);
  }

  /**
   * This static path is for callers already holding the Application. A null result throws a
   * NullPointerException through checkNotNullFromProvides.
   */
  public static com.google.android.play.core.review.ReviewManager provideReviewManager(Application app) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideReviewManager(app));
  }
}
