/*
 * Property delegate that inflates a data binding on the first read from an activity or fragment
 * and reuses it until the owner's lifecycle reaches ON_DESTROY. At that point the binding is
 * dropped, so the next read inflates a fresh one. It wires the BindingHandler in: rebind callbacks
 * forward onPreBind and onBound, and a lifecycle observer forwards onDestroy.
 */
package com.veltavik.kit.ui.binding

import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import kotlin.reflect.KProperty

class LayoutBinding<T: ViewDataBinding>(
    private val factory: (LayoutInflater) -> T,
    private val handler: BindingHandler<T> = BindingHandler()
) {
    private var binding: T? = null
    private var bound: Boolean = false

    /**
     * Throws IllegalArgumentException when the owner is already destroyed. Otherwise it creates
     * the binding and registers both callbacks once for that binding.
     */
    private fun ensureBinding(owner: LifecycleOwner, inflater: LayoutInflater) = binding ?: run {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            throw IllegalArgumentException("View is not ready")
        } else {
            factory(inflater).also {
                binding = it
                it.addOnRebindCallback(object : OnRebindCallback<T>() {
                    override fun onBound(binding: T) {
                        super.onBound(binding)
                        handler.onBound()
                        bound = true
                    }

                    override fun onPreBind(binding: T): Boolean {
                        // The handler sees bound as false until the first onBound of the current
                        // binding, and true afterwards.
                        handler.onPreBind(binding, bound)
                        return super.onPreBind(binding)
                    }
                })
                owner.lifecycle.addObserver(object: LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroy() {
                        handler.onDestroy()
                        binding = null
                        bound = false
                    }
                })
            }
        }
    }

    operator fun getValue(activity: AppCompatActivity, property: KProperty<*>): T {
        return ensureBinding(activity, activity.layoutInflater).apply {
            lifecycleOwner = activity
        }
    }

    /**
     * Uses the fragment's view lifecycle, so the binding is dropped when the view is destroyed.
     * This delegate may only be read while the fragment has a view.
     */
    operator fun getValue(fragment: Fragment, property: KProperty<*>): T {
        return ensureBinding(
            fragment.viewLifecycleOwner,
            fragment.layoutInflater
        ).apply {
            lifecycleOwner = fragment.viewLifecycleOwner
        }
    }
}
