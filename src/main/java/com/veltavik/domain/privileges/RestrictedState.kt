/*
 * Sealed parent grouping the privilege states that restrict an action.
 */
package com.veltavik.domain.privileges

sealed class RestrictedState : PrivilegeState()
