/*
 * Sealed marker type, so its implementations must be in this module and package.
 */
package com.veltavik.core

sealed interface NavigationAction
