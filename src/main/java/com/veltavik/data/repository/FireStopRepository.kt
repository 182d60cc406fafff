/*
 * Stores route stops in Firestore as documents of a "stops" subcollection under each route's
 * document, which FireRouteRepository locates. Every write goes through the tracking manager's
 * runWrite with the caller's session, while reads and listeners go through the manager's get,
 * getResult and toFlow. StopMapper turns each snapshot into Stop values. A stop's key pairs its
 * document id with its route id, so any document reference can be rebuilt from a StopId alone.
 */
package com.veltavik.data.repository

import com.veltavik.core.entity.Address
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.core.repository.StopRepository
import com.veltavik.data.DailyTrackingRepositoryManager
import com.veltavik.data.mapper.StopMapper
import com.veltavik.kit.features.mapCatchingToSet
import com.veltavik.kit.coroutines.Dispatchers
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.Session
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.Instant

class FireStopRepository(
  private val stopMapper: StopMapper,
  private val manager: DailyTrackingRepositoryManager,
  private val routeRepository: FireRouteRepository,
  private val dispatcherProvider: Dispatchers
) : StopRepository {
  /**
   * Builds the path from the route part and the id part of the StopId without reading anything.
   */
  private fun resolveStopDocument(stopId: StopId): DocumentReference =
    resolveStopsCollection(stopId.routeId).document(stopId.id)

  private fun resolveStopsCollection(routeId: RouteId): CollectionReference =
    routeRepository.resolveId(routeId)
      .collection("stops")

  /**
   * All deletions share one runWrite call, and an empty list still calls runWrite with no
   * operations; session may be null here only.
   */
  override suspend fun deleteStops(stopIds: List<StopId>, session: Session?) {
    manager.runWrite(session) {
      for (stopId in stopIds) {
        it.delete(resolveStopDocument(stopId))
      }
    }
  }

  override suspend fun createStop(
    routeId: RouteId,
    address: Address,
    type: StopType,
    notes: String,
    deadline: Instant,
    session: Session
  ): Stop {
    // A new document is allocated first so the stop id matches its Firestore id
    val doc = resolveStopsCollection(routeId).document()
    // lastEdited is stamped with the current time, while addedTime takes the deadline argument.
    val stop = Stop(
      id = StopId(doc.id, routeId),
      address = address,
      type = type,
      notes = notes,
      addedTime = deadline,
      lastEdited = Instant.now()
    )
    manager.runWrite(session) {
      it.set(doc, stopMapper.reverse(stop))
    }
    // Returns the locally built object rather than reading it back.
    return stop
  }

  override suspend fun updateStop(stop: Stop, session: Session) {
    // merge keeps document fields missing from the mapper output; lastEdited is restamped on a
    // copy, so the caller's stop is unchanged.
    manager.runWrite(session) {
      it.set(
        resolveStopDocument(stop.id),
        stopMapper.reverse(stop.copy(lastEdited = Instant.now())),
        SetOptions.merge()
      )
    }
  }

  override suspend fun deleteStop(stopId: StopId, session: Session) {
    manager.runWrite(session) {
      it.delete(resolveStopDocument(stopId))
    }
  }

  override suspend fun getStops(
    routeId: RouteId,
    freshness: Freshness
  ): Set<Stop> {
    val snapshot = manager.get(resolveStopsCollection(routeId), freshness)
    // Mapping runs on the unconfined dispatcher after the read, and the Set collapses equal stops.
    return withContext(dispatcherProvider.unconfined) {
      snapshot.mapCatchingToSet { doc -> stopMapper.fromDocument(doc, StopId(doc.id, routeId)) }
    }
  }

  override fun observeStop(
    stopId: StopId
  ): Flow<Stop> = manager
    .toFlow(resolveStopDocument(stopId))
    .map { stopMapper.fromDocument(it, stopId) }

  /**
   * lazy defers mapping each snapshot until a collector reads its value, so emissions nobody reads
   * are never parsed.
   */
  override fun observeStops(
    routeId: RouteId
  ): Flow<Lazy<Set<Stop>>> = manager
    .toFlow(resolveStopsCollection(routeId))
    .map { lazy { it.mapCatchingToSet { d -> stopMapper.fromDocument(d, StopId(d.id, routeId)) } } }

  /**
   * The mapper runs only on a successful read, and an error result passes through unchanged.
   */
  override suspend fun getStop(
    stopId: StopId,
    freshness: Freshness
  ): Result<Stop, AppError> = manager
    .getResult(resolveStopDocument(stopId), freshness)
    .map { stopMapper.fromDocument(it, stopId) }
}
