package com.veltavik.core.repository

import com.veltavik.core.entity.ClientConfiguration
import com.veltavik.kit.repository.Freshness
import kotlinx.coroutines.flow.Flow

/** Repository that provides access to the [ClientConfiguration]. */
interface CollectionRepository {
  /**
   * A one-shot read, unlike observeCollections, with the source chosen by freshness.
   */
  suspend fun getCollections(freshness: Freshness): ClientConfiguration

  /** Returns a hot stream that provides access to the current client configuration. */
  fun observeCollections(): Flow<ClientConfiguration>
}
