/*
 * Becomes an IOException carrying the given message, possibly null, with exception as its cause.
 */
package com.veltavik.kit.utils

import java.io.IOException

data class NetworkError(val exception: Throwable) : AppError {
    override fun toException(message: String?): Exception {
        return IOException(message).apply {
            initCause(exception)
            fillInStackTrace()
        }
    }
}
