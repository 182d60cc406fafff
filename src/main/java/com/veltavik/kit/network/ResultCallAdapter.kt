/*
 * Retrofit adapter that wraps each raw call in a ResultCall, turning its responses into Results.
 */
package com.veltavik.kit.network

import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Result
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

internal class ResultCallAdapter(
    private val type: Type,
    private val logger: LogDispatcher
) : CallAdapter<Type, Call<Result<Type, AppError>>> {

  /**
   * type is the inner success type of Result, so Retrofit converts the body into it.
   */
  override fun responseType(): Type = type

  override fun adapt(call: Call<Type>): Call<Result<Type, AppError>> {
    return ResultCall(call, logger)
  }
}
