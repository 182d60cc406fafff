/*
 * Restricted state returned whenever any route involved has a plan id.
 */
package com.veltavik.domain.privileges

object Blocked : RestrictedState()
