/*
 * Retrofit adapter factory that handles only service methods returning Call<Result<T, E>> and
 * gives them a ResultCallAdapter for T; it returns null for every other return type so other
 * factories can handle it.
 */
package com.veltavik.kit.network

import com.veltavik.kit.logging.LogDispatcher
import com.github.michaelbull.result.Result
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * [CallAdapter.Factory] that converts responses to [Result].
 */
class ResultCallAdapterFactory(
    private val logger: LogDispatcher
) : CallAdapter.Factory() {

  override fun get(
      returnType: Type,
      annotations: Array<out Annotation>,
      retrofit: Retrofit
  ): CallAdapter<*, *>? {
    if (getRawType(returnType) != Call::class.java) return null

    // Example: for Call<Result<User, AppError>>, wrappedType is Result<User, AppError> and
    // resultType below is User.
    val wrappedType = getParameterUpperBound(0, returnType as ParameterizedType)
    if (getRawType(wrappedType) != Result::class.java) return null

    val resultType = getParameterUpperBound(0, wrappedType as ParameterizedType)
    return ResultCallAdapter(resultType, logger)
  }
}
