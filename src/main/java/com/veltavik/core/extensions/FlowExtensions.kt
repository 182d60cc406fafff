/*
 * Coroutine helpers that flatten a flow of lists into single items and resume a continuation only
 * while it is active.
 */
package com.veltavik.core.extensions

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * A newly emitted list cancels emission of the previous list's remaining items.
 */
fun <T> Flow<List<T>>.flatten(): Flow<T> = flatMapLatest { it.asFlow() }

fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
    if (isActive) {
        try {
            resume(value)
        } catch (e: IllegalStateException) {
            // The continuation may already have been resumed; ignore.
        }
    }
}
