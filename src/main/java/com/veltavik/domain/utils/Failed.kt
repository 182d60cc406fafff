/*
 * Failure case of the sealed update outcome hierarchy.
 */
package com.veltavik.domain.utils

object Failed : UpdateOutcome()
