package com.veltavik.kit.utils

/**
 * An error carried in a Result's Err; turned into an exception where it must be thrown or logged.
 */
interface AppError {
    fun toException(message: String?): Exception
}
