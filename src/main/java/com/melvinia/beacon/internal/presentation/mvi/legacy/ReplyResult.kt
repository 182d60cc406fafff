package com.melvinia.beacon.internal.presentation.mvi.legacy

import com.melvinia.beacon.SDKInitException

internal interface ReplyResult {
    object Initial : ReplyResult

    object Loading : ReplyResult

    object Success : ReplyResult

    object Empty : ReplyResult

    open class ErrorState(
        val error: Throwable
    ) : ReplyResult {
        /**
         * The error goes to Timber.d as soon as the object is built, even if it is never published.
         */
        init {
            timber.log.Timber.d(error)
        }

        /**
         * Only SDKInitException counts; StateMediator rethrows these.
         */
        val isSdkInitError: Boolean
            get() = error is SDKInitException
    }

    class GenericError(error: Throwable) : ErrorState(error)

    /** Loading a further page. */
    object LoadingMore : ReplyResult

    class Error(error: Throwable) : ErrorState(error)

    /** Loading a further page failed (the first pages stay). */
    class MoreError(error: Throwable) : ErrorState(error)

    class Failure(error: Throwable) : ErrorState(error)
}
