/*
 * Lets the factory above be used wherever a WorkerCreator is expected, forwarding each create call
 * straight to createWorker.
 */
package com.veltavik.android.work;

import android.content.Context;

import androidx.work.WorkerParameters;

/**
 * Adapts the {@link UploadProofWorkerFactory}'s creation API to match that of {@link WorkerCreator}.
 */
public final class UploadProofWorkerFactoryAdapter implements WorkerCreator {
  private final UploadProofWorkerFactory factory;

  UploadProofWorkerFactoryAdapter(UploadProofWorkerFactory factory) {
    this.factory = factory;
  }

  /**
   * Wraps one new adapter in a Dagger InstanceFactory, so every get on the returned provider
   * yields that same adapter; the provider is typed as Object, so users must cast it back to
   * WorkerCreator.
   */
  public static javax.inject.Provider<Object> createProvider(UploadProofWorkerFactory factory) {
    return dagger.internal.InstanceFactory.create(new UploadProofWorkerFactoryAdapter(factory));
  }

  @Override
  public UploadProofWorker create(Context context, WorkerParameters params) {
    return factory.createWorker(context, params);
  }
}
