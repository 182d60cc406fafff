package com.veltavik.utils.extensions

import android.os.Bundle

/**
 * Typed key for passing a fragment result through a Bundle.
 */
interface FragmentResultKey<T> {
    /**
     * Both sides must use the same string, and getResult must read what putResult wrote.
     */
    val key: String
    fun putResult(bundle: Bundle, value: T)
    fun getResult(bundle: Bundle): T
}
