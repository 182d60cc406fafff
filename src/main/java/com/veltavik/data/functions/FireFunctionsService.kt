package com.veltavik.data.functions

import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Result
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The annotation strings are the remote path and field names. Renaming one changes the request,
 * not the compile.
 */
interface FireFunctionsService {
  /**
   * Calls appFeedback path in the cloud function
   */
  @FormUrlEncoded
  @POST("appFeedback")
  suspend fun appFeedback(
    @Field("feedback") feedback: String,
    @Field("email") email: String,
    @Field("id") id: String,
  ): Result<Unit, AppError>

  @FormUrlEncoded
  @POST("cancelSubscription")
  suspend fun cancelSubscription(
    @Field("token") token: String,
    @Field("email") email: String,
  ): Result<Unit, AppError>

  /**
   * token, displayName and photoUrl may be null (a null field is left out), and FireFunctions always
   * passes null for photoUrl.
   */
  @FormUrlEncoded
  @POST("joinTeam")
  suspend fun joinTeam(
    @Field("token") token: String?,
    @Field("userId") userId: String,
    @Field("displayName") displayName: String?,
    @Field("photoUrl") photoUrl: String?,
  ): Result<Unit, AppError>
}
