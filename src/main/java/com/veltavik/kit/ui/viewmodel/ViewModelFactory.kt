/*
 * Functional interface letting a lambda build a ViewModel from a SavedStateHandle.
 */
package com.veltavik.kit.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

fun interface ViewModelFactory<VM : ViewModel> {
    fun create(savedStateHandle: SavedStateHandle): VM
}
