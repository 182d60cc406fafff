/*
 * Turns a Retrofit Call into a suspending call whose Result holds either the body with the
 * response headers, or an error. The call is enqueued once, and each callback resumes the
 * coroutine once, with Ok or Err, so callers get errors as values instead of exceptions.
 */
package com.veltavik.api

import com.veltavik.kit.utils.NetworkError
import com.veltavik.kit.utils.AppError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume

/**
 * Awaits the response body together with the response headers.
 *
 * A response without a body is returned as a [NetworkError] wrapping an [HttpException].
 */
suspend fun <T> Call<T>.awaitResponseWithHeaders(): Result<ResponseWithHeaders<T>, AppError> {
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            // Cancelling the waiting coroutine also cancels the HTTP call, so the request does not
            // keep running after no one is waiting for it.
            this.cancel()
        }

        enqueue(object : Callback<T> {
            override fun onFailure(
                call: Call<T>,
                t: Throwable
            ) {
                // Transport failures, such as timeouts or lost connections, are wrapped in a
                // NetworkError.
                continuation.resume(Err(NetworkError(t)))
            }

            override fun onResponse(
                call: Call<T>,
                response: Response<T>
            ) {
                val body = response.body()
                // A null body takes the Err branch, even on a success status, and this includes
                // error statuses where Retrofit leaves the body null; the HttpException keeps the
                // response status.
                if (body != null) {
                    continuation.resume(Ok(ResponseWithHeaders(
                        response = body,
                        headers = response.headers().toMap()
                    )))
                } else {
                    continuation.resume(Err(NetworkError(HttpException(response))))
                }
            }

        })
    }
}
