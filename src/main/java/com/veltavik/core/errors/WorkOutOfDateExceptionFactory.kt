/*
 * Turns any AppError into a WorkOutOfDateException, ignoring the given message entirely.
 */
package com.veltavik.core.errors

import com.veltavik.kit.exceptions.WorkOutOfDateException
import com.veltavik.kit.utils.AppError

object WorkOutOfDateExceptionFactory : AppError {
  override fun toException(message: String?): Exception {
    return WorkOutOfDateException()
  }
}
