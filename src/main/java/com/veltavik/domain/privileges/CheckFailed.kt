/*
 * Restricted state returned when reading the locally stored routes fails.
 */
package com.veltavik.domain.privileges

object CheckFailed : RestrictedState()
