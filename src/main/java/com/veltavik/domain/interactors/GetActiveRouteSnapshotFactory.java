package com.veltavik.domain.interactors;

import com.veltavik.core.repository.StopRepository;
import com.veltavik.domain.utils.StopComparator;
import com.veltavik.kit.coroutines.Dispatchers;

/**
 * Factory for GetActiveRouteSnapshot, which needs a j0 value, the GetActiveRoute interactor,
 * stops, a StopComparator and Dispatchers.
 */
public final class GetActiveRouteSnapshotFactory implements h.b.e_2<GetActiveRouteSnapshot> {
  private final j.a.a<kotlinx.coroutines.j0> scopeProvider;
  
  private final j.a.a<GetActiveRoute> getActiveRouteProvider;
  
  private final j.a.a<StopRepository> stopRepositoryProvider;
  
  private final j.a.a<StopComparator> comparatorProvider;
  
  private final j.a.a<Dispatchers> dispatchersProvider;

  /**
   * Only providers are held here. Nothing, including the comparator, is resolved until get().
   */
  public GetActiveRouteSnapshotFactory(j.a.a<kotlinx.coroutines.j0> scope,
      j.a.a<GetActiveRoute> getActiveRoute, j.a.a<StopRepository> stopRepository,
      j.a.a<StopComparator> comparator, j.a.a<Dispatchers> dispatchers) {
    this.scopeProvider = scope;
    this.getActiveRouteProvider = getActiveRoute;
    this.stopRepositoryProvider = stopRepository;
    this.comparatorProvider = comparator;
    this.dispatchersProvider = dispatchers;
  }
  
  public static GetActiveRouteSnapshotFactory create(j.a.a<kotlinx.coroutines.j0> scope,
      j.a.a<GetActiveRoute> getActiveRoute, j.a.a<StopRepository> stopRepository,
      j.a.a<StopComparator> comparator, j.a.a<Dispatchers> dispatchers) {
    return new GetActiveRouteSnapshotFactory(scope, getActiveRoute, stopRepository, comparator, dispatchers);
  }
  
  /**
   * The order scope, getActiveRoute, stopRepository, comparator, dispatchers must match the
   * GetActiveRouteSnapshot constructor.
   */
  public static GetActiveRouteSnapshot newInstance(kotlinx.coroutines.j0 scope,
      GetActiveRoute getActiveRoute, StopRepository stopRepository, StopComparator comparator,
      Dispatchers dispatchers) {
    return new GetActiveRouteSnapshot(scope, getActiveRoute, stopRepository, comparator, dispatchers);
  }

  /**
   * Every call returns a separate snapshot object built from freshly queried providers.
   */
  @Override
  public GetActiveRouteSnapshot get() {
    return newInstance(scopeProvider.get(), getActiveRouteProvider.get(), stopRepositoryProvider.get(), comparatorProvider.get(), dispatchersProvider.get());
  }
}
