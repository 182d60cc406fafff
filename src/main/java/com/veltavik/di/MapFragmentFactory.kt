package com.veltavik.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Provider

/**
 * Builds the fragments that take constructor arguments from the component's map; any other
 * fragment is made by the default no-argument route.
 */
class MapFragmentFactory(
    private val fragments: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<out Fragment>>,
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)
        return fragments[fragmentClass]?.get() ?: super.instantiate(classLoader, className)
    }
}
