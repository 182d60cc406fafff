/*
 * Reads one configuration document through the repository manager and converts each snapshot to a
 * ClientConfiguration with the mapper, either once using the caller's Freshness or as a continuous
 * stream.
 */
package com.veltavik.data.repository

import com.veltavik.core.entity.ClientConfiguration
import com.veltavik.core.repository.CollectionRepository
import com.veltavik.data.DailyTrackingRepositoryManager
import com.veltavik.data.mapper.AppConfigMapper
import com.veltavik.kit.repository.Freshness
import com.google.firebase.firestore.DocumentReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FireSetupRepository(
    private val mapper: AppConfigMapper,
    private val fireRepositoryManager: DailyTrackingRepositoryManager,
    private val configRef: DocumentReference,
) : CollectionRepository {
    override suspend fun getCollections(freshness: Freshness): ClientConfiguration {
        val snapshot = fireRepositoryManager.get(configRef, freshness)
        return mapper.convert(snapshot)
    }

    override fun observeCollections(): Flow<ClientConfiguration> {
        // Each snapshot the manager's flow emits is converted on its own, so the stream yields one
        // configuration per emitted snapshot.
        return fireRepositoryManager.toFlow(configRef).map {
            mapper.convert(it)
        }
    }
}
