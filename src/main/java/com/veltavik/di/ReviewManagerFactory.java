package com.veltavik.di;

import android.app.Application;

import com.veltavik.di.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds its value from the Application resolved at each get(). The result comes from AppModule on
 * every call.
 */
public final class ReviewManagerFactory implements Factory<com.google.android.play.core.review.c> {
  private final Provider<Application> applicationProvider;

  public ReviewManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public com.google.android.play.core.review.c get() {
    return provideReviewManager(applicationProvider.get());
  }

  public static ReviewManagerFactory create(Provider<Application> applicationProvider) {
    return new ReviewManagerFactory(applicationProvider);
  }

  public static com.google.android.play.core.review.c provideReviewManager(Application app) {
    return Preconditions.c(AppModule.INSTANCE.provideReviewManager(app));
  }
}
