package com.veltavik.ui.base

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.veltavik.di.MapViewModelFactory
import com.veltavik.kit.ui.viewmodel.CircuitViewModel

/**
 * A view model kept in this fragment's store, built by the component's factory with the
 * fragment's arguments.
 */
inline fun <reified VM : CircuitViewModel<*, *>> Fragment.circuitViewModel(
    factory: MapViewModelFactory.Factory,
): Lazy<VM> = createViewModelLazy(VM::class, { viewModelStore }, factoryProducer = { factory.create(this, arguments) })

/**
 * A view model kept in the parent fragment's store, so the parent and its children share it.
 */
inline fun <reified VM : CircuitViewModel<*, *>> Fragment.circuitParentFragmentViewModel(
    factory: MapViewModelFactory.Factory,
): Lazy<VM> = createViewModelLazy(
    VM::class,
    { requireParentFragment().viewModelStore },
    factoryProducer = { factory.create(requireParentFragment(), requireParentFragment().arguments) },
)

/**
 * A view model kept in this activity's store; the factory is asked for on first use, after
 * injection.
 */
inline fun <reified VM : CircuitViewModel<*, *>> ComponentActivity.circuitViewModel(
    crossinline factory: () -> MapViewModelFactory.Factory,
): Lazy<VM> = viewModels { factory().create(this, intent.extras) }
