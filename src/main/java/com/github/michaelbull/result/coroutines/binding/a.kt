package com.github.michaelbull.result.coroutines.binding

import com.github.michaelbull.result.Result

/**
 * A binding context to assist in composing values from [Result]s.
 */
public interface a<E> {

    /**
     * Unwraps a [result][Result] successfully or early returns the
     * error the result holds if unsuccessful.
     *
     * @param result a result to unwrap successfully or early return an
     * error if unsuccessful.
     */
    public suspend fun <V> bind(result: Result<V, E>): V
}
