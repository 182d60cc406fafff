/*
 * Error singleton that becomes an IllegalArgumentException, with a default message when none is
 * given.
 */
package com.veltavik.kit.utils

import androidx.annotation.Keep

@Keep
object DoesNotExistError : AppError {

    override fun toException(message: String?): Exception {
        return IllegalArgumentException(message ?: "Resource does not exist")
    }
}
