/*
 * Assembles a FirestoreReadTracking from two PreferencesStore instances, a UserTracking and an
 * EventTracking, each taken from its own provider on every get(). The two stores share one type,
 * so type checking cannot tell them apart. Only their argument position decides which is primary
 * and which is secondary.
 */
package com.veltavik.analytics.tracking;

import com.veltavik.kit.prefs.PreferencesStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventTrackerFactory implements Factory<FirestoreReadTracking> {
  private final Provider<PreferencesStore> primaryClient;

  private final Provider<PreferencesStore> secondaryClient;

  private final Provider<UserTracking> dispatcher;

  private final Provider<EventTracking> eventTracking;

  public EventTrackerFactory(
      Provider<PreferencesStore> primaryClient,
      Provider<PreferencesStore> secondaryClient,
      Provider<UserTracking> dispatcher,
      Provider<EventTracking> eventTracking) {
    this.primaryClient = primaryClient;
    this.secondaryClient = secondaryClient;
    this.dispatcher = dispatcher;
    this.eventTracking = eventTracking;
  }

  public static EventTrackerFactory create(
      Provider<PreferencesStore> primaryClient,
      Provider<PreferencesStore> secondaryClient,
      Provider<UserTracking> dispatcher,
      Provider<EventTracking> eventTracking) {
    return new EventTrackerFactory(primaryClient, secondaryClient, dispatcher, eventTracking);
  }

  public static FirestoreReadTracking newInstance(
      PreferencesStore primaryClient,
      PreferencesStore secondaryClient,
      UserTracking dispatcher,
      EventTracking eventTracking) {
    return new FirestoreReadTracking(primaryClient, secondaryClient, dispatcher, eventTracking);
  }

  @Override
  public FirestoreReadTracking get() {
    // Java evaluates these arguments left to right, so the providers are called in field order:
    // primary store, secondary store, dispatcher, then event tracking. Swapping the first two
    // would still compile and would silently exchange the stores.
    return newInstance(
        primaryClient.get(),
        secondaryClient.get(),
        dispatcher.get(),
        eventTracking.get());
  }
}
