/*
 * Constructs a new DailyTrackingRepositoryManager from a batch writer, a LogDispatcher,
 * Dispatchers, a FirebaseFirestore instance and FirestoreReadTracking. Unlike the other
 * dependencies, the FireBatchWriter is passed on as its Provider. The manager therefore decides
 * when and how often to obtain a writer, rather than getting one fixed instance at construction.
 * The result comes from a plain constructor, which cannot return null, so unlike the module-backed
 * factories there is no null check.
 */
package com.veltavik.data;

import com.veltavik.analytics.tracking.FirestoreReadTracking;
import com.veltavik.kit.coroutines.Dispatchers;
import com.veltavik.kit.fire.FireBatchWriter;
import com.veltavik.kit.logging.LogDispatcher;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FireRepositoryFactory implements Factory<DailyTrackingRepositoryManager> {
  /**
   * Kept as a Provider and forwarded unresolved: neither get() nor provideRepository ever calls
   * batchWriterProvider.get().
   */
  private final Provider<FireBatchWriter> batchWriterProvider;

  private final Provider<LogDispatcher> configProvider;

  private final Provider<Dispatchers> optionsProvider;

  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirestoreReadTracking> trackingProvider;

  public FireRepositoryFactory(Provider<FireBatchWriter> batchWriterProvider,
      Provider<LogDispatcher> configProvider, Provider<Dispatchers> optionsProvider,
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirestoreReadTracking> trackingProvider) {
    this.batchWriterProvider = batchWriterProvider;
    this.configProvider = configProvider;
    this.optionsProvider = optionsProvider;
    this.firestoreProvider = firestoreProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public DailyTrackingRepositoryManager get() {
    // Resolves the other four dependencies now, in argument order, while the writer provider goes
    // through as it is. Each call yields a new manager unless the component scopes this binding.
    return provideRepository(batchWriterProvider, configProvider.get(), optionsProvider.get(), firestoreProvider.get(), trackingProvider.get());
  }

  public static FireRepositoryFactory create(Provider<FireBatchWriter> batchWriterProvider,
      Provider<LogDispatcher> configProvider, Provider<Dispatchers> optionsProvider,
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirestoreReadTracking> trackingProvider) {
    return new FireRepositoryFactory(batchWriterProvider, configProvider, optionsProvider, firestoreProvider, trackingProvider);
  }

  public static DailyTrackingRepositoryManager provideRepository(
      Provider<FireBatchWriter> batchWriterProvider, LogDispatcher config, Dispatchers options,
      FirebaseFirestore firestore, FirestoreReadTracking tracking) {
    return new DailyTrackingRepositoryManager(batchWriterProvider, config, options, firestore, tracking);
  }
}
