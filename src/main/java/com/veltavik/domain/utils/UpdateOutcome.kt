/*
 * Sealed parent for the Succeeded and Failed outcomes.
 */
package com.veltavik.domain.utils

sealed class UpdateOutcome : DomainUtils()
