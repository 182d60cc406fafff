package com.veltavik.domain.privileges

/**
 * Privileges over a route.
 */
sealed class PrivilegeState
