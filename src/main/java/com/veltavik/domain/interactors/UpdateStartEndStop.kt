/*
 * Replaces the start stop or another non-waypoint stop of a route. invoke rejects waypoints and
 * picks a mutex by stop type. run then looks up the current stop of that type and, inside one
 * committed transaction, deletes it and creates a new one from the given address or search
 * suggestion. The mutexes keep two replacements of the same type from running at once.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.Address
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopType
import com.veltavik.core.entity.search.Suggestion
import com.veltavik.core.repository.StopRepository
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.Transaction
import com.veltavik.kit.repository.commit
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Result
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class UpdateStartEndStop(
    private val repo: StopRepository,
    private val deleteStop: DeleteStop,
    private val createStop: CreateWaypoint,
    private val repositoryManager: Transaction
) {

    data class Params(
        val routeId: RouteId,
        val searchResult: Suggestion? = null,
        val address: Address? = null,
        val type: StopType,
        val geocode: Boolean = true,
    )

    private val startMutex = Mutex()
    private val stopMutex = Mutex()

    suspend operator fun invoke(
        params: Params
    ): Result<Stop, AppError> {
        /**
         * Waypoints fail here with IllegalArgumentException before any lock is taken, since only
         * one existing stop of the given type is replaced.
         */
        require(params.type != StopType.WAYPOINT) { "Invalid stop type to update" }
        /**
         * START has its own lock and every other allowed type shares stopMutex, so a start update
         * and an end update can run in parallel.
         */
        val mutex = if (params.type == StopType.START) startMutex else stopMutex
        mutex.withLock {
            return run(params)
        }
    }

    private suspend fun run(params: Params): Result<Stop, AppError> {
        // The stops are read before the transaction opens, so the lookup sees the state before
        // this call's own writes.
        val localStops = repo.getStops(params.routeId, Freshness.LOCAL)
        return repositoryManager.commit { session ->
            val stop = localStops
                .find { stop -> stop.type == params.type }

            // When the route has no stop of this type yet, nothing is deleted and the new stop is
            // simply added.
            if (stop != null) {
                deleteStop(
                    DeleteStop.Params(
                        stop.id,
                        session
                    )
                )
            }

            // Passing the session as writer keeps creation in the same transaction as the delete
            // above.
            createStop(
                CreateWaypoint.Params(
                    params.routeId,
                    params.address,
                    params.searchResult,
                    type = params.type,
                    geocode = params.geocode,
                    writer = session
                )
            )
        }
    }
}
