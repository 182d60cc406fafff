/*
 * Wires a FireStopRepository from a StopMapper, a DailyTrackingRepositoryManager, a
 * FireRouteRepository and a Dispatchers. get() resolves those four providers in order and passes
 * the results to newInstance. No instance is kept, so each call yields a new FireStopRepository.
 */
package com.veltavik.data.repository;

import com.veltavik.data.DailyTrackingRepositoryManager;
import com.veltavik.data.mapper.StopMapper;
import com.veltavik.kit.coroutines.Dispatchers;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FireStopRepositoryFactory implements Factory<FireStopRepository> {
  private final Provider<StopMapper> stopMapperProvider;

  private final Provider<DailyTrackingRepositoryManager> sessionProvider;

  /**
   * Supplies the FireRouteRepository this repository is built on, so each get() here also resolves
   * that dependency through whatever provider was bound for it.
   */
  private final Provider<FireRouteRepository> routeRepositoryProvider;

  private final Provider<Dispatchers> dispatcherProvider;

  public FireStopRepositoryFactory(Provider<StopMapper> stopMapperProvider,
      Provider<DailyTrackingRepositoryManager> sessionProvider,
      Provider<FireRouteRepository> routeRepositoryProvider, Provider<Dispatchers> dispatcherProvider) {
    this.stopMapperProvider = stopMapperProvider;
    this.sessionProvider = sessionProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FireStopRepository get() {
    // The route repository is resolved third, after mapper and session; a throw there leaves the
    // dispatcher unrequested.
    return newInstance(stopMapperProvider.get(), sessionProvider.get(), routeRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static FireStopRepositoryFactory create(Provider<StopMapper> stopMapperProvider,
      Provider<DailyTrackingRepositoryManager> sessionProvider,
      Provider<FireRouteRepository> routeRepositoryProvider, Provider<Dispatchers> dispatcherProvider) {
    return new FireStopRepositoryFactory(stopMapperProvider, sessionProvider, routeRepositoryProvider, dispatcherProvider);
  }

  public static FireStopRepository newInstance(StopMapper stopMapper,
      DailyTrackingRepositoryManager session, FireRouteRepository routeRepository,
      Dispatchers dispatcher) {
    return new FireStopRepository(stopMapper, session, routeRepository, dispatcher);
  }
}
