package com.veltavik.core.repository

import com.veltavik.core.entity.Address
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.Session
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant

/** Repository that provides access to [Stop] data. */
interface StopRepository {
  /**
   * Returns all [Stop]s for a particular route.
   */
  suspend fun getStops(routeId: RouteId, freshness: Freshness): Set<Stop>

  /**
   * Observes [Stop]s for a particular [RouteId] and emits them when and if they become known.
   */
  fun observeStops(routeId: RouteId): Flow<Lazy<Set<Stop>>>

  /**
   * Observes a particular [Stop].
   */
  fun observeStop(stopId: StopId): Flow<Stop>



  /**
   * Unlike getStops, which returns a bare Set, this wraps failures in a Result.
   */
  suspend fun getStop(stopId: StopId, freshness: Freshness): Result<Stop, AppError>

  suspend fun updateStop(stop: Stop, session: Session)


  /**
   * All fields, including deadline, are non-null, and the created Stop is returned.
   */
  suspend fun createStop(
    routeId: RouteId,
    address: Address,
    type: StopType,
    notes: String,
    deadline: Instant,
    session: Session,
  ) : Stop

  /**
   * Unlike deleteStop, the Session may be null; this one covers several stops in one call.
   */
  suspend fun deleteStops(
    stopIds: List<StopId>,
    session: Session?
  )

  suspend fun deleteStop(
    stopId: StopId,
    session: Session
  )
}
