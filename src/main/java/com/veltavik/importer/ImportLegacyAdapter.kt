/*
 * Turns a named list of imported stops into a new route. importFile returns immediately, and the
 * analytics calls and route creation run in a coroutine launched in the supplied scope.
 */
package com.veltavik.importer

import com.veltavik.analytics.tracking.EventTracking
import com.veltavik.domain.interactors.CreateWholeRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ImportLegacyAdapter(
    private val createWholeRoute: CreateWholeRoute,
    private val eventTracking: EventTracking,
    private val scope: CoroutineScope,
) {
    fun importFile(
        fileName: String,
        stops: List<ImportedStop>,
    ) {
        scope.launch {
            eventTracking.logImportedRoute()
            // Every stop counts as a waypoint with no searches; for example, five stops log
            // waypointCount 5 and searchCount 0.
            eventTracking.logWaypointsAdded(
                waypointCount = stops.size,
                searchCount = 0,
                isImport = true,
            )

            // The file name becomes the route title, and each stop keeps only its address and
            // notes. Both events are logged before this call, even if route creation fails.
            createWholeRoute(
                title = fileName,
                stops = stops.map { CreateWholeRoute.CreateStopInfo(it.address, it.notes) },
            )
        }
    }
}
