/*
 * Success case of the sealed update outcome hierarchy.
 */
package com.veltavik.domain.utils

object Succeeded : UpdateOutcome()
