/*
 * Exposes the FirebaseTracker from the provider under the AttributeReceiver type. When the
 * provider returns one shared tracker, this binding and the TrackingListener binding in
 * EventReporterFactory hand out the same object.
 */
package com.veltavik.kit.analytics.trackers;

import javax.inject.Provider;

import com.veltavik.kit.analytics.dispatch.AttributeReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory generating an [AttributeReceiver] instance
 */
public final class LoggerFactory implements Factory<AttributeReceiver> {
  private final Provider<FirebaseTracker> provider;

  public LoggerFactory(Provider<FirebaseTracker> provider) {
    this.provider = provider;
  }

  public static LoggerFactory create(Provider<FirebaseTracker> provider) {
    return new LoggerFactory(provider);
  }

  /**
   * The null check comes after the module call, so a null input reaches
   * FirebaseModule.provideAttributeReceiver before the NullPointerException is thrown.
   */
  public static AttributeReceiver provideLogger(FirebaseTracker firebaseTracker) {
    FirebaseModule.INSTANCE.provideAttributeReceiver(firebaseTracker);
    Preconditions.checkNotNull(firebaseTracker, "Cannot return null from a non-@Nullable @Provides method");
    return firebaseTracker;
  }

  @Override
  public AttributeReceiver get() {
    return provideLogger(provider.get());
  }
}
