package com.veltavik.kit.extensions

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/**
 * A property delegate that holds a weak reference to its value.
 * This delegate is useful when you want to create a property that may be garbage collected
 * independently of the object that owns it.
 */
class WeakReferenceDelegate<T> {

    /**
     * Null when nothing or null was set, and also after collection; callers cannot tell these
     * apart.
     */
    private var reference: WeakReference<T>? = null

    /**
     * Returns the value of the property or null if the weak reference has been garbage collected.
     */
    operator fun getValue(thisRef: Any, property: KProperty<*>): T? = reference?.get()

    /**
     * Sets the value of the property by creating a new weak reference to the given object.
     */
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        // Only a weak reference is kept, so the value can be collected once nothing else holds it.
        reference = if (value != null) WeakReference(value) else null
    }
}
