package com.veltavik.kit.extensions

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.tasks.await

/**
 * A suspend function that wraps a Firebase Task await operation with breadcrumb exception handling.
 *
 * @param T The type of value returned by the Task.
 * @param message A custom message to be included in the breadcrumb exception.
 * @return The result of the Task if successful.
 * @throws CancellationException If the operation is cancelled.
 * @throws BreadcrumbException If an exception occurs during the Task execution or processing.
 */
suspend fun <T> Task<T>.awaitWithBreadcrumb(message: String? = null): T {
    // Created before awaiting so its stack trace records the caller's site rather than the
    // callback thread where the Task fails.
    val breadcrumb = BreadcrumbException(message)
    return try {
        await()
    } catch (e: CancellationException) {
        // Cancellation is rethrown unwrapped so coroutine cancellation still propagates normally.
        throw e
    } catch (e: Exception) {
        throw breadcrumb.initCause(e)
    }
}

/**
 * Extension function for [Flow] that wraps exceptions with a BreadcrumbException.
 * This function catches any exceptions thrown by the flow and re-throws them as a
 * BreadcrumbException, preserving the original exception as the cause for debugging purposes.
 *
 * @return A new [Flow] that will throw a BreadcrumbException if the original flow fails.
 */
fun <T> Flow<T>.dropBreadcrumb(): Flow<T> {
    // Built when the operator is applied, so its stack trace points at where dropBreadcrumb was
    // called, not where the flow failed.
    val breadcrumb = BreadcrumbException()
    return catch { cause ->
        throw BreadcrumbException().apply { stackTrace = breadcrumb.stackTrace }.initCause(cause)
    }
}
