/*
 * Becomes an IllegalArgumentException, defaulting its message when none is given.
 */
package com.veltavik.kit.utils

object NotAuthenticatedError : AppError {
    override fun toException(message: String?): Exception {
        return IllegalArgumentException(message ?: "Not authenticated")
    }
}
