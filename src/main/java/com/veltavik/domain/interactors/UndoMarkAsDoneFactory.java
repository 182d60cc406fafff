/*
 * Assembles UndoMarkAsDone from seven providers: a DomainUtils event queue, the photo repository,
 * a log dispatcher, the stop package repository, the UpdateRoute interactor, the stop repository
 * and a Transaction. These overlap with the MarkAsDone dependencies. MarkAsDone also takes event
 * tracking and the active route snapshot, while this one takes a logger, and the two parameter
 * orders differ. get() resolves each provider in field order and passes the values to newInstance.
 */
package com.veltavik.domain.interactors;

import com.veltavik.core.repository.PhotoRepository;
import com.veltavik.core.repository.StopPackageRepository;
import com.veltavik.core.repository.StopRepository;
import com.veltavik.domain.utils.DomainUtils;
import com.veltavik.kit.EventQueue;
import com.veltavik.kit.logging.LogDispatcher;
import com.veltavik.kit.repository.Transaction;

public final class UndoMarkAsDoneFactory implements dagger.internal.Factory<UndoMarkAsDone> {
  private final javax.inject.Provider<EventQueue<DomainUtils>> queueProvider;
  
  private final javax.inject.Provider<PhotoRepository> photoRepositoryProvider;
  
  private final javax.inject.Provider<LogDispatcher> loggerProvider;
  
  private final javax.inject.Provider<StopPackageRepository> stopPackageRepositoryProvider;
  
  private final javax.inject.Provider<UpdateRoute> updateRouteProvider;
  
  private final javax.inject.Provider<StopRepository> stopRepositoryProvider;
  
  private final javax.inject.Provider<Transaction> transactionProvider;
  
  /**
   * The constructor, create, newInstance and get() all follow the same sequence. Every parameter
   * type here is distinct, so a misordered call to this constructor or to create fails to compile
   * rather than silently swapping values.
   */
  public UndoMarkAsDoneFactory(javax.inject.Provider<EventQueue<DomainUtils>> queue,
      javax.inject.Provider<PhotoRepository> photoRepository, javax.inject.Provider<LogDispatcher> logger,
      javax.inject.Provider<StopPackageRepository> stopPackageRepository, javax.inject.Provider<UpdateRoute> updateRoute,
      javax.inject.Provider<StopRepository> stopRepository, javax.inject.Provider<Transaction> transaction) {
    this.queueProvider = queue;
    this.photoRepositoryProvider = photoRepository;
    this.loggerProvider = logger;
    this.stopPackageRepositoryProvider = stopPackageRepository;
    this.updateRouteProvider = updateRoute;
    this.stopRepositoryProvider = stopRepository;
    this.transactionProvider = transaction;
  }
  
  public static UndoMarkAsDoneFactory create(javax.inject.Provider<EventQueue<DomainUtils>> queue,
      javax.inject.Provider<PhotoRepository> photoRepository, javax.inject.Provider<LogDispatcher> logger,
      javax.inject.Provider<StopPackageRepository> stopPackageRepository, javax.inject.Provider<UpdateRoute> updateRoute,
      javax.inject.Provider<StopRepository> stopRepository, javax.inject.Provider<Transaction> transaction) {
    return new UndoMarkAsDoneFactory(queue, photoRepository, logger, stopPackageRepository, updateRoute, stopRepository, transaction);
  }
  
  public static UndoMarkAsDone newInstance(EventQueue<DomainUtils> queue,
      PhotoRepository photoRepository, LogDispatcher logger,
      StopPackageRepository stopPackageRepository, UpdateRoute route,
      StopRepository stopRepository, Transaction transaction) {
    return new UndoMarkAsDone(queue, photoRepository, logger, stopPackageRepository, route, stopRepository, transaction);
  }

  @Override
  public UndoMarkAsDone get() {
    // Queue, photo repository, logger, stop package repository, UpdateRoute, stop repository and
    // transaction are read in that order, and each call yields a separate UndoMarkAsDone.
    return newInstance(queueProvider.get(), photoRepositoryProvider.get(), loggerProvider.get(), stopPackageRepositoryProvider.get(), updateRouteProvider.get(), stopRepositoryProvider.get(), transactionProvider.get());
  }
}
