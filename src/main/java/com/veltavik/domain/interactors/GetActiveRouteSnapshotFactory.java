/*
 * Produces GetActiveRouteSnapshot from a coroutine scope, the GetActiveRoute interactor, the stop
 * repository, a StopComparator and a Dispatchers holder. If GetActiveRoute is built by
 * GetActiveRouteFactory, resolving it also pulls a scope, GetUser, a route repository and a
 * logger. Providers are stored at construction, read in get(), and forwarded by position through
 * newInstance.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.StopRepository;
import com.veltavik.domain.utils.StopComparator;
import com.veltavik.kit.coroutines.Dispatchers;

public final class GetActiveRouteSnapshotFactory implements dagger.internal.Factory<GetActiveRouteSnapshot> {
  private final javax.inject.Provider<kotlinx.coroutines.CoroutineScope> scopeProvider;
  
  private final javax.inject.Provider<GetActiveRoute> getActiveRouteProvider;
  
  private final javax.inject.Provider<StopRepository> stopRepositoryProvider;
  
  /**
   * StopComparator comes from com.veltavik.domain.utils rather than a repository. It is injected
   * like every other dependency instead of being created here.
   */
  private final javax.inject.Provider<StopComparator> comparatorProvider;
  
  private final javax.inject.Provider<Dispatchers> dispatchersProvider;

  public GetActiveRouteSnapshotFactory(javax.inject.Provider<kotlinx.coroutines.CoroutineScope> scope,
      javax.inject.Provider<GetActiveRoute> getActiveRoute, javax.inject.Provider<StopRepository> stopRepository,
      javax.inject.Provider<StopComparator> comparator, javax.inject.Provider<Dispatchers> dispatchers) {
    this.scopeProvider = scope;
    this.getActiveRouteProvider = getActiveRoute;
    this.stopRepositoryProvider = stopRepository;
    this.comparatorProvider = comparator;
    this.dispatchersProvider = dispatchers;
  }
  
  public static GetActiveRouteSnapshotFactory create(javax.inject.Provider<kotlinx.coroutines.CoroutineScope> scope,
      javax.inject.Provider<GetActiveRoute> getActiveRoute, javax.inject.Provider<StopRepository> stopRepository,
      javax.inject.Provider<StopComparator> comparator, javax.inject.Provider<Dispatchers> dispatchers) {
    return new GetActiveRouteSnapshotFactory(scope, getActiveRoute, stopRepository, comparator, dispatchers);
  }
  
  public static GetActiveRouteSnapshot newInstance(kotlinx.coroutines.CoroutineScope scope,
      GetActiveRoute getActiveRoute, StopRepository stopRepository, StopComparator comparator,
      Dispatchers dispatchers) {
    return new GetActiveRouteSnapshot(scope, getActiveRoute, stopRepository, comparator, dispatchers);
  }

  @Override
  public GetActiveRouteSnapshot get() {
    // Scope, active-route interactor, stop repository, comparator and dispatchers are fetched left
    // to right, then one new snapshot object is built from them.
    return newInstance(scopeProvider.get(), getActiveRouteProvider.get(), stopRepositoryProvider.get(), comparatorProvider.get(), dispatchersProvider.get());
  }
}
