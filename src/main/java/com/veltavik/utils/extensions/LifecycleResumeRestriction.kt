/*
 * Mirrors another owner's lifecycle with STARTED lowered to CREATED, so observers on this owner
 * turn active only on resume. Lower states such as DESTROYED pass through unchanged, since
 * coerceAtMost keeps them.
 */
package com.veltavik.utils.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Follows the original lifecycle, but stays at most CREATED until the original is resumed.
 */
internal class LifecycleResumeRestriction(original: LifecycleOwner) : LifecycleOwner, LifecycleObserver {
    private val registry: LifecycleRegistry = LifecycleRegistry(this)

    init {
        // Adding the observer replays events up to the original's current state, so the registry
        // catches up at construction.
        original.lifecycle.addObserver(LifecycleEventObserver { source: LifecycleOwner, _: Lifecycle.Event ->
            val state = source.lifecycle.currentState.let {
                if (it == Lifecycle.State.RESUMED)
                    it
                else
                    it.coerceAtMost(Lifecycle.State.CREATED)
            }
            registry.currentState = state
        })
    }

    override val lifecycle: Lifecycle get() = registry
}
