package com.veltavik.data.functions

import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Result
import retrofit2.y.c
import retrofit2.y.e_2
import retrofit2.y.n_2

/**
 * The annotation strings are the remote path and field names. Renaming one changes the request,
 * not the compile.
 */
interface FireFunctionsService {
  /**
   * Calls appFeedback path in the cloud function
   */
  @e_2
  @n_2("appFeedback")
  suspend fun appFeedback(
    @c("feedback") feedback: String,
    @c("email") email: String,
    @c("id") id: String,
  ): Result<Unit, AppError>

  @e_2
  @n_2("cancelSubscription")
  suspend fun cancelSubscription(
    @c("token") token: String,
    @c("email") email: String,
  ): Result<Unit, AppError>

  /**
   * photoUrl may be null, and FireFunctions always passes null.
   */
  @e_2
  @n_2("joinTeam")
  suspend fun joinTeam(
    @c("token") token: String,
    @c("userId") userId: String,
    @c("displayName") displayName: String,
    @c("photoUrl") photoUrl: String?,
  ): Result<Unit, AppError>
}
