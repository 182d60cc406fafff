/*
 * Choices for the app's colour theme, including following the system.
 */
package com.veltavik.core.entity

enum class AppTheme {
	LIGHT,
	DARK,
	SYSTEM
}
