package com.veltavik.domain.interactors

import com.veltavik.core.entity.GeocodedAddress
import com.veltavik.core.entity.StopType
import com.veltavik.core.repository.StopRepository
import com.veltavik.kit.extensions.seconds
import com.veltavik.kit.repository.Transaction
import com.veltavik.kit.repository.commit
import org.threeten.bp.Instant

class CreateWholeRoute(
  private val stopRepository: StopRepository,
  private val createRoute: CreateRoute,
  private val repositoryManager: Transaction,
) {
  data class CreateStopInfo(
    val address: GeocodedAddress,
    val notes: String?,
  )

  suspend operator fun invoke(title: String, stops: List<CreateStopInfo>) {
    /**
     * The route and all its stops are written in one commit.
     */
    repositoryManager.commit { batchWriter ->
      val route = createRoute(CreateRoute.Params(title, makeActive = true, initialStopCount = stops.size))
      // One timestamp is shared so each stop's added time is now plus its index in seconds. The
      // third stop (index 2) gets now + 2s, keeping that order equal to list order.
      val now = Instant.now()
      stops.forEachIndexed { index, stop ->
        stopRepository.createStop(
          routeId    = route.id,
          address    = stop.address,
          type       = StopType.WAYPOINT,
          notes      = stop.notes ?: "",
          deadline   = now.plus(index.seconds),
          session    = batchWriter,
        )
      }
    }
  }
}
