/*
 * Outcome states of an attempt: pending, failed or succeeded.
 */
package com.veltavik.core.entity

enum class Attempt {
	PENDING,
	FAILED,
	SUCCEEDED
}
