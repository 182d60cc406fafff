/*
 * Serves Team profiles stored as documents in a single collection, where the id picks the
 * document. Both methods build the document reference from the id and convert snapshots with the
 * profile mapper. Observation maps every emitted snapshot, while the one-shot read keeps the
 * manager's Result shape.
 */
package com.veltavik.data.repository

import com.veltavik.core.entity.Team
import com.veltavik.core.repository.ProfileRepository
import com.veltavik.data.DailyTrackingRepositoryManager
import com.veltavik.data.mapper.UserProfileMapper
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FireTeamRepository(
    private val collectionReference: CollectionReference,
    private val teamsMapper: UserProfileMapper,
    private val repositoryManager: DailyTrackingRepositoryManager,
) : ProfileRepository {
    override fun observeProfile(id: String): Flow<Team> {
        return repositoryManager.toFlow(collectionReference.document(id)).map(teamsMapper::convert)
    }

    override suspend fun getProfile(
        id: String,
        freshness: Freshness,
    ): Result<Team, AppError> {
        // Only a successful read is converted. An Err is returned unchanged, so the mapper never
        // runs on a failed fetch.
        return when (val result = repositoryManager.getResult(collectionReference.document(id), freshness)) {
            is Ok -> Ok(teamsMapper.convert(result.value))
            is Err -> result
        }
    }
}
