/*
 * Passes straight through to the stop repository: fetch returns one stop at the requested
 * freshness as a Result, and observe streams a stop's updates.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.Stop
import com.veltavik.core.entity.StopId
import com.veltavik.core.repository.StopRepository
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

class StopFetcher(
    private val stopRepository: StopRepository
) {
    suspend fun fetch(
        id: StopId,
        freshness: Freshness
    ): Result<Stop, AppError> {
        return stopRepository.getStop(id, freshness)
    }

    fun observe(stopId: StopId): Flow<Stop?> {
        // Values in this flow may be null, so collectors must handle that case.
        return stopRepository.observeStop(stopId)
    }
}
