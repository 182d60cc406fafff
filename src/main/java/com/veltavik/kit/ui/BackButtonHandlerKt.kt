package com.veltavik.kit.ui

import androidx.fragment.app.Fragment

/**
 * Adds a back button interceptor to a fragment.
 */
fun Fragment.addBackButtonHandler(callback: () -> Boolean) {
    // Uses viewLifecycleOwner, so call this only while the fragment has a view.
    object : BackButtonHandler() {
        override fun isBackConsumed(): Boolean = callback()
    }.attach(viewLifecycleOwner, requireActivity().onBackPressedDispatcher)
}
