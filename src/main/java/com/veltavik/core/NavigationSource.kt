/*
 * Implemented by anything that exposes a NavigationAction for callers to read.
 */
package com.veltavik.core

interface NavigationSource {
	val action: NavigationAction
}
