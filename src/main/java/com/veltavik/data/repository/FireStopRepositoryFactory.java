package com.veltavik.data.repository;

import com.veltavik.data.DailyTrackingRepositoryManager;
import com.veltavik.data.mapper.StopMapper;
import com.veltavik.kit.coroutines.Dispatchers;

import h.b.e_2;
import j.a.a;

/**
 * Depends on the concrete FireRouteRepository rather than an interface. That repository comes from
 * its own provider on each get(), so whether stop repositories share one depends on that provider.
 */
public final class FireStopRepositoryFactory implements e_2<FireStopRepository> {
  private final a<StopMapper> stopMapperProvider;

  private final a<DailyTrackingRepositoryManager> sessionProvider;

  private final a<FireRouteRepository> routeRepositoryProvider;

  private final a<Dispatchers> dispatcherProvider;

  public FireStopRepositoryFactory(a<StopMapper> stopMapperProvider,
      a<DailyTrackingRepositoryManager> sessionProvider,
      a<FireRouteRepository> routeRepositoryProvider, a<Dispatchers> dispatcherProvider) {
    this.stopMapperProvider = stopMapperProvider;
    this.sessionProvider = sessionProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FireStopRepository get() {
    // Resolves the four providers in argument order; any that throws leaves the rest unresolved
    // and returns nothing.
    return newInstance(stopMapperProvider.get(), sessionProvider.get(), routeRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static FireStopRepositoryFactory create(a<StopMapper> stopMapperProvider,
      a<DailyTrackingRepositoryManager> sessionProvider,
      a<FireRouteRepository> routeRepositoryProvider, a<Dispatchers> dispatcherProvider) {
    return new FireStopRepositoryFactory(stopMapperProvider, sessionProvider, routeRepositoryProvider, dispatcherProvider);
  }

  public static FireStopRepository newInstance(StopMapper stopMapper,
      DailyTrackingRepositoryManager session, FireRouteRepository routeRepository,
      Dispatchers dispatcher) {
    return new FireStopRepository(stopMapper, session, routeRepository, dispatcher);
  }
}
