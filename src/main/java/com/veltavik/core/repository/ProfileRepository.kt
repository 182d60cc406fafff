/*
 * Declares access to a Team by its id: a one-off suspending fetch that honours a Freshness, and a
 * Flow that observes it.
 */
package com.veltavik.core.repository

import com.veltavik.core.entity.Team
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Result
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
  suspend fun getProfile(teamId: String, freshness: Freshness): Result<Team, AppError>
  fun observeProfile(teamId: String): Flow<Team>
}
