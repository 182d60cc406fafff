package com.veltavik.domain.interactors;

import h.b.e_2;
import j.a.a;

/**
 * Builds AdjustArrivalTime over an UpdateStop, which is looked up only when get() runs, once per
 * call.
 */
public final class StopActionFactory implements e_2<AdjustArrivalTime> {
  private final a<UpdateStop> updateStopProvider;

  public StopActionFactory(a<UpdateStop> updateStopProvider) {
    this.updateStopProvider = updateStopProvider;
  }

  @Override
  public AdjustArrivalTime get() {
    return newInstance(updateStopProvider.get());
  }

  public static StopActionFactory create(a<UpdateStop> updateStopProvider) {
    return new StopActionFactory(updateStopProvider);
  }

  public static AdjustArrivalTime newInstance(UpdateStop updateStop) {
    return new AdjustArrivalTime(updateStop);
  }
}
