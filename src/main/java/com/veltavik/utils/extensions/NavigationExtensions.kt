/*
 * Passes typed results between fragments through fragment result bundles. A sender stores the
 * value under its key in a Bundle. A receiver registers on the nav host's child fragment manager,
 * then decodes the bundle and runs a suspend block in the owner's scope.
 */
package com.veltavik.utils.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment

fun <T> FragmentManager.observeFragmentResult(
    key: FragmentResultKey<T>,
    lifecycleOwner: LifecycleOwner,
    block: suspend (T) -> Unit
) {
    // FragmentManager delivers a stored result only once its listener owner is at least STARTED,
    // so this wrapper holds each result until the owner is resumed.
    val restriction = LifecycleResumeRestriction(lifecycleOwner)
    setFragmentResultListener(
        key.key,
        restriction
    ) { _, bundle ->
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            block.invoke(key.getResult(bundle))
        }
    }
}

fun <T> Fragment.getFragmentResult(key: FragmentResultKey<T>, lifecycleOwner: LifecycleOwner = viewLifecycleOwner, block: suspend (T) -> Unit) =
    requireNavHostFragment().childFragmentManager.observeFragmentResult(key, lifecycleOwner, block)

/**
 * Walks up the fragment ancestors looking for a NavHostFragment, either the fragment itself
 * or the primary navigation fragment of its parent fragment manager.
 */
private fun Fragment.requireNavHostFragment(): Fragment {
    var fragment: Fragment? = this
    while (fragment != null) {
        if (fragment is NavHostFragment) {
            return fragment
        }
        // Checked at each level, so a fragment that sits beside a NavHostFragment still finds it
        // as its manager's primary navigation fragment.
        val primaryNavigationFragment = fragment.parentFragmentManager.primaryNavigationFragment
        if (primaryNavigationFragment is NavHostFragment) {
            return primaryNavigationFragment
        }
        fragment = fragment.parentFragment
    }
    throw IllegalStateException("No nav host fragment in the ancestors of this fragment")
}

fun <T> Fragment.setNavigationResult(key: FragmentResultKey<T>, value: T) {

    // The result goes to this fragment's parent manager. For a destination inside a
    // NavHostFragment, that is the child manager getFragmentResult listens on.
    setFragmentResult(key.key, Bundle().apply {
        key.putResult(this, value)
    })
}
