package com.veltavik.components.di

import com.veltavik.components.CircuitDialog

/**
 * Injects the members of the components that are created outside Dagger.
 */
fun interface ComponentInjector {
  fun inject(dialog: CircuitDialog)
}
