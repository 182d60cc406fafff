/*
 * Saves an edited stop and then updates its route, both through one committed session, so the stop
 * write and the route change go through one commit together.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.Stop
import com.veltavik.core.repository.StopRepository
import com.veltavik.kit.repository.Transaction
import com.veltavik.kit.repository.commit

class UpdateStop(
    private val repo: StopRepository,
    private val updateRoute: UpdateRoute,
    private val repositoryManager: Transaction
) {

    suspend operator fun invoke(stop: Stop, optimize: Boolean): Unit = repositoryManager.commit { session ->
        repo.updateStop(stop, session)
        // The route is found from the stop's own id, and optimize is passed on as
        // resetOptimization.
        updateRoute(
            stop.id.routeId, 
            resetOptimization = optimize,
            session = session
        )
    }
}
