/*
 * Wires a CircuitOptimizationManager from eight dependencies: a RouteRepository, the
 * CircuitApiService, an AuthManager, result and error mappers, event tracking, a logger and a
 * Transaction. get resolves all eight providers in field order and passes them positionally to
 * provideManager, which calls the manager's constructor in that same order. Each get builds a new
 * manager and asks every provider again.
 */
package com.veltavik.api.optimize;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.api.CircuitApiService;
import com.veltavik.api.data.OptimizationErrorMapper;
import com.veltavik.api.data.OptimizationResultMapper;
import com.veltavik.auth.AuthManager;
import com.veltavik.core.repository.RouteRepository;
import com.veltavik.kit.logging.LogDispatcher;
import com.veltavik.kit.repository.Transaction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircuitOptimizationManagerFactory implements Factory<CircuitOptimizationManager> {
  /**
   * Holds the RouteRepository, passed first as the manager's optimizationSettings argument.
   */
  private final Provider<RouteRepository> optimizationSettingsProvider;

  private final Provider<CircuitApiService> serviceProvider;

  private final Provider<AuthManager> authProvider;

  /**
   * Supplies the OptimizationResultMapper that provideManager names sessionStore.
   */
  private final Provider<OptimizationResultMapper> sessionRepositoryProvider;

  /**
   * Supplies the OptimizationErrorMapper passed to the manager as reporter.
   */
  private final Provider<OptimizationErrorMapper> reporterProvider;

  private final Provider<EventTracking> trackingProvider;

  private final Provider<LogDispatcher> loggerProvider;

  /**
   * Supplies the Transaction passed last, as repository.
   */
  private final Provider<Transaction> repositoryProvider;

  public CircuitOptimizationManagerFactory(Provider<RouteRepository> optimizationSettingsProvider,
      Provider<CircuitApiService> serviceProvider, Provider<AuthManager> authProvider,
      Provider<OptimizationResultMapper> sessionRepositoryProvider,
      Provider<OptimizationErrorMapper> reporterProvider, Provider<EventTracking> trackingProvider,
      Provider<LogDispatcher> loggerProvider, Provider<Transaction> repositoryProvider) {
    this.optimizationSettingsProvider = optimizationSettingsProvider;
    this.serviceProvider = serviceProvider;
    this.authProvider = authProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.reporterProvider = reporterProvider;
    this.trackingProvider = trackingProvider;
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static CircuitOptimizationManagerFactory create(
      Provider<RouteRepository> optimizationSettingsProvider, Provider<CircuitApiService> serviceProvider,
      Provider<AuthManager> authProvider, Provider<OptimizationResultMapper> sessionRepositoryProvider,
      Provider<OptimizationErrorMapper> reporterProvider, Provider<EventTracking> trackingProvider,
      Provider<LogDispatcher> loggerProvider, Provider<Transaction> repositoryProvider) {
    return new CircuitOptimizationManagerFactory(optimizationSettingsProvider, serviceProvider, authProvider, sessionRepositoryProvider, reporterProvider, trackingProvider, loggerProvider, repositoryProvider);
  }

  /**
   * Every parameter here has a different type, so if the manager's constructor order changes, it
   * shows up as a compile error here rather than as a silently swapped dependency.
   */
  public static CircuitOptimizationManager provideManager(
      RouteRepository optimizationSettings, CircuitApiService circuitApi, AuthManager authManager,
      OptimizationResultMapper sessionStore, OptimizationErrorMapper reporter,
      EventTracking tracking, LogDispatcher logger, Transaction repository) {
    return new CircuitOptimizationManager(
        optimizationSettings,
        circuitApi,
        authManager,
        sessionStore,
        reporter,
        tracking,
        logger,
        repository);
  }

  @Override
  public CircuitOptimizationManager get() {
    // Provider calls run top to bottom, so any provider that itself builds objects, such as the
    // mapper providers, does so in this order on each get.
    return provideManager(
        optimizationSettingsProvider.get(),
        serviceProvider.get(),
        authProvider.get(),
        sessionRepositoryProvider.get(),
        reporterProvider.get(),
        trackingProvider.get(),
        loggerProvider.get(),
        repositoryProvider.get());
  }
}
