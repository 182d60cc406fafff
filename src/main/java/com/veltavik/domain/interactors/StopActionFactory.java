/*
 * Builds AdjustArrivalTime from a single UpdateStop provider; get() resolves it and returns a new
 * AdjustArrivalTime on every call.
 */
package com.veltavik.domain.interactors;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StopActionFactory implements Factory<AdjustArrivalTime> {
  private final Provider<UpdateStop> updateStopProvider;

  public StopActionFactory(Provider<UpdateStop> updateStopProvider) {
    this.updateStopProvider = updateStopProvider;
  }

  @Override
  public AdjustArrivalTime get() {
    // An exception from the UpdateStop provider propagates and no instance is built.
    return newInstance(updateStopProvider.get());
  }

  public static StopActionFactory create(Provider<UpdateStop> updateStopProvider) {
    return new StopActionFactory(updateStopProvider);
  }

  public static AdjustArrivalTime newInstance(UpdateStop updateStop) {
    return new AdjustArrivalTime(updateStop);
  }
}
