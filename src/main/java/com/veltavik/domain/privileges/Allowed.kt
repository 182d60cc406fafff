/*
 * Unrestricted privilege state, returned when no restriction check applies.
 */
package com.veltavik.domain.privileges

object Allowed : PrivilegeState()
