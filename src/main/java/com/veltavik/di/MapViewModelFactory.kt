package com.veltavik.di

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.veltavik.kit.ui.viewmodel.ViewModelFactory
import javax.inject.Provider

/**
 * Builds the view models of one owner from the component's map of creators, each given the
 * owner's SavedStateHandle (seeded with the args bundle).
 */
class MapViewModelFactory(
    owner: SavedStateRegistryOwner,
    args: Bundle?,
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModelFactory<*>>>,
) : AbstractSavedStateViewModelFactory(owner, args) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        val creator = creators[modelClass]
            ?: throw IllegalArgumentException("No view model creator for ${modelClass.name}")
        @Suppress("UNCHECKED_CAST")
        return creator.get().create(handle) as T
    }

    interface Factory {
        fun create(owner: SavedStateRegistryOwner, args: Bundle?): MapViewModelFactory
    }
}
