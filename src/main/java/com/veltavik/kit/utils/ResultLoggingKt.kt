/*
 * Logs an Err's error, converted with toException and the optional message, then returns the
 * receiver unchanged so calls can be chained.
 */
package com.veltavik.kit.utils

import com.veltavik.kit.logging.LogDispatcher
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result

fun <T> Result<T, AppError>.logFailure(logger: LogDispatcher,
									   message: String? = null): Result<T, AppError> {
	if (this is Err<AppError>) {
		logger.logException(error.toException(message))
	}
	return this
}
