package com.veltavik.domain.interactors;

import com.veltavik.core.repository.PhotoRepository;
import com.veltavik.core.repository.StopPackageRepository;
import com.veltavik.core.repository.StopRepository;
import com.veltavik.domain.utils.DomainUtils;
import com.veltavik.kit.EventQueue;
import com.veltavik.kit.logging.LogDispatcher;
import com.veltavik.kit.repository.Transaction;

/**
 * Factory for UndoMarkAsDone. Its dependencies overlap with MarkAsDone but are not the same: it
 * takes a LogDispatcher and has no EventTracking or GetActiveRouteSnapshot.
 */
public final class UndoMarkAsDoneFactory implements h.b.e_2<UndoMarkAsDone> {
  private final j.a.a<EventQueue<DomainUtils>> queueProvider;
  
  private final j.a.a<PhotoRepository> photoRepositoryProvider;
  
  private final j.a.a<LogDispatcher> loggerProvider;
  
  private final j.a.a<StopPackageRepository> stopPackageRepositoryProvider;
  
  private final j.a.a<UpdateRoute> updateRouteProvider;
  
  private final j.a.a<StopRepository> stopRepositoryProvider;
  
  private final j.a.a<Transaction> transactionProvider;
  
  public UndoMarkAsDoneFactory(j.a.a<EventQueue<DomainUtils>> queue,
      j.a.a<PhotoRepository> photoRepository, j.a.a<LogDispatcher> logger,
      j.a.a<StopPackageRepository> stopPackageRepository, j.a.a<UpdateRoute> updateRoute,
      j.a.a<StopRepository> stopRepository, j.a.a<Transaction> transaction) {
    this.queueProvider = queue;
    this.photoRepositoryProvider = photoRepository;
    this.loggerProvider = logger;
    this.stopPackageRepositoryProvider = stopPackageRepository;
    this.updateRouteProvider = updateRoute;
    this.stopRepositoryProvider = stopRepository;
    this.transactionProvider = transaction;
  }
  
  public static UndoMarkAsDoneFactory create(j.a.a<EventQueue<DomainUtils>> queue,
      j.a.a<PhotoRepository> photoRepository, j.a.a<LogDispatcher> logger,
      j.a.a<StopPackageRepository> stopPackageRepository, j.a.a<UpdateRoute> updateRoute,
      j.a.a<StopRepository> stopRepository, j.a.a<Transaction> transaction) {
    return new UndoMarkAsDoneFactory(queue, photoRepository, logger, stopPackageRepository, updateRoute, stopRepository, transaction);
  }
  
  /**
   * Order is queue, photoRepository, logger, stopPackageRepository, route, stopRepository,
   * transaction. MarkAsDone puts photoRepository last, so keep each newInstance matched to its own
   * constructor and not to its sibling.
   */
  public static UndoMarkAsDone newInstance(EventQueue<DomainUtils> queue,
      PhotoRepository photoRepository, LogDispatcher logger,
      StopPackageRepository stopPackageRepository, UpdateRoute route,
      StopRepository stopRepository, Transaction transaction) {
    return new UndoMarkAsDone(queue, photoRepository, logger, stopPackageRepository, route, stopRepository, transaction);
  }

  /**
   * Returns a new UndoMarkAsDone on every call, with all seven providers queried left to right.
   */
  @Override
  public UndoMarkAsDone get() {
    return newInstance(queueProvider.get(), photoRepositoryProvider.get(), loggerProvider.get(), stopPackageRepositoryProvider.get(), updateRouteProvider.get(), stopRepositoryProvider.get(), transactionProvider.get());
  }
}
