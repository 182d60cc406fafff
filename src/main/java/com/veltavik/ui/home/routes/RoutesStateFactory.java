/*
 * Supplies RouteSorter objects for injection: getInstance shares one factory, while get and
 * newInstance each build a new RouteSorter that takes no arguments.
 */
package com.veltavik.ui.home.routes;

public final class RoutesStateFactory implements dagger.internal.Factory<RouteSorter> {
  @Override 
  public RouteSorter get() {
    return newInstance();
  }

  public static RoutesStateFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static RouteSorter newInstance() {
    return new RouteSorter();
  }

  // Lazily created shared instance.
  private static final class SingletonHolder {
    private static final RoutesStateFactory INSTANCE = new RoutesStateFactory();
  }
}
