package com.veltavik.data;

import com.veltavik.analytics.tracking.FirestoreReadTracking;
import com.veltavik.kit.coroutines.Dispatchers;
import com.veltavik.kit.fire.FireBatchWriter;
import com.veltavik.kit.logging.LogDispatcher;
import com.google.firebase.firestore.FirebaseFirestore;

import h.b.e_2;
import j.a.a;

/**
 * Builds a new DailyTrackingRepositoryManager on every get(). Nothing here keeps an instance.
 */
public final class FireRepositoryFactory implements e_2<DailyTrackingRepositoryManager> {
  private final a<FireBatchWriter> batchWriterProvider;

  private final a<LogDispatcher> configProvider;

  private final a<Dispatchers> optionsProvider;

  private final a<FirebaseFirestore> firestoreProvider;

  private final a<FirestoreReadTracking> trackingProvider;

  public FireRepositoryFactory(a<FireBatchWriter> batchWriterProvider,
      a<LogDispatcher> configProvider, a<Dispatchers> optionsProvider,
      a<FirebaseFirestore> firestoreProvider, a<FirestoreReadTracking> trackingProvider) {
    this.batchWriterProvider = batchWriterProvider;
    this.configProvider = configProvider;
    this.optionsProvider = optionsProvider;
    this.firestoreProvider = firestoreProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public DailyTrackingRepositoryManager get() {
    // The batch writer provider itself is passed on, not its value, so the writer is looked up
    // only when the repository asks for it. The other four dependencies are resolved now, left to
    // right.
    return provideRepository(batchWriterProvider, configProvider.get(), optionsProvider.get(), firestoreProvider.get(), trackingProvider.get());
  }

  public static FireRepositoryFactory create(a<FireBatchWriter> batchWriterProvider,
      a<LogDispatcher> configProvider, a<Dispatchers> optionsProvider,
      a<FirebaseFirestore> firestoreProvider, a<FirestoreReadTracking> trackingProvider) {
    return new FireRepositoryFactory(batchWriterProvider, configProvider, optionsProvider, firestoreProvider, trackingProvider);
  }

  /**
   * Keep the parameter order in step with the DailyTrackingRepositoryManager constructor this
   * forwards to.
   */
  public static DailyTrackingRepositoryManager provideRepository(
      a<FireBatchWriter> batchWriterProvider, LogDispatcher config, Dispatchers options,
      FirebaseFirestore firestore, FirestoreReadTracking tracking) {
    return new DailyTrackingRepositoryManager(batchWriterProvider, config, options, firestore, tracking);
  }
}
