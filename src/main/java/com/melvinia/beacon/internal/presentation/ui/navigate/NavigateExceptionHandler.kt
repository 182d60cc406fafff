/*
 * Logs any exception a coroutine leaves uncaught and posts it as an error state through the
 * reducer whose scope carries this handler.
 */
package com.melvinia.beacon.internal.presentation.ui.navigate

import com.melvinia.beacon.internal.presentation.mvi.legacy.ReplyResult
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Its context key is CoroutineExceptionHandler, so adding it to a scope makes it that scope's
 * handler.
 */
internal class NavigateExceptionHandler(private val reducer: CustomNavigateReducer) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        Timber.e(exception, "CoRoutineExceptionHandler Caught $exception")
        reducer.postState(ReplyResult.Error(exception))
    }

}
