package com.veltavik.domain.interactors;

import com.veltavik.analytics.tracking.EventTracking;
import com.veltavik.core.repository.PhotoRepository;
import com.veltavik.core.repository.StopPackageRepository;
import com.veltavik.core.repository.StopRepository;
import com.veltavik.domain.utils.DomainUtils;
import com.veltavik.kit.EventQueue;
import com.veltavik.kit.repository.Transaction;

/**
 * Builds MarkAsDone from eight providers. Nothing is cached here: every get() resolves all eight
 * again and returns a new object.
 */
public final class MarkAsDoneFactory implements h.b.e_2<MarkAsDone> {
  private final j.a.a<EventQueue<DomainUtils>> queueProvider;
  private final j.a.a<EventTracking> trackingProvider;
  private final j.a.a<GetActiveRouteSnapshot> snapshotProvider;
  private final j.a.a<StopPackageRepository> stopPackageRepositoryProvider;
  private final j.a.a<UpdateRoute> updateRouteProvider;
  private final j.a.a<StopRepository> stopRepositoryProvider;
  private final j.a.a<Transaction> transactionProvider;
  private final j.a.a<PhotoRepository> photoRepositoryProvider;
  
  /**
   * Providers are only stored. None is asked for a value until get(), so a null provider shows up
   * there as a NullPointerException rather than at construction.
   */
  public MarkAsDoneFactory(j.a.a<EventQueue<DomainUtils>> queue, j.a.a<EventTracking> tracking,
      j.a.a<GetActiveRouteSnapshot> snapshot, j.a.a<StopPackageRepository> stopPackageRepository,
      j.a.a<UpdateRoute> updateRoute, j.a.a<StopRepository> stopRepository,
      j.a.a<Transaction> transaction, j.a.a<PhotoRepository> photoRepository) {
    this.queueProvider = queue;
    this.trackingProvider = tracking;
    this.snapshotProvider = snapshot;
    this.stopPackageRepositoryProvider = stopPackageRepository;
    this.updateRouteProvider = updateRoute;
    this.stopRepositoryProvider = stopRepository;
    this.transactionProvider = transaction;
    this.photoRepositoryProvider = photoRepository;
  }
  
  public static MarkAsDoneFactory create(j.a.a<EventQueue<DomainUtils>> queue,
      j.a.a<EventTracking> tracking, j.a.a<GetActiveRouteSnapshot> snapshot,
      j.a.a<StopPackageRepository> stopPackageRepository, j.a.a<UpdateRoute> updateRoute,
      j.a.a<StopRepository> stopRepository, j.a.a<Transaction> transaction,
      j.a.a<PhotoRepository> photoRepository) {
    return new MarkAsDoneFactory(queue, tracking, snapshot, stopPackageRepository, updateRoute, stopRepository, transaction, photoRepository);
  }
  
  /**
   * Mirrors the MarkAsDone constructor by position. All eight parameter types differ, so
   * reordering them here without reordering the constructor fails to compile instead of silently
   * swapping dependencies.
   */
  public static MarkAsDone newInstance(EventQueue<DomainUtils> queue, EventTracking tracking,
      GetActiveRouteSnapshot snapshot, StopPackageRepository stopPackageRepository,
      UpdateRoute route, StopRepository stopRepository, Transaction transaction,
      PhotoRepository photoRepository) {
    return new MarkAsDone(queue, tracking, snapshot, stopPackageRepository, route, stopRepository, transaction, photoRepository);
  }

  /**
   * Java evaluates arguments left to right, so providers are queried in parameter order, queue
   * first and photoRepository last.
   */
  @Override
  public MarkAsDone get() {
    return newInstance(queueProvider.get(), trackingProvider.get(), snapshotProvider.get(), stopPackageRepositoryProvider.get(), updateRouteProvider.get(), stopRepositoryProvider.get(), transactionProvider.get(), photoRepositoryProvider.get());
  }
}
