/*
 * Hands Dagger the result of BeaconProcessorProvider.ProcessorFactory.createProcessor() through
 * one shared, stateless factory, and calls createProcessor() again on every get().
 */
package com.veltavik.analytics.chat.melvinia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MelviNiaBeaconFactory implements Factory<com.melvinia.beacon.ui.a> {
  private static final class Holder {
    private static final MelviNiaBeaconFactory INSTANCE = new MelviNiaBeaconFactory();
  }

  public static MelviNiaBeaconFactory getInstance() {
    return MelviNiaBeaconFactory.Holder.INSTANCE;
  }

  public static com.melvinia.beacon.ui.a provideBeaconUi() {
    // checkNotNullFromProvides throws NullPointerException if createProcessor() returns null, so
    // no null value leaves this factory.
    return Preconditions.checkNotNullFromProvides(BeaconProcessorProvider.ProcessorFactory.createProcessor());
  }

  @Override
  public com.melvinia.beacon.ui.a get() {
    return provideBeaconUi();
  }
}
