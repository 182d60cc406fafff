/*
 * Restricted state returned when a deletion covers at least as many routes as are stored locally.
 */
package com.veltavik.domain.privileges

object Partial : RestrictedState()
