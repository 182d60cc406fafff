/*
 * Adapts a Retrofit call so enqueue always reports a successful Response wrapping a Result: Ok
 * with the body, or Err with a NetworkError; the other Call methods delegate to proxy.
 */
package com.veltavik.kit.network

import com.veltavik.kit.logging.LogDispatcher
import com.veltavik.kit.utils.AppError
import com.veltavik.kit.utils.NetworkError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * [Call] that maps failure responses and exceptions into [Result].
 */
internal class ResultCall<T : Any>(
    private val proxy: Call<T>,
    private val logger: LogDispatcher
) : Call<Result<T, AppError>> {

  override fun enqueue(callback: Callback<Result<T, AppError>>) {
    proxy.enqueue(object : Callback<T> {
      override fun onResponse(call: Call<T>, response: Response<T>) {
        val code = response.code()
        val body = response.body()

        val result = when {
          // A 2xx response with a null body, such as a 204, is an error too, since T is non-null.
          code !in 200 until 300 || body == null -> {
            Err(NetworkError(HttpException(response)))
          }
          else -> {
            Ok(body)
          }
        }

        // Errors travel inside the Result, so this class never calls the callback's onFailure.
        callback.onResponse(this@ResultCall, Response.success(result))
      }

      override fun onFailure(call: Call<T>, t: Throwable) {
        // Transport failures such as timeouts land here; the cast types the Err as AppError.
        val result = Err(NetworkError(t) as AppError)
        callback.onResponse(this@ResultCall, Response.success(result))
      }
    })
  }

  override fun isExecuted(): Boolean = proxy.isExecuted

  /**
   * The proxy is cloned too, so the copy can be enqueued on its own.
   */
  override fun clone(): Call<Result<T, AppError>> = ResultCall(proxy.clone(), logger)

  override fun isCanceled(): Boolean = proxy.isCanceled

  override fun cancel() = proxy.cancel()

  override fun request(): Request = proxy.request()

  override fun timeout(): Timeout = proxy.timeout()

  override fun execute(): Response<Result<T, AppError>> {
    throw NotImplementedError()
  }
}
