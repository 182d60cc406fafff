/*
 * Unwraps results for a suspending binding. Ok values are returned directly. The first Err is
 * recorded in internalError under a mutex, then the shared BindCancellationException is thrown,
 * after cancelling c_3 if it is set. internalError is lateinit, so it can be read only once some
 * Err has been bound.
 */
package com.github.michaelbull.result.coroutines.binding

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SuspendableResultBindingImpl<E> : a<E> {

    private val a_4 = Mutex()
    lateinit var internalError: Err<E>
    private var c_3: CoroutineScope? = null

    override suspend fun <V> bind(result: Result<V, E>): V {
        when (result) {
            is Ok -> return result.value
            is Err -> {
                // The lock makes concurrent binds agree on which error was first; any later Err
                // leaves the stored one in place.
                a_4.withLock {
                    // only the first error is kept
                    if (!this::internalError.isInitialized) {
                        this.internalError = result
                    }
                }

                c_3?.cancel(BindCancellationException.h)
                // The same exception instance is thrown for every failure, so callers can
                // recognise it by identity.
                throw BindCancellationException.h
            }
        }
    }
}
