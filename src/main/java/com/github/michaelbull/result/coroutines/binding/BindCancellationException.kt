/*
 * A single cancellation exception, made once through a private constructor, that binds throw on
 * error.
 */
package com.github.michaelbull.result.coroutines.binding

import java.util.concurrent.CancellationException

class BindCancellationException private constructor() : CancellationException() {
    companion object {
        @JvmField
        val h = BindCancellationException()
    }
}
