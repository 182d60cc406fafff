/*
 * Assembles MarkAsDone from eight providers: a DomainUtils event queue, event tracking, the
 * GetActiveRouteSnapshot interactor, the stop package, stop and photo repositories, UpdateRoute
 * and a Transaction. Nothing is resolved at construction. get() reads all eight in field order and
 * hands them to newInstance, whose parameter order mirrors the MarkAsDone constructor.
 * GetActiveRouteSnapshot and UpdateRoute are themselves interactors, so one get() can trigger
 * their construction along with whatever they need.
 */
package com.veltavik.domain.interactors;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.core.repository.PhotoRepository;
import com.veltavik.core.repository.StopPackageRepository;
import com.veltavik.core.repository.StopRepository;
import com.veltavik.domain.utils.DomainUtils;
import com.veltavik.kit.EventQueue;
import com.veltavik.kit.repository.Transaction;

public final class MarkAsDoneFactory implements dagger.internal.Factory<MarkAsDone> {
  /**
   * Field order matches the constructor, create, newInstance and the argument list in get().
   * Keeping all five aligned makes a mismatch easy to spot.
   */
  private final javax.inject.Provider<EventQueue<DomainUtils>> queueProvider;
  private final javax.inject.Provider<EventTracking> trackingProvider;
  private final javax.inject.Provider<GetActiveRouteSnapshot> snapshotProvider;
  private final javax.inject.Provider<StopPackageRepository> stopPackageRepositoryProvider;
  private final javax.inject.Provider<UpdateRoute> updateRouteProvider;
  private final javax.inject.Provider<StopRepository> stopRepositoryProvider;
  private final javax.inject.Provider<Transaction> transactionProvider;
  private final javax.inject.Provider<PhotoRepository> photoRepositoryProvider;
  
  public MarkAsDoneFactory(javax.inject.Provider<EventQueue<DomainUtils>> queue, javax.inject.Provider<EventTracking> tracking,
      javax.inject.Provider<GetActiveRouteSnapshot> snapshot, javax.inject.Provider<StopPackageRepository> stopPackageRepository,
      javax.inject.Provider<UpdateRoute> updateRoute, javax.inject.Provider<StopRepository> stopRepository,
      javax.inject.Provider<Transaction> transaction, javax.inject.Provider<PhotoRepository> photoRepository) {
    this.queueProvider = queue;
    this.trackingProvider = tracking;
    this.snapshotProvider = snapshot;
    this.stopPackageRepositoryProvider = stopPackageRepository;
    this.updateRouteProvider = updateRoute;
    this.stopRepositoryProvider = stopRepository;
    this.transactionProvider = transaction;
    this.photoRepositoryProvider = photoRepository;
  }
  
  public static MarkAsDoneFactory create(javax.inject.Provider<EventQueue<DomainUtils>> queue,
      javax.inject.Provider<EventTracking> tracking, javax.inject.Provider<GetActiveRouteSnapshot> snapshot,
      javax.inject.Provider<StopPackageRepository> stopPackageRepository, javax.inject.Provider<UpdateRoute> updateRoute,
      javax.inject.Provider<StopRepository> stopRepository, javax.inject.Provider<Transaction> transaction,
      javax.inject.Provider<PhotoRepository> photoRepository) {
    return new MarkAsDoneFactory(queue, tracking, snapshot, stopPackageRepository, updateRoute, stopRepository, transaction, photoRepository);
  }
  
  /**
   * The parameter named route receives UpdateRoute and is the fifth argument to MarkAsDone;
   * PhotoRepository comes last.
   */
  public static MarkAsDone newInstance(EventQueue<DomainUtils> queue, EventTracking tracking,
      GetActiveRouteSnapshot snapshot, StopPackageRepository stopPackageRepository,
      UpdateRoute route, StopRepository stopRepository, Transaction transaction,
      PhotoRepository photoRepository) {
    return new MarkAsDone(queue, tracking, snapshot, stopPackageRepository, route, stopRepository, transaction, photoRepository);
  }

  @Override
  public MarkAsDone get() {
    // Evaluated left to right, so the snapshot interactor is resolved before UpdateRoute and the
    // repositories that follow it.
    return newInstance(queueProvider.get(), trackingProvider.get(), snapshotProvider.get(), stopPackageRepositoryProvider.get(), updateRouteProvider.get(), stopRepositoryProvider.get(), transactionProvider.get(), photoRepositoryProvider.get());
  }
}
