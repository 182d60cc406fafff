/*
 * Builds a PlayInAppBillingSubscriptionProvider for dependency injection from five providers: the
 * Application, a LogDispatcher, EventTracking, the GetUser interactor and Dispatchers. create and
 * the constructor only store the providers, and nothing is resolved until get runs. get resolves
 * each provider once, in constructor-argument order, and hands the values to newInstance, which
 * calls the subscription provider's constructor directly. newInstance can also be called with
 * values already in hand, bypassing the providers.
 */
package com.veltavik.billing.providers;

import android.app.Application;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.domain.interactors.GetUser;
import com.veltavik.kit.coroutines.Dispatchers;
import com.veltavik.kit.logging.LogDispatcher;

import dagger.internal.Factory;

public final class PlayInAppBillingSubscriptionProviderFactory implements Factory<PlayInAppBillingSubscriptionProvider> {
  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Supplies the LogDispatcher that becomes the constructor's second argument.
   */
  private final javax.inject.Provider<LogDispatcher> kitProvider;

  private final javax.inject.Provider<EventTracking> trackingProvider;

  private final javax.inject.Provider<GetUser> interactorProvider;

  /**
   * Supplies the Dispatchers that becomes the last constructor argument.
   */
  private final javax.inject.Provider<Dispatchers> optionsProvider;

  public PlayInAppBillingSubscriptionProviderFactory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<LogDispatcher> kitProvider, javax.inject.Provider<EventTracking> trackingProvider,
      javax.inject.Provider<GetUser> interactorProvider, javax.inject.Provider<Dispatchers> optionsProvider) {
    this.applicationProvider = applicationProvider;
    this.kitProvider = kitProvider;
    this.trackingProvider = trackingProvider;
    this.interactorProvider = interactorProvider;
    this.optionsProvider = optionsProvider;
  }

  public static PlayInAppBillingSubscriptionProviderFactory create(
      javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<LogDispatcher> kitProvider,
      javax.inject.Provider<EventTracking> trackingProvider, javax.inject.Provider<GetUser> interactorProvider,
      javax.inject.Provider<Dispatchers> optionsProvider) {
    return new PlayInAppBillingSubscriptionProviderFactory(
        applicationProvider, kitProvider, trackingProvider, interactorProvider, optionsProvider);
  }

  public static PlayInAppBillingSubscriptionProvider newInstance(Application application,
      LogDispatcher kit, EventTracking tracking, GetUser interactor, Dispatchers options) {
    return new PlayInAppBillingSubscriptionProvider(application, kit, tracking, interactor, options);
  }

  /**
   * Each call builds a new subscription provider. Whether its dependencies are shared between
   * calls depends on the providers handed in.
   */
  @Override
  public PlayInAppBillingSubscriptionProvider get() {
    return newInstance(
        applicationProvider.get(),
        kitProvider.get(),
        trackingProvider.get(),
        interactorProvider.get(),
        optionsProvider.get());
  }
}
