/*
 * Creates FireRouteRepository instances for injection from nine providers: a FirebaseFirestore, a
 * DocumentReference, route, instant, driver-location and stop mappers, a
 * DailyTrackingRepositoryManager, a LogDispatcher and a Dispatchers. create() only stores the
 * providers; get() resolves each one and passes the values to newInstance, whose parameter order
 * matches the FireRouteRepository constructor. No instance is cached here, so every get() builds a
 * new repository.
 */
package com.veltavik.data.repository;

import com.veltavik.data.DailyTrackingRepositoryManager;
import com.veltavik.data.mapper.DriverLocationMapper;
import com.veltavik.data.mapper.InstantMapper;
import com.veltavik.data.mapper.RouteMapper;
import com.veltavik.data.mapper.StopMapper;
import com.veltavik.kit.coroutines.Dispatchers;
import com.veltavik.kit.logging.LogDispatcher;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentReference;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FireRouteRepositoryFactory implements Factory<FireRouteRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  /**
   * Typed DocumentReference despite the settings name; resolved second and passed as the
   * repository's second constructor argument.
   */
  private final Provider<DocumentReference> firestoreSettingsProvider;

  private final Provider<RouteMapper> routeMapperProvider;

  private final Provider<InstantMapper> instantMapperProvider;

  /**
   * Named tripMapperProvider but supplies a DriverLocationMapper, the fifth constructor argument.
   */
  private final Provider<DriverLocationMapper> tripMapperProvider;

  /**
   * Supplies the DailyTrackingRepositoryManager that newInstance receives as session.
   */
  private final Provider<DailyTrackingRepositoryManager> sessionProvider;

  private final Provider<LogDispatcher> loggerProvider;

  private final Provider<Dispatchers> dispatcherProvider;

  /**
   * The StopMapper is the last argument, after the dispatcher, while the other three mappers come
   * earlier.
   */
  private final Provider<StopMapper> stopMapperProvider;

  public FireRouteRepositoryFactory(Provider<FirebaseFirestore> firestoreProvider,
      Provider<DocumentReference> firestoreSettingsProvider, Provider<RouteMapper> routeMapperProvider,
      Provider<InstantMapper> instantMapperProvider, Provider<DriverLocationMapper> tripMapperProvider,
      Provider<DailyTrackingRepositoryManager> sessionProvider, Provider<LogDispatcher> loggerProvider,
      Provider<Dispatchers> dispatcherProvider, Provider<StopMapper> stopMapperProvider) {
    this.firestoreProvider = firestoreProvider;
    this.firestoreSettingsProvider = firestoreSettingsProvider;
    this.routeMapperProvider = routeMapperProvider;
    this.instantMapperProvider = instantMapperProvider;
    this.tripMapperProvider = tripMapperProvider;
    this.sessionProvider = sessionProvider;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.stopMapperProvider = stopMapperProvider;
  }

  @Override
  public FireRouteRepository get() {
    // Resolves all nine providers in parameter order before construction; a provider that throws
    // stops the remaining lookups and no repository is returned.
    return newInstance(firestoreProvider.get(), firestoreSettingsProvider.get(),
        routeMapperProvider.get(), instantMapperProvider.get(), tripMapperProvider.get(),
        sessionProvider.get(), loggerProvider.get(), dispatcherProvider.get(), stopMapperProvider.get());
  }

  public static FireRouteRepositoryFactory create(Provider<FirebaseFirestore> firestoreProvider,
      Provider<DocumentReference> firestoreSettingsProvider, Provider<RouteMapper> routeMapperProvider,
      Provider<InstantMapper> instantMapperProvider, Provider<DriverLocationMapper> tripMapperProvider,
      Provider<DailyTrackingRepositoryManager> sessionProvider, Provider<LogDispatcher> loggerProvider,
      Provider<Dispatchers> dispatcherProvider, Provider<StopMapper> stopMapperProvider) {
    // The providers are kept as given; none is called until get().
    return new FireRouteRepositoryFactory(firestoreProvider, firestoreSettingsProvider, routeMapperProvider, instantMapperProvider, tripMapperProvider, sessionProvider, loggerProvider, dispatcherProvider, stopMapperProvider);
  }

  public static FireRouteRepository newInstance(FirebaseFirestore firestore,
      DocumentReference firestoreSettings, RouteMapper routeMapper, InstantMapper instantMapper,
      DriverLocationMapper tripMapper, DailyTrackingRepositoryManager session, LogDispatcher logger,
      Dispatchers dispatcher, StopMapper stopMapper) {
    // Direct construction without providers, usable by code that already holds the nine values.
    return new FireRouteRepository(firestore, firestoreSettings, routeMapper, instantMapper, tripMapper, session, logger, dispatcher, stopMapper);
  }
}
